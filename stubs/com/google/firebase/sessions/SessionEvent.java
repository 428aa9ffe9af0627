// Stand-in for Firebase SDK internals (com.google.firebase): only the members the
// merged dispatchers of this project call, which nothing in the app reaches.
package com.google.firebase.sessions;

public class SessionEvent {
}
