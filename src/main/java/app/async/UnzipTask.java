/*
 * The work is handed to FileUtils.execute, and the outcome is reported through a single complete
 * call. Success and failure therefore reach the caller the same way, and exactly once per execute.
 */
package app.async;

import app.files.FileUtils;

import archive.Sources;

import bwdwz.fxu.kq.CompletionHandler;

import java.io.FileInputStream;

/**
 * Unpacks a zip file into a directory on a background thread. The handler is then called on that
 * thread with null for success or the error message, so it posts its own UI work.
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
                    // The zip stream is opened here. A missing or unreadable file throws at this
                    // point, and the exception's message becomes the error.
                    Sources.extract(new FileInputStream(zipPath), destDir);
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null". So on
                    // failure the handler always gets a non-null argument, and null always means
                    // success.
                    error = String.valueOf(e.getMessage());
                }
                handler.complete(error);
            }
        });
    }
}
