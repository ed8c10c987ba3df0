// Stand-in for the QuickSDK channel SDK, which can't run here: the init callback DgsdkUtil registers.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String errorCode, String errorMsg);
}
