/*
 * A Runnable with two modes for a SlideBanner. Type 0 moves the anchor left so that only a strip
 * as wide as the holder stays on screen, offsets the holder vertically and slides in. Any other
 * type slides in, then attaches a drawer touch listener to the holder and a long-clickable click
 * router to the panel, and finally hides the panel.
 */
package app.banner;

import app.options.DrawerTouchListener;
import app.widget.listeners.ViewClickRouter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class SlidingPanelTask implements Runnable {
    public final int type;
    public final SlideBanner view;

    public SlidingPanelTask(SlideBanner slideBanner, int type) {
        this.type = type;
        this.view = slideBanner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // getWidth and getHeight return 0 before layout, in which case the anchor ends at
                // x 0, so this branch only works once the views have been measured.
                View anchor = (RelativeLayout) view.anchor;
                int width = anchor.getWidth();
                View holder = (ImageView) view.holder;
                // For example, an anchor 300 px wide with a holder 40 px wide gives x = -(300 -
                // 40) = -260, which leaves the rightmost 40 px visible at the left edge.
                anchor.setX(-(width - holder.getWidth()));
                // The holder is moved down by half its own height using integer division; a height
                // of 61 gives a Y of 30.
                holder.setY(holder.getHeight() / 2);
                view.slideIn();
                return;
            default:
                view.slideIn();
                // The panel ends up INVISIBLE, so it keeps its layout space.
                DrawerTouchListener drawerTouchListener=new DrawerTouchListener(view,1);
                ((ImageView) view.holder).setOnTouchListener(drawerTouchListener);
                ((RelativeLayout) view.panel).setLongClickable(true);
                ((RelativeLayout) view.panel).setOnClickListener(new ViewClickRouter(view,3));

                ((RelativeLayout) view.panel).setVisibility(View.INVISIBLE);

        }

    }
}
