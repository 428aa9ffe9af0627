// Stand-in for the cocos2d-x Java engine (org.cocos2dx.lib; the native engine is not part of this build):
// the engine's GL view. No GL thread runs without the native engine, so queued events run at once.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxRenderer mCocos2dxRenderer = new Cocos2dxRenderer();

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void queueEvent(Runnable r) {
        // Runs here on the caller's thread, not GLSurfaceView's GL thread.
        r.run();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
