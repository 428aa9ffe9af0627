// Stand-in for AndroidX ViewPager (androidx.viewpager; the real one needs the real androidx.core): a plain ViewGroup that keeps the current item index its callers set.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Stores any value as given; AndroidX ViewPager clamps it to the adapter's range and
        // scrolls there.
        currentItem = item;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
