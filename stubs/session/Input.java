// Stand-in for DivKit's template input (renamed into package "session"): a type only (app.json.JsonReader).
package session;

public interface Input {
}
