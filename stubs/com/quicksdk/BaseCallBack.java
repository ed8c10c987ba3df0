// Stand-in for the QuickSDK channel SDK, which can't run here: the callback of Sdk.showPrivace.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
