/*
 * Routes one Consumer type to many unrelated actions: the id passed at construction picks the
 * branch that accept runs, and target and argument are fixed then and cast inside that branch. In
 * each branch the accepted value and the two stored objects are cast to the types it expects and
 * passed, in a fixed order, either to a static helper on another class or to a method on one of
 * them. The casts happen only when accept runs, so a wrong pairing of id and objects fails with
 * ClassCastException at call time. Ids 0 through 24 have their own cases and any other id takes
 * the default branch.
 */
package ads.rewarded.dispatch;

import mraid.MraidHolder;
import browser.BrowserComponent;
import browser.BrowserModel;
import browser.BrowserPresenterHandle;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.iab.omid.library.smaato.adsession.media.MediaEvents;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.VideoProps;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.s;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Consumer whose action is selected by the id given at construction. */
public final class DispatchConsumer implements Consumer {

    /**
     * Selects the branch in accept; 0 to 24 map to their own cases, and every other value,
     * negative ones included, runs the default web-resource-error branch.
     */
    public final int id;
    /**
     * Held as Object and cast in accept to whatever the chosen branch needs, so the same field can
     * be a parser, a view model, a map or an error.
     */
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without checking them, so a bad id or a wrong object type only shows
     * up later when accept is called.
     */
    public DispatchConsumer(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        // Each branch performs exactly one action and returns, so no case falls through into the
        // next.
        switch (this.id) {
            case 0:
                {
                    // The listener comes in as the value, while the notifications object and the
                    // error were stored; the helper f receives them as listener, notifications,
                    // error.
                    Throwable error = (Throwable) this.argument;
                    RewardedAdEventListenerNotifications.f((EventListener) value,
                            (RewardedAdEventListenerNotifications) this.target, error);
                    return;
                }
            case 1:
                {
                    // The value must really be a RichMediaAdContentView even though it is held as
                    // View; only its context is used to apply the stored orientation properties.
                    View view = (RichMediaAdContentView) value;
                    ((MraidHolder) this.target).presenter.orientationManager
                            .applyOrientationProperties(view.getContext(), (MraidOrientationProperties) this.argument);
                    return;
                }
            // A new ResizeParams is built on each call from the two stored rectangles, target
            // first and argument second, and given to the Consumer received as the value.
            case 2:
                ((Consumer) value).accept(new ResizeParams((Rect) this.target, (Rect) this.argument));
                return;
            case 3:
                {
                    BiConsumer consumer = (BiConsumer) value;
                    // Expand properties are read when accept runs, not at construction, so the
                    // consumer gets their current state together with the stored string.
                    MraidExpandProperties expandProperties =
                            ((MraidHolder) this.target).presenter.mraidJsProperties.getExpandProperties();
                    consumer.accept((String) this.argument, expandProperties);
                    return;
                }
            case 4:
                {
                    Exception e = (Exception) value;
                    // The exception arrives as the value, while the parser and the list were
                    // stored; helper a receives them as parser, list, exception.
                    ArrayXmlClassParser.a((ArrayXmlClassParser) this.target, (ArrayList) this.argument, e);
                    return;
                }
            case 5:
                {
                    // Here the roles are reversed from case 4: the error was stored and the value
                    // is the Consumer, passed to helper d after the stored string.
                    Exception error = (Exception) this.argument;
                    Consumer consumer = (Consumer) value;
                    RegistryXmlParser.d((String) this.target, error, consumer);
                    return;
                }
            case 6:
                {
                    Exception e = (Exception) value;
                    // Same shape as case 4 but for the beacon parser: stored parser and list, then
                    // the incoming exception.
                    VastBeaconParser.a((VastBeaconParser) this.target, (ArrayList) this.argument, e);
                    return;
                }
            case 7:
                {
                    List list = (List) this.argument;
                    ParseResult result = (ParseResult) value;
                    // The ParseResult arrives as the value; the stored builder and list are passed
                    // ahead of it to helper b.
                    VerificationParser.b((Verification.Builder) this.target, list, result);
                    return;
                }
            case 8:
                {
                    List list = (List) this.argument;
                    ParseResult result = (ParseResult) value;
                    // Like case 7, but the target is itself a List, so helper g receives two
                    // stored lists and then the result.
                    VerificationParser.g((List) this.target, list, result);
                    return;
                }
            case 9:
                {
                    VastElementException exception = (VastElementException) this.argument;
                    VastElementPresenter.Listener listener = (VastElementPresenter.Listener) value;
                    // The stored exception is delivered with the incoming listener to helper a of
                    // the presenter implementation.
                    VastElementPresenterImpl.a((VastElementPresenterImpl) this.target, exception, listener);
                    return;
                }
            case 10:
                {
                    BrowserView view = (BrowserView) value;
                    Logger logger = ((BrowserPresenterHandle) this.target).presenter.logger;
                    Intent intent = (Intent) this.argument;
                    // Logs the intent's string form at debug level before the BrowserView hands it
                    // to an external app.
                    logger.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", intent.toString());
                    view.redirectToExternalApp(intent);
                    return;
                }
            case 11:
                {
                    BrowserComponent presenter = ((BrowserPresenterHandle) this.target).presenter;
                    String url = (String) this.argument;
                    // The url is logged before the null check below, so a null url is logged and
                    // then rejected.
                    presenter.logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", url);
                    BrowserModel browserModel = presenter.browserModel;
                    // The check comes before the model's url field is overwritten, so the stored
                    // url is only replaced with a non-null value.
                    Objects.requireNonNull(url, "Parameter url cannot be null for BrowserModel::load");
                    browserModel.url = url;
                    // The model's web view must be non-null at this point; it loads the same url
                    // just stored in the model.
                    Objects.requireNonNull(browserModel.webView).loadUrl(url);
                    return;
                }
            case 12:
                {
                    AdContentView contentView = (AdContentView) this.argument;
                    BannerView view = (BannerView) value;
                    // The content view was stored and the banner view arrives as the value; helper
                    // e receives delegate, content view, banner view.
                    BannerViewDelegate.e((BannerViewDelegate) this.target, contentView, view);
                    return;
                }
            case 13:
                {
                    Consumer consumer = (Consumer) this.argument;
                    Boolean flag = (Boolean) value;
                    // Takes a Boolean flag as the value and passes it after the stored Consumer to
                    // helper l of the banner view model.
                    BannerViewModel.l((BannerViewModel) this.target, consumer, flag);
                    return;
                }
            case 14:
                {
                    BannerError error = (BannerError) this.argument;
                    BannerView view = (BannerView) value;
                    // The stored BannerError and the incoming BannerView go to helper i of the
                    // banner view model.
                    BannerViewModel.i((BannerViewModel) this.target, error, view);
                    return;
                }
            case 15:
                {
                    AdContentView contentView = (AdContentView) this.argument;
                    Boolean flag = (Boolean) value;
                    // Same pairing as case 15 elsewhere: stored content view, incoming Boolean,
                    // passed to helper a of the generic view delegate.
                    SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate) this.target, contentView, flag);
                    return;
                }
            case 16:
                {
                    Consumer consumer = (Consumer) this.argument;
                    Boolean flag = (Boolean) value;
                    // Mirrors case 13 for the generic view model: stored Consumer, incoming
                    // Boolean, helper e.
                    SmaatoSdkViewModel.e((SmaatoSdkViewModel) this.target, consumer, flag);
                    return;
                }
            case 17:
                {
                    VideoProps props = (VideoProps) this.argument;
                    MediaEvents events = (MediaEvents) value;
                    // The stored video properties and the incoming MediaEvents go to helper b of
                    // the viewability tracker.
                    OMVideoViewabilityTracker.b((OMVideoViewabilityTracker) this.target, props, events);
                    return;
                }
            // The value is the interstitial EventListener, a different type from the rewarded
            // listener in case 0; it receives the stored ad and error directly.
            case 18:
                ((com.smaato.sdk.interstitial.EventListener) value)
                        .onAdError((InterstitialAd) this.target, (InterstitialError) this.argument);
                return;
            case 19:
                {
                    Network network = (Network) this.argument;
                    InterstitialCsmBaseDelegate delegate = (InterstitialCsmBaseDelegate) value;
                    // The delegate arrives as the value and the Network was stored; helper a of
                    // the interstitial loader receives loader, network, delegate.
                    InterstitialCsmAdLoader.a((InterstitialCsmAdLoader) this.target, network, delegate);
                    return;
                }
            case 20:
                {
                    Network network = (Network) this.argument;
                    InterstitialCsmBaseDelegate delegate = (InterstitialCsmBaseDelegate) value;
                    // The rewarded loader also receives an InterstitialCsmBaseDelegate, with the
                    // same argument order as case 19.
                    RewardedCsmAdLoader.c((RewardedCsmAdLoader) this.target, network, delegate);
                    return;
                }
            case 21:
                {
                    RichMediaWebView webView = (RichMediaWebView) this.argument;
                    ResizeParams params = (ResizeParams) value;
                    // The ResizeParams arrives as the value, for example one built by case 2, and
                    // goes with the stored web view to helper b.
                    RichMediaAdContentView.b((RichMediaAdContentView) this.target, webView, params);
                    return;
                }
            case 22:
                {
                    RichMediaWebView.Callback callback = (RichMediaWebView.Callback) value;
                    // The clicked flag is read through the target when accept runs, not when the
                    // object is built, and passed with the stored URL string.
                    boolean clicked = ((s) this.target).a.clicked;
                    callback.handleMraidUrl((String) this.argument, clicked);
                    return;
                }
            case 23:
                {
                    Verification verification = (Verification) this.argument;
                    JavaScriptResource resource = (JavaScriptResource) value;
                    // The stored HashMap is handed to helper a with the verification and the
                    // incoming JavaScript resource.
                    VerificationResourceMapper.a((HashMap) this.target, verification, resource);
                    return;
                }
            case 24:
                {
                    PlayerState playerState = (PlayerState) this.argument;
                    List list = (List) value;
                    // The incoming list follows the stored player state into helper a of the event
                    // tracker.
                    VastEventTracker.a((VastEventTracker) this.target, playerState, list);
                    return;
                }
            default:
                {
                    // Reached by every id outside 0 to 24; the target must be a WebResourceError
                    // and the value a WebViewClientCallback.
                    WebResourceRequest request = (WebResourceRequest) this.argument;
                    BaseWebViewClient.WebViewClientCallback callback = (BaseWebViewClient.WebViewClientCallback) value;
                    BaseWebViewClient.b((WebResourceError) this.target, request, callback);
                    return;
                }
        }
    }
}
