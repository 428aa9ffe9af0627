// Stand-in for Firebase Auth (com.google.firebase.auth): only the members this
// project calls. There is no Firebase backend here: nobody is signed in and a sign-in fails.
package com.google.firebase.auth;

public interface AuthResult {
}
