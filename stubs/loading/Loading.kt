// Stand-in for DivKit's load-observer interfaces (renamed into package "loading"): only what DownloadStore.kt implements or casts to.
package loading

import divbackground.LoadEvent

interface LoadObserver {
    fun onValueCached(value: Any?)

    fun onTaskEvent(event: LoadEvent)
}

class Tracker
