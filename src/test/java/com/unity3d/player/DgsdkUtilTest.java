/*
 * Checks DgsdkUtil, the bridge between the game and the QuickSDK classes, by calling its
 * game-facing methods and reading the JSON replies that UnityPlayer.UnitySendMessage logs under
 * the UnityPlayer tag. The Sdk, QuickSDK, User and Payment singletons keep state from one test to
 * the next, so launch resets them to accepting, succeeding, signed-out and unpaid. It then starts
 * the activity, whose onCreate registers the notifiers. Each test sets the channel's answers,
 * calls DgsdkUtil, and then compares sent() or the info objects that User and Payment kept.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Each test starts from UnityPlayerActivity launched under Robolectric, and reads what Unity gets. */
@RunWith(RobolectricTestRunner.class)
public class DgsdkUtilTest {
    /**
     * UnitySendMessage logs the game object DGSDK, the method GBSDKCallBackJson and the message,
     * joined by single spaces; this prefix is cut off to leave the JSON.
     */
    static final String TO_UNITY = "DGSDK GBSDKCallBackJson ";
    static final String LOGOUT = "{\"OP\":\"Logout\",\"isSuccess\":true}";
    static final String EXIT_GAME = "{\"OP\":\"ExitGame\"}";
    static final String INIT = "{\"OP\":\"initSDK\",\"isSuccess\":true}";
    /**
     * Each value is distinct, so it can be traced to the setter it lands in: orderId goes to
     * setCpOrderID, productName goes to both setGoodsName and setGoodsDesc, and zone_bt goes to
     * setServerID.
     */
    static final String ORDER = "{\"zone_bt\":\"z1\",\"serverName\":\"sn\",\"roleName\":\"rn\",\"rid_bt\":\"r1\",\"level_bt\":\"9\","
            + "\"vip\":\"3\",\"setRoleCreateTime\":\"t0\",\"orderId\":\"o1\",\"productName\":\"gems\",\"count\":2,\"price\":6.5,\"productId\":\"p1\"}";
    /**
     * These are the 17 setter names of GameRoleInfo; role() uses them as JSON keys, and the
     * EventTrack tests read the values back under the same names.
     */
    static final String[] ROLE_KEYS = {"setServerID", "setServerName", "setGameRoleName", "setGameRoleID", "setGameUserLevel",
            "setVipLevel", "setGameBalance", "setPartyName", "setRoleCreateTime", "setPartyId", "setGameRoleGender",
            "setGameRolePower", "setPartyRoleId", "setPartyRoleName", "setProfessionId", "setProfession", "setFriendlist"};

    UnityPlayerActivity activity;
    /**
     * One shared instance for every test; each launch calls initQkNotifiers on it again.
     */
    DgsdkUtil sdk = DgsdkUtil.getInstance();

    @Before
    public void launch() {
        // The player's default answers; a test that needs another answer changes it after launch
        // and before calling DgsdkUtil.
        Sdk.getInstance().setPrivacyAccepted(true);
        Sdk.getInstance().setInitError(null);
        QuickSDK.getInstance().setShowExitDialog(true);
        User.getInstance().setLoginAccount(null, null);
        Payment.getInstance().setPaid(false);
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** What Unity got, each the JSON sent to DGSDK.GBSDKCallBackJson, with any token shown as T. */
    static List<String> sent() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // Any other message under this tag fails the test, with the message itself as the
            // reason.
            assertTrue(item.msg, item.msg.startsWith(TO_UNITY));
            // User makes a fresh UUID token at each login, which is 36 hex digits and hyphens, so
            // it is masked to let the lists compare exactly.
            sent.add(item.msg.substring(TO_UNITY.length()).replaceAll("\"token\":\"[-0-9a-f]{36}\"", "\"token\":T"));
        }
        return sent;
    }

    /**
     * The expected Login reply, with the token already masked the way sent() masks it.
     */
    static String login(String uid) {
        return "{\"OP\":\"Login\",\"isSuccess\":true,\"uid\":\"" + uid + "\",\"token\":T}";
    }

    SharedPreferences prefs() {
        return activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void startIsTheLauncherActivity() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launcher.getComponent().getClassName());
        assertSame(activity, UnityPlayerActivity.Instance);
        // UnityPlayer's constructor sets currentActivity, and onCreate calls it.
        assertSame(activity, UnityPlayer.currentActivity);
    }

    @Test
    public void initSDKFirstLaunchAccepted() {
        // With privacy accepted, the test expects isFirstLaunch to be stored true, both storage
        // permissions to be asked with request code 0, and exactly one init reply.
        sdk.initSDK("", "");
        assertTrue(prefs().getBoolean("isFirstLaunch", false));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        assertEquals(Arrays.asList(INIT), sent());
    }

    @Test
    public void initSDKRejectedExitsAndLaterLaunchSkipsPrompt() {
        // A rejected prompt should store no flag, ask for no permission and send ExitGame.
        Sdk.getInstance().setPrivacyAccepted(false);
        sdk.initSDK("", "");
        assertFalse(prefs().contains("isFirstLaunch"));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Once isFirstLaunch is true, the prompt is expected to be skipped even though it would
        // still reject, so permissions are asked and init succeeds.
        prefs().edit().putBoolean("isFirstLaunch", true).commit();
        sdk.initSDK("", "");
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(EXIT_GAME, INIT), sent());
    }

    @Test
    public void initSDKFailingRetriesAFewTimesThenStops() {
        Sdk.getInstance().setInitError("-1");
        sdk.initSDK("", "");
        // The game's call and three retries, each logged by initSDK with an empty message.
        assertEquals(4, ShadowLog.getLogsForTag("initSDK").stream().filter(item -> item.msg.isEmpty()).count());
        // Once the error is cleared, a new initSDK call succeeds; INIT is the only message sent,
        // so the failed tries sent nothing to Unity.
        Sdk.getInstance().setInitError(null);
        sdk.initSDK("", "");
        assertEquals(Arrays.asList(INIT), sent());
    }

    @Test
    public void loginSendsAccount() {
        User.getInstance().setLoginAccount("10001", "one");
        sdk.login();
        assertEquals(Arrays.asList(login("10001")), sent());
    }

    @Test
    public void loginCancelledThenAccountSwitch() {
        // With no account set, User.login reports a cancel, and the test expects nothing to reach
        // Unity.
        sdk.login();
        assertEquals(Arrays.asList(), sent());

        User.getInstance().setLoginAccount("10001", "one");
        User.getInstance().switchAccount("20002", "two");
        sdk.login();
        User.getInstance().setLoginAccount("30003", "three");
        sdk.login();
        // The switch shows up as a Logout and then a Login for 20002, and the last Login is for
        // 30003; no Login for 10001 is expected.
        assertEquals(Arrays.asList(LOGOUT, login("20002"), login("30003")), sent());
    }

    @Test
    public void logoutSendsLogout() {
        sdk.logout("");
        assertEquals(Arrays.asList(LOGOUT), sent());
    }

    @Test
    public void buyPaysOrderAndRole() throws Exception {
        // Payment answers unpaid, so the reply carries isSuccess as the string "0".
        sdk.buy(ORDER);
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertEquals(Arrays.asList("o1", "gems", "gems", 2, 6.5, "p1"), Arrays.asList(order.get("setCpOrderID"),
                order.get("setGoodsName"), order.get("setGoodsDesc"), order.get("setCount"), order.get("setAmount"),
                order.get("setGoodsID")));
        GameRoleInfo role = Payment.getInstance().getRoleInfo();
        // These are pairs of setter name and value. A balance of "0" and a party of "default" are
        // not in ORDER, so buy is expected to fill them in.
        String[] expected = {"setServerID", "z1", "setServerName", "sn", "setGameRoleName", "rn", "setGameRoleID", "r1",
                "setGameUserLevel", "9", "setVipLevel", "3", "setGameBalance", "0", "setPartyName", "default",
                "setRoleCreateTime", "t0"};
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], expected[i + 1], role.get(expected[i]));
        }
        assertEquals(Arrays.asList("{\"OP\":\"Recharge\",\"isSuccess\":\"0\"}"), sent());
    }

    @Test
    public void buyPaidAndMissingKey() throws Exception {
        Payment.getInstance().setPaid(true);
        sdk.buy(ORDER);
        // Renaming vip leaves the order without a key buy reads. The list holds just the one
        // Recharge "1", which comes from the paid call before it.
        sdk.buy(ORDER.replace("\"vip\"", "\"vip_x\""));
        assertEquals(Arrays.asList("{\"OP\":\"Recharge\",\"isSuccess\":\"1\"}"), sent());
    }

    /**
     * For example, the setServerID key gets the value "setServerID=v", so every field can be told
     * apart from the rest.
     */
    static String role(int type) throws Exception {
        JSONObject json = new JSONObject().put("type", type);
        for (String key : ROLE_KEYS) {
            json.put(key, key + "=v");
        }
        return json.toString();
    }

    @Test
    public void eventTrackReportsCreatedRole() throws Exception {
        sdk.EventTrack(role(1));
        GameRoleInfo info = User.getInstance().getGameRoleInfo();
        for (String key : ROLE_KEYS) {
            assertEquals(key + "=v", info.get(key));
        }
        // Type 1 is expected to be reported as a newly created role.
        assertTrue(User.getInstance().isCreateRole());
    }

    @Test
    public void eventTrackOtherTypeAndMissingKey() throws Exception {
        sdk.EventTrack(role(2));
        GameRoleInfo info = User.getInstance().getGameRoleInfo();
        // Type 2 is still reported, with isCreate false.
        assertFalse(User.getInstance().isCreateRole());
        sdk.EventTrack(role(1).replace("setFriendlist", "friends"));
        // With setFriendlist missing, no new role is reported: User still holds the object from
        // the type 2 call, and its create flag stays false.
        assertSame(info, User.getInstance().getGameRoleInfo());
        assertFalse(User.getInstance().isCreateRole());
    }

    @Test
    public void updateCheckIsNormal() {
        sdk.UpdateCheckVerion();
        assertEquals(Arrays.asList("{\"OP\":\"UpdateCheckVerion\",\"Result\":\"Normal\"}"), sent());
    }

    @Test
    public void exitThroughChannelDialog() {
        // The channel shows its own exit dialog by default, and Sdk.exit confirms it, so ExitGame
        // is the single reply.
        sdk.SDKCallJson("{\"OP\":\"CallGameExitEven\"}");
        assertEquals(Arrays.asList(EXIT_GAME), sent());
    }

    @Test
    public void exitWithoutChannelDialogAndOtherOps() {
        // Without the channel's dialog, only ExitGameTips is expected. The changeRole op and the
        // empty object send nothing.
        QuickSDK.getInstance().setShowExitDialog(false);
        sdk.SDKCallJson("{\"OP\":\"CallGameExitEven\"}");
        sdk.SDKCallJson("{\"OP\":\"changeRole\"}");
        sdk.SDKCallJson("{}");
        assertEquals(Arrays.asList("{\"OP\":\"ExitGameTips\"}"), sent());
    }

    @Test
    public void languageIsStored() {
        // Before any setLanguage call, the stored language reads back as the empty string.
        assertEquals("", sdk.getLocalLanguage(activity));
        sdk.setLanguage("en");
        assertEquals("en", sdk.getLocalLanguage(activity));
    }

    @Test
    public void defaultLanguage() {
        Locale[] locales = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.US, Locale.FRANCE};
        // Only Locale.US maps to "en" here; France falls back to "cn", the same as both Chinese
        // locales.
        String[] expected = {"cn", "cn", "en", "cn"};
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(locales[i]);
            assertEquals(locales[i].toString(), expected[i], sdk.getDefaultLanguage());
        }
    }
}
