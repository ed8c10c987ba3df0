// Stand-in for the QuickSDK channel SDK, which can't run here: the account switch callback DgsdkUtil registers.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo info);

    void onCancel();

    void onFailed(String errorCode, String errorMsg);
}
