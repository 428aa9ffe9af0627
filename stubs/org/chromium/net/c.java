// Stand-in for Cronet (org.chromium.net; not served for the JVM): only the members this project calls. The source of the file channel that org.chromium.net.d uploads from.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c {
    FileChannel b() throws IOException;
}
