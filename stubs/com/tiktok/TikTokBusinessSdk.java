// Stand-in for the TikTok Business SDK (com.tiktok; vendor repository only): only the members this project calls.
// Nothing is tracked or sent: there is no TikTok backend here.
package com.tiktok;

import android.content.Context;

public class TikTokBusinessSdk {
    private static TTConfig config;

    public static class TTConfig {
        String appId;
        String ttAppId;
        boolean autoIapTrack;

        public TTConfig(Context context) {
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig enableAutoIapTrack() {
            this.autoIapTrack = true;
            return this;
        }
    }

    /**
     * Only stores the config here; the TikTok SDK's initializeSdk also sets up its services.
     */
    public static void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
    }

    public static void startTrack() {
    }
}
