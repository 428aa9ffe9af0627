package app.jobs;

/**
 * A handle whose dispose() undoes what it stands for (e.g. removes a scheduled task).
 */
public interface Disposable {
    void dispose();
}
