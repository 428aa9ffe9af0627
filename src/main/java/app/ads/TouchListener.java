/*
 * Turns touches on a view into Cocos2d-x renderer events. Each event's pointers are copied into
 * parallel id and coordinate arrays, and y is shifted into surface coordinates using the view's
 * position and the session's bottomAligned flag. The action then picks a single-pointer
 * RendererTouchTask or a multi-pointer TouchDispatchTask. That task is queued on the GL surface
 * view, so the renderer handles it on its own thread. Every event is consumed.
 */
package app.ads;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.game.GameActivity2;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public final class TouchListener implements View.OnTouchListener {
    public final AdSession session;
    public final GameActivity2 activity;
    public TouchListener(AdSession session, GameActivity2 activity) {
        this.session =session;
        this.activity =activity;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Cocos2dxGLSurfaceView surfaceView = activity.getGLSurfaceView();
        final int pointerCount = motionEvent.getPointerCount();
        int[] ids = new int[pointerCount];
        float[] xs = new float[pointerCount];
        float[] ys = new float[pointerCount];

        for(int i = 0; i < pointerCount; ++i) {
            ids[i] = motionEvent.getPointerId(i);
            xs[i] = motionEvent.getX(i);
            // With a view top of 1500 and a height of 300, a touch at y 50 maps to 1250 when
            // bottomAligned and to 1550 otherwise; x is left unchanged.
            if (session.bottomAligned) {
                ys[i] = motionEvent.getY(i) + view.getTop() - view.getHeight();
            } else {
                ys[i] = motionEvent.getY(i) + view.getTop();
            }
        }

        int id;
        float x;
        float y;
        switch(motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            // Down and up use pointer 0 and pass codes 1 and 3, while pointer down and up use the
            // changed pointer and pass 0 and 2.
            case MotionEvent.ACTION_DOWN:
                id = motionEvent.getPointerId(0);
                x = xs[0];
                y = ys[0];
                surfaceView.queueEvent(new RendererTouchTask(surfaceView, id, x, y, 1));
                return true;
            case MotionEvent.ACTION_UP:
                id = motionEvent.getPointerId(0);
                x = xs[0];
                y = ys[0];
                surfaceView.queueEvent(new RendererTouchTask(surfaceView, id, x, y, 3));
                return true;
            case MotionEvent.ACTION_MOVE:
                Log.i("jsw","ACTION_MOVE : " + ys[0]);
                // Fresh arrays are built for each event, so the queued task keeps its own values
                // while later events arrive.
                surfaceView.queueEvent(new TouchDispatchTask(surfaceView, ids, xs, ys, 0));
                return true;
            case MotionEvent.ACTION_CANCEL:
                surfaceView.queueEvent(new TouchDispatchTask(surfaceView, ids, xs, ys, 1));
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The bits above the low byte hold the changed pointer's index, so action 0x0105
                // means pointer index 1 went down. Its coordinates are the converted ones above.
                int pointerIndex = motionEvent.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                id = motionEvent.getPointerId(pointerIndex);
                x = xs[pointerIndex];
                y = ys[pointerIndex];
                Log.i("jsw", "ACTION_POINTER_DOWN : " + y);
                surfaceView.queueEvent(new RendererTouchTask(surfaceView, id, x, y, 0));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = motionEvent.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                id = motionEvent.getPointerId(pointerIndex);
                x = xs[pointerIndex];
                y = ys[pointerIndex];
                surfaceView.queueEvent(new RendererTouchTask(surfaceView, id, x, y, 2));
        }

        // Returning true for every action, unhandled ones included, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }

}
