// Stand-in for the QuickSDK channel SDK, which can't run here: the payment callback DgsdkUtil registers.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String errorCode, String errorMsg);
}
