// Stand-in for the QuickSDK channel SDK, which can't run here: init, the privacy prompt and the
// channel's exit dialog, answered through the notifiers kept by QuickSDK.
package com.quicksdk;

import android.app.Activity;

public class Sdk {
    static Sdk mInstance = new Sdk();
    boolean privacyAccepted = false;
    String initError = null;

    public static Sdk getInstance() {
        return mInstance;
    }

    /** The error code that the next inits fail with, or null for inits that succeed. */
    public void setInitError(String errorCode) {
        initError = errorCode;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (initError != null) {
            QuickSDK.getInstance().initNotifier.onFailed(initError, "init failed");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    /** The player's answer to the next privacy prompts. */
    public void setPrivacyAccepted(boolean accepted) {
        privacyAccepted = accepted;
    }

    public void showPrivace(Activity activity, BaseCallBack callBack) {
        if (privacyAccepted) {
            callBack.onSuccess();
        } else {
            callBack.onFailed();
        }
    }

    /** The player confirms the channel's exit dialog. */
    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
