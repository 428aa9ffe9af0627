// Stand-in for Cronet (org.chromium.net; not served for the JVM): only the members this project calls.
package org.chromium.net;

public abstract class UploadDataSink {
    public abstract void onReadSucceeded(boolean finalChunk);

    public abstract void onRewindSucceeded();
}
