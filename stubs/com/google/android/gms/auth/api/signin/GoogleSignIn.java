// Stand-in for Google Sign-In (com.google.android.gms.auth): only the members this
// project calls. There is no Google Play services here: a sign-in never yields an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.FailedTask;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    static final int API_NOT_CONNECTED = 17;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** Always a failed task: without Play services no sign-in result carries an account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new FailedTask<>(new ApiException(new Status(API_NOT_CONNECTED, "Google Play services not available")));
    }
}
