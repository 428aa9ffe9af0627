// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): only the compiler-made static that TaskDispatcher calls.
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {
    public static void a(ViewTransition transition, View[] views) {
    }
}
