/*
 * Static helper for opening a promoted game's app. handleAdClick records the click for its source
 * in AppPrefs before delegating to openGame, so a tap is counted even when nothing can be opened.
 * openGame tries the package's launch intent first and falls back to a store page only when none
 * is found. It tries the market scheme first, then the store web page when no app handles that
 * scheme.
 */
package app.state;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.game.model.AppPrefs;
import app.game.model.GameInfo2;

/**
 * Opens a promoted game (an app of its own, GameInfo2.package_name) from an ad or the
 * navigation banner: the installed app is launched, otherwise its Play Store page is opened.
 * source is where the tap came from (0 navigation banner, 2 in-house interstitial).
 */
public final class AdStateHolder {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private AdStateHolder() {
    }

    /** An ad tap: counted under its source, then the game is opened. */
    public static void handleAdClick(Activity activity, GameInfo2 game, int source) {
        AppPrefs.getInstance().updateAdClickCount(source);
        openGame(activity, game, source);
    }

    public static void openGame(Activity activity, GameInfo2 game, int source) {
        // A missing activity, a missing game or an empty package name makes the call a silent
        // no-op; when it comes from handleAdClick, the click has already been counted.
        if (activity == null || game == null || TextUtils.isEmpty(game.getPackage_name())) {
            return;
        }
        String pkg = game.getPackage_name();
        // The package manager returns null here when the package is not installed or has no
        // launcher activity, and that null is what routes control to the store fallback.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null) {
            activity.startActivity(launch);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
