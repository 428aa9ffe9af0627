/*
 * A Runnable that carries one touch point to the cocos2d-x renderer. Its values are kept in final
 * fields, so it can be queued on one thread and run later on the GL thread.
 */
package app.ads;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * One pointer going down or up, handed to the cocos2d-x renderer on the GL thread: kinds 0
 * (pointer down) and 1 (down) press, 2 (pointer up) and 3 (up) release.
 */
public final class RendererTouchTask implements Runnable {
    public final Cocos2dxGLSurfaceView surfaceView;
    public final int pointerId;
    public final float x;
    public final float y;
    public final int kind;

    public RendererTouchTask(Cocos2dxGLSurfaceView surfaceView, int pointerId, float x, float y, int kind) {
        this.surfaceView = surfaceView;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 0 and 1 both press, and any kind above 1 releases; for example, kind 3 calls
        // handleActionUp.
        if (kind <= 1) {
            surfaceView.mCocos2dxRenderer.handleActionDown(pointerId, x, y);
        } else {
            surfaceView.mCocos2dxRenderer.handleActionUp(pointerId, x, y);
        }
    }
}
