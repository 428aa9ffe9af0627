/*
 * A screen-filling blank FrameLayout is the only content. Its click listener is a ViewClickRouter
 * built with this activity and kind 0.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.widget.listeners.ViewClickRouter;

/**
 * Full-screen blank page that a tap closes (ViewClickRouter kind 0).
 */
public class VD1759214202466 extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The listener sits on the root, so a tap anywhere on the page reaches it.
        root.setOnClickListener(new ViewClickRouter(this, 0));
        setContentView(root);
    }
}
