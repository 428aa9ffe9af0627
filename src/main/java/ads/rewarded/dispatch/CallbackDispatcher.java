/*
 * Wraps one of six static callbacks as a Consumer: the constructor stores an integer id plus four
 * values, and accept later casts those values and the accepted object to the types the chosen
 * callback needs, then calls it. Ids 0 to 4 each pick a fixed handler, and every other id falls to
 * the interstitial notification handler. Nothing is checked when the object is built, so a wrong
 * type in any slot shows up only as a ClassCastException when accept runs.
 */
package ads.rewarded.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.io.Serializable;
import java.util.ArrayList;

// Calls the handler selected by the id with the stored values and the accepted object.
public final class CallbackDispatcher implements Consumer {
    /**
     * The slots are assigned once, and their meaning changes with the id: for id 3, secondary
     * holds an ArrayList, while for id 0 it holds a RewardedError.
     */
    public final Object secondary;
    public final Object extra;
    public final Object payload;
    public final int id;
    public final Object target;

    /**
     * payload is typed Serializable, so whatever fills it must implement that interface: a String
     * for id 0 and for the default, an ArrayList for ids 1 to 4.
     */
    public CallbackDispatcher(Object target, Object secondary, Serializable payload, Object extra, int id) {
        this.id = id;
        this.target = target;
        this.secondary = secondary;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void accept(Object accepted) {
        switch (this.id) {
            case 0:
                RewardedAdEventListenerNotifications.b((RewardedAdEventListenerNotifications) this.target, (RewardedError) this.secondary, (String) this.payload, (String) this.extra, (EventListener) accepted);
                return;
            case 1:
                // Ids 1 to 4 accept a String and pass it as the last argument.
                // A List that is not an ArrayList
                // throws ClassCastException here.
                ArrayXmlClassParser.b((ArrayXmlClassParser) this.target, (RegistryXmlParser) this.secondary, (ArrayList) this.payload, (ArrayList) this.extra, (String) accepted);
                return;
            case 2:
                IconClicksParser.a((RegistryXmlParser) this.target, (IconClicks.Builder) this.secondary, (ArrayList) this.payload, (ArrayList) this.extra, (String) accepted);
                return;
            case 3:
                VastTreeParser.a((RegistryXmlParser) this.target, (ArrayList) this.secondary, (ArrayList) this.payload, (ArrayList) this.extra, (String) accepted);
                return;
            case 4:
                VerificationParser.e((RegistryXmlParser) this.target, (ArrayList) this.secondary, (ArrayList) this.payload, (Verification.Builder) this.extra, (String) accepted);
                return;
            // Any id not matched above, for example 5 or -1, lands here and expects interstitial
            // types rather than the rewarded ones that id 0 uses.
            default:
                EventListenerNotifications.e((EventListenerNotifications) this.target, (InterstitialError) this.secondary, (String) this.payload, (String) this.extra, (com.smaato.sdk.interstitial.EventListener) accepted);
                return;
        }
    }
}
