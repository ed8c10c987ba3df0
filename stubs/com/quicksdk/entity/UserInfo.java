// Stand-in for the QuickSDK channel SDK, which can't run here: the account that signed in.
package com.quicksdk.entity;

public class UserInfo {
    String uid;
    String userName;
    String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
