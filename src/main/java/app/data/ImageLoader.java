/*
 * Downloads one URL to a file on FileUtils' background pool and reports back on the main thread.
 * The body streams into a sibling ".part" file while percent progress is posted. Only after the
 * whole body is written does that file replace the target. Any exception along the way is logged
 * and ends the load with a null name; complete is posted after all progress updates.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.files.FileUtils;

import bwdwz.fxu.kq.CompletionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file off the UI thread. With isDir the path is a folder and the file keeps
 * the URL's last path segment as its name; otherwise the path is the file itself. On the UI thread
 * the handler gets the progress in percent (a Float) and at the end the file's name, or null when
 * the download failed.
 */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";

    private ImageLoader() {
    }

    public static void load(final String path, final String url, final CompletionHandler handler, final Boolean isDir) {
        FileUtils.execute(new Runnable() {
            @Override
            public void run() {
                String name = null;
                try {
                    // A null isDir counts as false.
                    name = download(path, url, isDir != null && isDir, handler);
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
                final String result = name;
                onUi(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(result);
                    }
                });
            }
        });
    }

    private static String download(String path, String url, boolean isDir, final CompletionHandler handler) throws Exception {
        File target;
        if (isDir) {
            String name = new URL(url).getPath();
            // The last path segment names the file; a URL whose path ends in "/" has none and
            // falls back to "download".
            name = name.substring(name.lastIndexOf('/') + 1);
            if (name.length() == 0) {
                name = "download";
            }
            target = new File(path, name);
        } else {
            target = new File(path);
        }
        target.getParentFile().mkdirs();
        // Writing to the .part file keeps a partly downloaded body out of the target path.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            // Any non-2xx status ends the load as a failure before anything is written.
            if (code < 200 || code > 299) {
                throw new java.io.IOException("HTTP " + code);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // total is -1 when the server sends no length, and then no progress is
                    // reported.
                    if (total > 0) {
                        final float percent = done * 100f / total;
                        // Progress is posted at most once per whole percent. With total 200_000,
                        // the first 8192 bytes give 4.096 and post it; the next chunk gives 8.192.
                        if ((int) percent != lastPercent) {
                            lastPercent = (int) percent;
                            onUi(new Runnable() {
                                @Override
                                public void run() {
                                    handler.setProgressData(percent);
                                }
                            });
                        }
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            throw new java.io.IOException("cannot move download to " + target);
        }
        return target.getName();
    }

    private static void onUi(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
