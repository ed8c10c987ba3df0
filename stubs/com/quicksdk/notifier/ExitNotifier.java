// Stand-in for the QuickSDK channel SDK, which can't run here: the exit callback DgsdkUtil registers.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String errorCode, String errorMsg);
}
