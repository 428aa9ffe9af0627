/*
 * Two-method listener that splits a backend reply into a success path and a failure path.
 */
package callback;

/**
 * Receiver of one backend reply: onResponse gets the reply (a decoded JSON string, or null when
 * the server sent nothing usable), onError the failure. The same interface serves every
 * ConfigSource / ResponseCallback / ResponseListener name in the tree.
 */
public interface ConfigSource {
    void onResponse(Object response);

    void onError(Exception e);
}
