// Stand-in for Cronet's UploadDataProviders.FileChannelProvider under a renamed name (not public in cronet-api):
// the source of the file channel that org.chromium.net.d uploads from.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c {
    FileChannel b() throws IOException;
}
