// Stand-in for the QuickSDK channel SDK, a sign-in service that can't run here. Its login view signs
// in the account set with setLoginAccount, with a fresh token each time, or is closed when none is set.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    static User mInstance = new User();
    String loginUid;
    String loginUserName;
    GameRoleInfo gameRoleInfo;
    boolean createRole;

    public static User getInstance() {
        return mInstance;
    }

    /** The account the player signs in with at the login view; a null uid closes the view. */
    public void setLoginAccount(String uid, String userName) {
        loginUid = uid;
        loginUserName = userName;
    }

    public void login(Activity activity) {
        if (loginUid == null) {
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(loginUid, loginUserName, UUID.randomUUID().toString()));
        }
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    /** The player switches to another account from the SDK's own UI. */
    public void switchAccount(String uid, String userName) {
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo(uid, userName, UUID.randomUUID().toString()));
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
        gameRoleInfo = info;
        createRole = isCreate;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
