// Stand-in for Firebase Auth (com.google.firebase.auth): only the members this
// project calls. There is no Firebase backend here: nobody is signed in and a sign-in fails.
package com.google.firebase.auth;

import com.google.android.gms.common.api.internal.FailedTask;
import com.google.android.gms.tasks.Task;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Null: nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** A failed task: the Firebase Auth backend cannot be reached. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return new FailedTask<>(new IllegalStateException("Firebase Auth backend not available"));
    }
}
