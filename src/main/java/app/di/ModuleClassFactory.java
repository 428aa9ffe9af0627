/*
 * A Smaato ClassFactory that builds one object for each get call. The type code and the target
 * object given at construction choose what is built. Codes 0, 3 and 4, and any other value, pass
 * the target, cast to the banner, interstitial, native or rewarded module interface, to a static
 * method on that interface together with the DiConstructor. Code 1 returns the target itself as
 * the Application. Code 2 builds a new AppConfigChecker from the container's logger, the target
 * used as expected manifest entries, and the container's AppMetaData.
 */
package app.di;

import android.app.Application;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    public final int type;

    /**
     * The runtime type of the target must match the branch that type selects; otherwise the cast
     * in get throws ClassCastException.
     */
    public final Object target;

    public ModuleClassFactory(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        Object result;

        Object source = this.target;
        switch (type) {
            case 0:
                result = BannerModuleInterface.c((BannerModuleInterface)source,diConstructor);
                break;
            case 1:
                // Every call in this branch returns the same target instance, while case 2 builds
                // a new checker on each call.
                result = (Application) source;
                break;
            case 2:
                Logger loggerFrom = DiLogLayer.getLoggerFrom(diConstructor);
                // AppMetaData is read from the same DiConstructor, so it must already be
                // registered there when this factory runs.
                AppMetaData appMetaData=diConstructor.get(AppMetaData.class);
                result = new AppConfigChecker(loggerFrom, (ExpectedManifestEntries) source, appMetaData);
                break;
            case 3:
                result = InterstitialModuleInterface.a((InterstitialModuleInterface)source,diConstructor);
                break;
            case 4:
                result = NativeModuleInterface.f((NativeModuleInterface)source, diConstructor);
                break;
            // The default branch takes 5 and every other unlisted value, including negative ones.
            default:
                result = RewardedAdsModuleInterface.e((RewardedAdsModuleInterface)source,diConstructor);
                break;
        }
        return result;
    }
}
