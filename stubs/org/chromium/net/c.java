// Stand-in for Cronet's UploadDataProviders.FileChannelProvider under a renamed name (cronet-api serves it only
// under its own name): the source of the file channel that org.chromium.net.d uploads from.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c {
    FileChannel b() throws IOException;
}
