/*
 * Callbacks for a SessionInitResult reached by a stored load, a remote success or a remote
 * failure.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public interface InitLoadListener {
    void onLoadFromStoreSuccess(@NonNull SessionInitResult initResult);

    void onLoadFromRemoteSuccess(@NonNull SessionInitResult initResult);

    void onLoadFromRemoteFailed(@NonNull SessionInitResult initResult);

}
