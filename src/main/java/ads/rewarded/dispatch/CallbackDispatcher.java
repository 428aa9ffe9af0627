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
    public final Object secondary;
    public final Object extra;
    public final Object payload;
    public final int id;
    public final Object target;

    /**
     * payload is declared Serializable but read back as a String or a List, depending on id.
     * Nothing is checked here, so a mismatched combination fails only when accept runs.
     */
    public CallbackDispatcher(Object target, Object secondary, Serializable payload, Object extra, int id) {
        this.id = id;
        this.target = target;
        this.secondary = secondary;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // For id 0, extra and payload are Strings, secondary is a RewardedError and the
                // accepted object is the listener.
                String text = (String) this.extra;
                EventListener eventListener = (EventListener) obj;
                RewardedAdEventListenerNotifications.b((RewardedAdEventListenerNotifications) this.target, (RewardedError) this.secondary, (String) this.payload, text, eventListener);
                return;
            case 1:
                // Ids 1 to 4 accept a String and pass it as the last argument.
                String value = (String) obj;
                // A List that is not an ArrayList
                // throws ClassCastException here.
                ArrayList payloadList = (ArrayList) this.payload;
                ArrayList extraList = (ArrayList) this.extra;
                ArrayXmlClassParser.b((ArrayXmlClassParser) this.target, (RegistryXmlParser) this.secondary, payloadList, extraList, value);
                return;
            case 2:
                String iconValue = (String) obj;
                ArrayList iconPayloadList = (ArrayList) this.payload;
                ArrayList iconExtraList = (ArrayList) this.extra;
                IconClicksParser.a((RegistryXmlParser) this.target, (IconClicks.Builder) this.secondary, iconPayloadList, iconExtraList, iconValue);
                return;
            case 3:
                String treeValue = (String) obj;
                // Id 3 is the only branch where secondary, payload and extra are all lists.
                ArrayList secondaryItems = (ArrayList) this.secondary;
                ArrayList payloadItems = (ArrayList) this.payload;
                ArrayList extraItems = (ArrayList) this.extra;
                VastTreeParser.a((RegistryXmlParser) this.target, secondaryItems, payloadItems, extraItems, treeValue);
                return;
            case 4:
                String verificationValue = (String) obj;
                ArrayList verificationSecondary = (ArrayList) this.secondary;
                ArrayList verificationPayload = (ArrayList) this.payload;
                // Id 4 reads extra as a Verification.Builder, while ids 1 and 2 read it as a list.
                VerificationParser.e((RegistryXmlParser) this.target, verificationSecondary, verificationPayload, (Verification.Builder) this.extra, verificationValue);
                return;
            // Every id other than 0 to 4, negatives included, lands here with the interstitial
            // types.
            default:
                String interstitialText = (String) this.extra;
                // The listener type is fully qualified because EventListener already names the
                // rewarded one in this file.
                com.smaato.sdk.interstitial.EventListener interstitialListener = (com.smaato.sdk.interstitial.EventListener) obj;
                EventListenerNotifications.e((EventListenerNotifications) this.target, (InterstitialError) this.secondary, (String) this.payload, interstitialText, interstitialListener);
                return;
        }
    }
}
