/*
 * ClassFactory whose get builds one dependency per kind from the given DiConstructor, so one class
 * serves many registrations. Kinds 0 to 16 delegate to DiPlayerLayer, 17 to 20 to
 * BannerModuleInterface, 27, 28 and any other value to DiBrowserLayer, and 21 to 26 build their
 * objects here. Nothing is cached in this class; each get call builds or fetches again.
 */
package app.video.player;

import android.app.Application;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.HeaderUtils;
import com.smaato.sdk.core.util.SdkConfigHintBuilder;
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerDiFactory implements ClassFactory {
    public final int kind;

    public PlayerDiFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // The kind is fixed at construction, so each registration must pass the number matching
        // the type it provides.
        switch (kind) {
            case 0:
                return DiPlayerLayer.h(diConstructor);
            case 1:
                return DiPlayerLayer.g(diConstructor);
            case 2:
                return DiPlayerLayer.y(diConstructor);
            case 3:
                return DiPlayerLayer.p(diConstructor);
            case 4:
                return DiPlayerLayer.l(diConstructor);
            case 5:
                return DiPlayerLayer.m(diConstructor);
            case 6:
                return DiPlayerLayer.q(diConstructor);
            case 7:
                return DiPlayerLayer.x(diConstructor);
            case 8:
                return DiPlayerLayer.z(diConstructor);
            case 9:
                return DiPlayerLayer.v(diConstructor);
            case 10:
                return DiPlayerLayer.u(diConstructor);
            case 11:
                return DiPlayerLayer.o(diConstructor);
            case 12:
                return DiPlayerLayer.r(diConstructor);
            case 13:
                return DiPlayerLayer.a(diConstructor);
            case 14:
                return DiPlayerLayer.n(diConstructor);
            case 15:
                return DiPlayerLayer.A(diConstructor);
            case 16:
                return DiPlayerLayer.s(diConstructor);
            case 17:
                return BannerModuleInterface.a(diConstructor);
            case 18:
                return BannerModuleInterface.e(diConstructor);
            case 19:
                return BannerModuleInterface.f(diConstructor);
            case 20:
                return BannerModuleInterface.d(diConstructor);
            case 21:
                // Kinds 21, 24 and 26 take nothing from the DiConstructor.
                return new SdkConfiguration();
            case 22:
                // Returns the Soma URL read from the provider's current configuration rather than
                // a new object; a null at any step of the chain throws NullPointerException.
                return diConstructor.get(GenericConfigProvider.class).getConfiguration().getConfigUrls().getSomaUrl();
            case 23:
                // The Application and the logger both come from the same DiConstructor, so both
                // must be resolvable from it.
                return new AppMetaData(diConstructor.get(Application.class), DiLogLayer.getLoggerFrom(diConstructor));
            case 24:
                return new SdkConfigHintBuilder();
            case 25:
                // The background detector needs only a logger.
                return new AppBackgroundDetector(DiLogLayer.getLoggerFrom(diConstructor));
            case 26:
                return new HeaderUtils();
            case 27:
                return DiBrowserLayer.g(diConstructor);
            case 28:
                return DiBrowserLayer.a(diConstructor);
            // Every kind above 28, and any negative kind, lands here.
            default:
                return DiBrowserLayer.f(diConstructor);
        }
    }
}
