package com.unity3d.player;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part, as Unity would: Android launches UnityPlayerActivity, then the game's
 * scripts call DgsdkUtil's methods by name. The log goes to stdout; each message that the game gets
 * is a line tagged UnityPlayer. Run it with: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        System.out.println("started: " + UnityPlayerActivity.Instance + ", currentActivity " + UnityPlayer.currentActivity);
        DgsdkUtil sdk = DgsdkUtil.getInstance();

        // The player accepts the privacy prompt and signs in with account 10001.
        Sdk.getInstance().setPrivacyAccepted(true);
        sdk.initSDK("", "");
        User.getInstance().setLoginAccount("10001", "player1");
        sdk.login();

        sdk.EventTrack("{\"type\":1,\"setServerID\":\"1\",\"setServerName\":\"S1\",\"setGameRoleName\":\"Hero\","
                + "\"setGameRoleID\":\"r1\",\"setGameUserLevel\":\"1\",\"setVipLevel\":\"0\",\"setGameBalance\":\"0\","
                + "\"setPartyName\":\"none\",\"setRoleCreateTime\":\"1700000000\",\"setPartyId\":\"0\",\"setGameRoleGender\":\"m\","
                + "\"setGameRolePower\":\"100\",\"setPartyRoleId\":\"0\",\"setPartyRoleName\":\"none\",\"setProfessionId\":\"1\","
                + "\"setProfession\":\"knight\",\"setFriendlist\":\"\"}");
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        System.out.println("role reported: " + role.get("setGameRoleName") + " on " + role.get("setServerName")
                + ", created " + User.getInstance().isCreateRole());
        // The billing stand-in answers unpaid: Recharge "0".
        sdk.buy("{\"zone_bt\":\"1\",\"serverName\":\"S1\",\"roleName\":\"Hero\",\"rid_bt\":\"r1\",\"level_bt\":\"1\","
                + "\"vip\":\"0\",\"setRoleCreateTime\":\"1700000000\",\"orderId\":\"order-1\",\"productName\":\"60 gems\","
                + "\"count\":1,\"price\":6,\"productId\":\"gems60\"}");
        OrderInfo order = Payment.getInstance().getOrderInfo();
        System.out.println("order sent to pay: " + order.get("setCpOrderID") + ", " + order.get("setGoodsName") + " x"
                + order.get("setCount") + " for " + order.get("setAmount"));
        sdk.UpdateCheckVerion();

        System.out.println("getLocalLanguage before setLanguage: \"" + sdk.getLocalLanguage(UnityPlayerActivity.Instance) + "\"");
        sdk.setLanguage("en");
        System.out.println("getLocalLanguage: " + sdk.getLocalLanguage(UnityPlayerActivity.Instance));
        System.out.println("getDefaultLanguage: " + sdk.getDefaultLanguage());

        sdk.SDKCallJson("{\"OP\":\"CallGameExitEven\"}");
        sdk.logout("");
        sdk.closeDetectedProblemApiDialog();
    }
}
