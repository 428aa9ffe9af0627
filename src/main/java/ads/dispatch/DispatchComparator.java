/*
 * Adapts one stored object into a Comparator chosen by opcode. compare() casts the receiver to the
 * type its target expects, passes both compared objects to one of three static comparison
 * routines, and returns that result unchanged.
 */
package ads.dispatch;

import L3.p_2;

import com.chartboost.sdk.impl.v2_2$a;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.mediacodec.w_2;
import io.bidmachine.media3.ui.TrackSelectionView;
import io.bidmachine.media3.ui.Z_2;

import java.util.Comparator;

public final class DispatchComparator implements Comparator {

  public final Object receiver;
  public final int opcode;

  public DispatchComparator(
      Object receiver,
      int opcode) {
    this.opcode = opcode;
    this.receiver = receiver;
  }

  // Delegates the comparison selected by opcode to the stored comparator source.
  @Override
  public final int compare(Object first, Object second) {
    switch (this.opcode) {
      case 0:
        return v2_2$a.a( ((p_2) this.receiver), first, second);
      case 1:
        return MediaCodecUtil.d( ((w_2) this.receiver), first, second);
      // Every opcode other than 0 and 1 reaches this branch. Both compared objects must be Z_2
      // instances, or the cast throws a ClassCastException.
      default:
        return TrackSelectionView.a( ((Comparator) this.receiver), ((Z_2) first), ((Z_2) second));
    }
  }
}
