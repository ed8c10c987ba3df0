// Stand-in for the QuickSDK channel SDK, which can't run here: the role that DgsdkUtil reports. It
// keeps each value under the name of the setter that was given it.
package com.quicksdk.entity;

import java.util.HashMap;
import java.util.Map;

public class GameRoleInfo {
    final Map<String, String> values = new HashMap<>();

    /** The value given to the setter of that name, such as get("setServerID"). */
    public String get(String setter) {
        return values.get(setter);
    }

    public void setServerID(String value) {
        values.put("setServerID", value);
    }

    public void setServerName(String value) {
        values.put("setServerName", value);
    }

    public void setGameRoleName(String value) {
        values.put("setGameRoleName", value);
    }

    public void setGameRoleID(String value) {
        values.put("setGameRoleID", value);
    }

    public void setGameUserLevel(String value) {
        values.put("setGameUserLevel", value);
    }

    public void setVipLevel(String value) {
        values.put("setVipLevel", value);
    }

    public void setGameBalance(String value) {
        values.put("setGameBalance", value);
    }

    public void setPartyName(String value) {
        values.put("setPartyName", value);
    }

    public void setRoleCreateTime(String value) {
        values.put("setRoleCreateTime", value);
    }

    public void setPartyId(String value) {
        values.put("setPartyId", value);
    }

    public void setGameRoleGender(String value) {
        values.put("setGameRoleGender", value);
    }

    public void setGameRolePower(String value) {
        values.put("setGameRolePower", value);
    }

    public void setPartyRoleId(String value) {
        values.put("setPartyRoleId", value);
    }

    public void setPartyRoleName(String value) {
        values.put("setPartyRoleName", value);
    }

    public void setProfessionId(String value) {
        values.put("setProfessionId", value);
    }

    public void setProfession(String value) {
        values.put("setProfession", value);
    }

    public void setFriendlist(String value) {
        values.put("setFriendlist", value);
    }
}
