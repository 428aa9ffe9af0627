package app.async;

import android.os.Handler;
import android.os.Looper;

import app.files.FileUtils;

import archive.Sources;

import bwdwz.fxu.kq.CompletionHandler;

import java.io.FileInputStream;

/**
 * Unpacks a zip file into a directory off the UI thread. The handler then gets, on the UI thread,
 * null for success or the error message.
 */
public final class UnzipTask {
    public final CompletionHandler handler;

    public UnzipTask(CompletionHandler handler) {
        this.handler = handler;
    }

    public void execute(final String zipPath, final String destDir) {
        FileUtils.execute(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    Sources.extract(new FileInputStream(zipPath), destDir);
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final String result = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(result);
                    }
                });
            }
        });
    }
}
