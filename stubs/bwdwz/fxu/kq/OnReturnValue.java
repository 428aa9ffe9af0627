// Stand-in for DSBridge-Android's OnReturnValue (renamed into bwdwz.fxu.kq; JitPack only).
package bwdwz.fxu.kq;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
