/*
 * Single-method callback receiving an untyped result object.
 */
package callback;

/**
 * One-shot result callback; ApiClient keeps a list of them and hands each the same result once.
 */
public interface Callback2 {
    void onResult(Object result);
}
