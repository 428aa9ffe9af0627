// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.rewarded.view;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

public class RewardedAdDelegate {
    public CountDownTimer progressBarTimer;
    public ProgressBar progressBar;
    public InterstitialAdBaseViewModel interstitialAdBaseViewModel;
    public RewardedAdViewModel rewardedAdViewModel;
}
