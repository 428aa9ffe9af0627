/*
 * Ignores the result it receives. For kind 0 it switches the banner type to the server config
 * value under "dc_bannermrec", and any other kind does nothing.
 */
package app.ads;

import fun.jalnezo.qzuk.clche.AdHelper;

import callback.Callback2;
import app.game.model.GameDataFacade;

public final class BannerTypeCallback implements Callback2 {
    public final int kind;
    public BannerTypeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                AdHelper.changeBannerType(GameDataFacade.getInstance().getServerAdConfig("dc_bannermrec"));
                break;
            default:

        }

    }
}
