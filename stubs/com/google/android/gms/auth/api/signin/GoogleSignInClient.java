// Stand-in for Google Sign-In (com.google.android.gms.auth): only the members this
// project calls. There is no Google Play services here: a sign-in never yields an account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    /** Action of the Play services sign-in screen. */
    static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Only the action is set here, while Play services also puts the sign-in options in the
        // intent.
        return new Intent(SIGN_IN_ACTION);
    }
}
