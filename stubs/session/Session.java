// Stand-in for DivKit's parsing session (renamed into package "session"): a type only (app.json.JsonContext).
package session;

public interface Session {
}
