// Stand-in for the callback type (renamed) that the Ogury internals h1/v8 take: type only, nothing calls a member.
package function;

public interface ValueCallback {
}
