// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.network;

public interface Callback {
    void onFailure(Call call, Exception exception);

    void onResponse(Call call, Response response);
}
