// Stand-in for FileDownloader 1.7.7's app-context holder (FileDownloadHelper) under a renamed package:
// the context the download database opens filedownloader.db with. It is the application context the
// app already keeps in app.files.FileUtils.context (MyApplication sets only that one).
package util

import android.content.Context

object AppContextHolder {
    @JvmStatic
    val context: Context?
        get() = app.files.FileUtils.context

    /** DivKit's gradient check, merged here by R8: a stand-in with nothing to report. */
    @JvmStatic
    fun validateColormap(colormap: Any?, divView: divbinding.DivHostView) {}
}
