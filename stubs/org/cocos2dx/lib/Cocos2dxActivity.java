// Stand-in for the cocos2d-x Java engine (org.cocos2dx.lib; the native engine is not part of this build):
// the activity base with the members this project calls. Without the native engine no GL renderer runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    /** True once the engine's native libraries are loaded; they are not part of this build. */
    public static boolean isNativeLibraries;

    protected Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike cocos2d-x, loads no native libraries and never sets this view as content.
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    /** Closes the engine's running mini-game scene; without the native engine no scene runs. */
    public void CloseGame(boolean close) {
    }
}
