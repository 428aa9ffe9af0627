// Stand-in for the cocos2d-x Java engine (org.cocos2dx.lib; the native engine is not part of this build):
// the renderer's touch entry points, which hand touches to the native engine (absent here, so they do nothing).
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    public void handleActionDown(int id, float x, float y) {
    }

    public void handleActionUp(int id, float x, float y) {
    }

    public void handleActionMove(int[] ids, float[] xs, float[] ys) {
    }

    public void handleActionCancel(int[] ids, float[] xs, float[] ys) {
    }
}
