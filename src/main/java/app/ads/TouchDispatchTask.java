/*
 * Forwards a multi-pointer touch to the Cocos2d-x renderer when it is run from the surface view's
 * event queue. Kind 0 sends it as a move and any other kind as a cancel, using the pointer ids and
 * coordinates given at construction.
 */
package app.ads;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public final class TouchDispatchTask implements Runnable {
    /**
     * The three arrays run in parallel, with one entry per pointer, as TouchListener fills them.
     */
    public final int[] pointerIds;
    public final float[] xs;
    public final float[] ys;
    public final Cocos2dxGLSurfaceView surfaceView;
    public final int kind;

    public TouchDispatchTask(Cocos2dxGLSurfaceView glSurfaceView, int[] pointerIds, float[] xs, float[] ys, int kind) {
        this.kind=kind;
        this.surfaceView = glSurfaceView;
        this.pointerIds = pointerIds;
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public final void run() {
        // 0: move, otherwise cancel
        switch (this.kind){
            case 0:
                this.surfaceView.mCocos2dxRenderer.handleActionMove(this.pointerIds, this.xs, this.ys);
                break;
            default:
                this.surfaceView.mCocos2dxRenderer.handleActionCancel(this.pointerIds, this.xs, this.ys);
                break;
        }
    }
}
