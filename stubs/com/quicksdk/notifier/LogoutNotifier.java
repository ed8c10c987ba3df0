// Stand-in for the QuickSDK channel SDK, which can't run here: the logout callback DgsdkUtil registers.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String errorCode, String errorMsg);
}
