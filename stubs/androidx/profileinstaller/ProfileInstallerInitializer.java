// Stand-in for AndroidX ProfileInstaller (androidx.profileinstaller): only the compiler-made static that TaskDispatcher calls.
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void a(ProfileInstallerInitializer initializer, Context context) {
    }
}
