// Stand-in for BidMachine's repackaged media3 (io.bidmachine.media3; not served by any registry): only the members this project calls.
package io.bidmachine.media3.extractor.text.cea;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

public class h_2 extends DecoderOutputBuffer {
}
