// Stand-in for DSBridge-Android's CompletionHandler (renamed into bwdwz.fxu.kq; JitPack only): the one
// result handler every *.CompletionHandler import of this project points at.
package bwdwz.fxu.kq;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
