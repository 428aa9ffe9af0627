// Stand-in for AndroidX ViewPager2 (androidx.viewpager2; the real one needs the real androidx.core and RecyclerView): a plain ViewGroup with the orientation its callers read.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ViewPager2 extends ViewGroup {
    // 0 is horizontal, the default; nothing in this project changes it.
    private int orientation;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Lays out no children, unlike AndroidX ViewPager2, which places its inner RecyclerView here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
