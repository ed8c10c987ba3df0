/*
 * Connects a Unity game to a channel SDK reached through QuickSDK, Sdk, User and Payment. Unity
 * calls the public methods on the shared instance, and results go back as JSON strings sent with
 * UnityPlayer.UnitySendMessage to the GBSDKCallBackJson method of the DGSDK object, told apart by
 * their "OP" field. Most entry points post their work to the current activity's UI thread before
 * touching the SDK. The listeners registered in initQkNotifiers turn SDK init, login, logout,
 * account switch, payment and exit results into those messages. Static fields carry state between
 * listeners and later calls: the init retry count, and a login message saved by an account switch
 * that the next login() replays.
 */
package com.unity3d.player;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every instance, whether from getInstance or created directly, shares the
 * same flags and saved messages.
 */
public class DgsdkUtil {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    static DgsdkUtil mInstance = null;
    /**
     * Name of the Unity GameObject that receives callbacks; SendLogout, InitSuccess and the login
     * and pay listeners use the same literal "DGSDK" instead of this field.
     */
    static String back_obj_name = "DGSDK";
    static String TAG = "DgsdkUtil";
    /**
     * Holds the Login message built on an account switch; login() sends it instead of opening the
     * SDK login while _isNeedLogoutFirst is set. Starts as an empty object.
     */
    static JSONObject CheckSDKLoginmap = new JSONObject();
    /**
     * Set by a successful account switch, and cleared by a normal login success or by login() once
     * it has replayed CheckSDKLoginmap.
     */
    static Boolean _isNeedLogoutFirst = false;
    /**
     * Counts init failures in a row; the init listener resets it to 0 on success, so a later run
     * of failures gets three fresh retries.
     */
    static int _initRetryCount = 0;

    //SDK 相关参数
    static String ProductCode = "YOUR_PRODUCT_CODE";    //应用秘钥

    /**
     * ProductCode and ProductKey are passed to Sdk.init in both branches of initSDK.
     */
    static String ProductKey = "YOUR_PRODUCT_KEY";    //应用Key

    /**
     * Returns the shared instance, creating it and logging once on the first call.
     */
    public static DgsdkUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DgsdkUtil();
            Log.e("initSDK", "000");
        }
        return mInstance;
    }

    //退出账号回调
    public void SendLogout() {
        // Tells Unity the account is logged out; sent both after an SDK logout and after an
        // account switch, where it comes before the replayed Login from login().
        JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
        try {
            SDKCallBackMsg = new JSONObject();
            SDKCallBackMsg.put("OP", "Logout");
            SDKCallBackMsg.put("isSuccess", true);

            UnityPlayer.UnitySendMessage("DGSDK", "GBSDKCallBackJson", SDKCallBackMsg.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化回调
    public void InitSuccess() {
        // Called only from the init listener's onSuccess, after the retry counter has been reset.
        Log.e(TAG, "收到回调初始化成功: ");

        JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
        try {
            SDKCallBackMsg = new JSONObject();
            SDKCallBackMsg.put("OP", "initSDK");
            SDKCallBackMsg.put("isSuccess", true);

            UnityPlayer.UnitySendMessage("DGSDK", "GBSDKCallBackJson", SDKCallBackMsg.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks Unity to quit; initSDK sends it when the player declines the privacy dialog.
     */
    public void ExitGame() {
        JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
        try {
            SDKCallBackMsg = new JSONObject();
            SDKCallBackMsg.put("OP", "ExitGame");
            UnitySendMessage(SDKCallBackMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent when the SDK has no exit dialog of its own, leaving Unity to show its own quit prompt.
     */
    public void ExitGameTip() {
        JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
        try {
            SDKCallBackMsg = new JSONObject();
            SDKCallBackMsg.put("OP", "ExitGameTips");
            UnitySendMessage(SDKCallBackMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @tips 弹出退出窗口
     * @brief 显示退出提示框
     */
    public void CallSDKApplicationQuit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK shows its own exit dialog, a confirmed exit arrives through the
                // ExitNotifier, which sends "ExitGame"; otherwise Unity is told to prompt.
                if (QuickSDK.getInstance().isShowExitDialog()){
                    Sdk.getInstance().exit(UnityPlayerActivity.Instance);//退出游戏，游戏必须在接口回调中执行游戏的具体退出操作，不能在初始化的时候执行
                }else {
                    ExitGameTip();
                }
            }
        });
    }

    /**
     * 初始化事件通知器。
     */
    public void initQkNotifiers() {

        // The setters chain, so all six listeners are registered in one expression; each listener
        // that reports to Unity sends a JSON message whose OP names the operation.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {//初始化回调
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "初始化成功");
                        _initRetryCount = 0;
                        InitSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // 初始化失败，重新初始化SDK。
                        Log.e(TAG, "初始化失败:" + errorCode);
                        // initSDK ignores both arguments, so empty strings are enough. Up to three
                        // failures in a row each run initSDK again, then retrying stops.
                        if (_initRetryCount++ < 3) {
                            initSDK("", "");
                        }
                    }
                })
                .setLoginNotifier(new LoginNotifier() {//登录回调
                    @Override
                    public void onSuccess(UserInfo info) {
                        // A direct login replaces any switched-account login still waiting to be
                        // replayed.
                        _isNeedLogoutFirst = false;
                        // A null UserInfo sends nothing, so Unity gets no login result for that
                        // call.
                        if (info != null) {
                            Log.e(TAG, "登陆成功\n\r" + "UserID:  " + info.getUID() + "\n\r" + "UserName:  " + info.getUserName());
                            //将登陆结果发送给游戏
                            JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
                            try {
                                SDKCallBackMsg = new JSONObject();
                                SDKCallBackMsg.put("OP", "Login");
                                SDKCallBackMsg.put("isSuccess", true);
                                // Unity receives an object such as
                                // {"OP":"Login","isSuccess":true,"uid":...,"token":...}, with uid
                                // and token taken straight from the SDK's UserInfo.
                                SDKCallBackMsg.put("uid", info.getUID());
                                SDKCallBackMsg.put("token", info.getToken());
                                UnityPlayer.UnitySendMessage("DGSDK", "GBSDKCallBackJson", SDKCallBackMsg.toString());
                            } catch (JSONException e) {
                                // A JSON failure here is rethrown unchecked, where other handlers
                                // in this class only print it.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    // A cancelled login only logs and sends nothing to Unity.
                    @Override
                    public void onCancel() {
                        // 渠道登陆取消。
                        Log.e(TAG, "取消登陆");
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // 登陆失败，再次调用登陆接口。
                        Log.e(TAG, "登陆失败::" + errorCode);
                        // Each failure reopens login at once; unlike init there is no retry
                        // counter, so repeated failures keep calling login().
                        login();
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {//注销回调

                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "注销成功");
                        // Unity learns of the logout only after the SDK confirms it; a failed
                        // logout only logs.
                        SendLogout();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // 退出登陆失败。用户此时，可能依旧处于登陆状态。
                        Log.e(TAG, "注销失败:" + errorCode);
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {//切换账号回调
                    @Override
                    public void onSuccess(UserInfo info) {
                        // 切换账号成功，保存新账号的登陆信息，并通知游戏登出当前账号。
                        _isNeedLogoutFirst = true;
                        // The flag is set before this null check, so with a null UserInfo the next
                        // login() still replays whatever CheckSDKLoginmap holds, the empty object
                        // on first use.
                        if (info != null) {
                            Log.e(TAG, "切换账号成功\n\r" + "UserID:  " + info.getUID() + "\n\r" + "UserName:  " + info.getUserName());
                            JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
                            try {
                                SDKCallBackMsg = new JSONObject();
                                SDKCallBackMsg.put("OP", "Login");
                                SDKCallBackMsg.put("isSuccess", true);
                                SDKCallBackMsg.put("uid", info.getUID());
                                SDKCallBackMsg.put("token", info.getToken());
                                // The new account's Login message is stored, not sent: Unity first
                                // gets Logout, then the stored Login when it calls login() again.
                                CheckSDKLoginmap = SDKCallBackMsg;
                                SendLogout();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // 切换账号失败。
                        Log.e(TAG, "切换账号失败:" + errorCode);
                    }

                    @Override
                    public void onCancel() {
                        // 切换账号取消。
                        Log.e(TAG, "取消切换账号");
                    }

                })
                .setPayNotifier(new PayNotifier() {//支付回调
                    @Override
                    public void onSuccess(final String sdkOrderID, final String cpOrderID, String extrasParams) {

                        Log.e(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                        try {

                            Log.d(TAG, "支付成功！！");
                            // isSuccess is the string "1" here and "0" on failure, unlike the
                            // boolean used by the Login, Logout and initSDK messages; no order IDs
                            // are passed to Unity.
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("OP", "Recharge");
                            jsonObject.put("isSuccess", "1");
                            // Sending is posted to the UI thread here, while the other listeners
                            // call UnitySendMessage directly.
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UnityPlayer.UnitySendMessage("DGSDK", "GBSDKCallBackJson", jsonObject.toString());
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A cancelled payment only logs, so Unity gets no Recharge message for it.
                    @Override
                    public void onCancel(String cpOrderID) {
                        Log.e(TAG, "支付取消，cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onFailed(String cpOrderID, String errorCode, String errorMsg) {
                        try {
                            Log.e(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + errorCode);

                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("OP", "Recharge");
                            jsonObject.put("isSuccess", "0");

                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UnityPlayer.UnitySendMessage("DGSDK", "GBSDKCallBackJson", jsonObject.toString());
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // Builds the same message as ExitGame().
                        try {
                            JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
                            SDKCallBackMsg = new JSONObject();
                            SDKCallBackMsg.put("OP", "ExitGame");

                            UnitySendMessage(SDKCallBackMsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // An exit failure only logs; Unity is not told.
                        Log.e(TAG, "退出失败：" + errorCode);
                    }
                });
    }

    /**
     * 初始化SDK。
     */
    public void initSDK(String iURL, String iHY) {
        // Both arguments are unused; the flow depends only on the saved preference and the privacy
        // dialog's answer.
        Log.e("initSDK", "");
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = UnityPlayerActivity.Instance.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);//获取是不是第一次进入游戏

                // Despite its name, the stored flag turns true only after the privacy dialog is
                // accepted; false, the default on a fresh install, means the dialog must still be
                // shown.
                boolean isFirstLaunch = sharedPreferences.getBoolean("isFirstLaunch", false);//获取sharedPreferences中的数据

                Log.e(TAG, "是否是第一次进入游戏：" + isFirstLaunch);
                //当第一次进入游戏时才弹出隐私协议弹窗
                if (!isFirstLaunch) {
                    Sdk.getInstance().showPrivace(UnityPlayerActivity.Instance, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // Accepting saves the choice with apply(), which writes in the
                            // background, then requests storage permissions with request code 0
                            // and starts SDK init; the init result comes back through the
                            // InitNotifier.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isFirstLaunch", true);
                            editor.apply();
                            //请求读写权限
                            ActivityCompat.requestPermissions(UnityPlayerActivity.Instance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            Sdk.getInstance().init(UnityPlayerActivity.Instance, ProductCode, ProductKey);
                        }

                        @Override
                        public void onFailed(Object... objects) {
                            // Declining the privacy dialog asks Unity to quit, and init is never
                            // called.
                            ExitGame();
                        }
                    });
                } else {
                    //请求读写权限
                    ActivityCompat.requestPermissions(UnityPlayerActivity.Instance, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    // Later launches skip the dialog; requestPermissions returns at once, so init
                    // starts without waiting for the player's answer.
                    Sdk.getInstance().init(UnityPlayerActivity.Instance, ProductCode, ProductKey);
                }
            }
        });
    }

    /**
     * 角色点击进游戏,创建角色后数据埋点
     *
     * @param data
     * @throws JSONException
     */
    public void EventTrack(final String data) throws JSONException {
        Log.d(TAG, "EventTrack: " + data);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Every key is read with getString or getInt, which throw when the key is
                    // absent, so one missing field drops the whole report with only a printed
                    // stack trace.
                    JSONObject jsonObject = new JSONObject(data);
                    int type = jsonObject.getInt("type");
                    GameRoleInfo info = new GameRoleInfo();
                    info.setServerID(jsonObject.getString("setServerID"));
                    info.setServerName(jsonObject.getString("setServerName"));
                    info.setGameRoleName(jsonObject.getString("setGameRoleName"));
                    info.setGameRoleID(jsonObject.getString("setGameRoleID"));
                    info.setGameUserLevel(jsonObject.getString("setGameUserLevel"));
                    info.setVipLevel(jsonObject.getString("setVipLevel"));
                    info.setGameBalance(jsonObject.getString("setGameBalance"));
                    info.setPartyName(jsonObject.getString("setPartyName"));
                    info.setRoleCreateTime(jsonObject.getString("setRoleCreateTime"));
                    info.setPartyId(jsonObject.getString("setPartyId"));
                    info.setGameRoleGender(jsonObject.getString("setGameRoleGender"));
                    info.setGameRolePower(jsonObject.getString("setGameRolePower"));
                    info.setPartyRoleId(jsonObject.getString("setPartyRoleId"));
                    info.setPartyRoleName(jsonObject.getString("setPartyRoleName"));
                    info.setProfessionId(jsonObject.getString("setProfessionId"));
                    info.setProfession(jsonObject.getString("setProfession"));
                    info.setFriendlist(jsonObject.getString("setFriendlist"));

                    // type 1 marks a newly created role; any other value, such as 0 or 2, reports
                    // an existing role.
                    boolean iscreate = (type == 1);
                    User.getInstance().setGameRoleInfo(UnityPlayerActivity.Instance, info, iscreate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //自动更新检查结果 正常，更新，强更
    public void UpdateCheckVerion() {
        // Always answers "Normal"; no version check runs before the message is sent.
        JSONObject SDKCallBackMsg; // 发送SDK回调JSON格式数据
        try {
            SDKCallBackMsg = new JSONObject();
            SDKCallBackMsg.put("OP", "UpdateCheckVerion");
            SDKCallBackMsg.put("Result", "Normal");

            UnityPlayer.UnitySendMessage("DGSDK", "GBSDKCallBackJson", SDKCallBackMsg.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void login() {
        //open login view
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After an account switch the SDK has already logged the new account in, so the
                // saved Login message is sent instead of opening the login view, and the flag is
                // cleared so the next call logs in normally.
                if (_isNeedLogoutFirst) {
                    _isNeedLogoutFirst = false;
                    UnityPlayer.UnitySendMessage(back_obj_name, "GBSDKCallBackJson", CheckSDKLoginmap.toString());
                } else {
                    User.getInstance().login(UnityPlayerActivity.Instance);
                }
            }
        });
    }

    //登出游戏  可以去登录界面
    public void logout(final String param) {

        //open logout view
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // param is unused; the result reaches Unity through the LogoutNotifier's
                // SendLogout.
                Log.d(TAG, "登出游戏 ");
                User.getInstance().logout(UnityPlayerActivity.Instance);
            }
        });
    }

    public void buy(final String jsonStr) throws JSONException {

        //open buy view
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Role fields come from the _bt keys: zone_bt is the server ID, rid_bt the
                    // role ID and level_bt the level. Balance and party name are fixed to "0" and
                    // "default".
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(jsonObject.getString("zone_bt"));
                    gameRoleInfo.setServerName(jsonObject.getString("serverName"));
                    gameRoleInfo.setGameRoleName(jsonObject.getString("roleName"));
                    gameRoleInfo.setGameRoleID(jsonObject.getString("rid_bt"));
                    gameRoleInfo.setGameUserLevel(jsonObject.getString("level_bt"));
                    gameRoleInfo.setVipLevel(jsonObject.getString("vip"));
                    gameRoleInfo.setGameBalance("0");
                    gameRoleInfo.setPartyName("default");
                    gameRoleInfo.setRoleCreateTime(jsonObject.getString("setRoleCreateTime"));

                    // productName fills both goods name and description; count is read as an
                    // integer and price as a double, so {"count":1,"price":6} gives an order of
                    // one item for 6.0.
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(jsonObject.getString("orderId"));
                    orderInfo.setGoodsName(jsonObject.getString("productName"));
                    orderInfo.setCount(jsonObject.getInt("count"));
                    orderInfo.setAmount(jsonObject.getDouble("price"));
                    orderInfo.setGoodsID(jsonObject.getString("productId"));
                    orderInfo.setGoodsDesc(jsonObject.getString("productName"));

                    Payment.getInstance().pay(UnityPlayerActivity.Instance, orderInfo, gameRoleInfo);

                } catch (JSONException e) {
                    // A missing or mistyped key throws before pay is called, so no payment starts
                    // and Unity gets no Recharge message.
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends an arbitrary method and message to the callback object, whereas UnitySendMessage below
     * always targets GBSDKCallBackJson.
     */
    private static void callBack(String method, String message) {
        UnityPlayer.UnitySendMessage(back_obj_name, method, message);
    }

    /**
     * Copies each entry into a JSON object. An empty map gives "{}", a null value drops its key
     * because JSONObject.put removes the mapping on null, and any failure, including a null map,
     * yields an empty string.
     */
    private static String mapJsonString(Map<String, String> map) {
        try {
            JSONObject json = new JSONObject();
            for (String key : map.keySet()) {
                json.put(key, map.get(key));
            }
            return json.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Codes returned by getDefaultLanguage; the code for Chinese outside mainland China holds the
     * same "cn" value as the mainland one.
     */
    static String DG_LANGUAGE_CN = "cn";
    static String DG_LANGUAGE_EN = "en";
    static String DG_LANGUAGE_HK = "cn";

    /**
     * Saving is posted to the UI thread; the value is stored as given, without checking it against
     * the codes above.
     */
    public void setLanguage(final String param) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                insiderSetLanguage(param);
            }
        });
    }

    public void insiderSetLanguage(String param) {
        saveLocalLanguage(UnityPlayer.currentActivity, param);
    }

    public void saveLocalLanguage(Context context, String local) {
        // Uses a private preferences file with the same name as its key; getLocalLanguage reads
        // the same file and key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("dg_local_language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dg_local_language", local);
        editor.apply();
    }

    public String getLocalLanguage(Context context) {
        // Returns an empty string until setLanguage has stored a value.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("dg_local_language", Context.MODE_PRIVATE);
        return sp.getString("dg_local_language", "");
    }

    public String getDefaultLanguage() {
        // Falls back to "cn" for any language other than Chinese or English: fr-FR gives "cn",
        // en-GB gives "en", and zh-TW takes the non-mainland branch.
        String DefaultLanguage = DG_LANGUAGE_CN;
        String language = Locale.getDefault().getLanguage(); //获取语言
        String country = Locale.getDefault().getCountry(); //获取国家
        if (language.contains("zh")) { //判断语言是不是中文,如果不使用contains的话, 也可以写成"zh-cn".equals(language)
            if (country.contains("CN")) {
                //是中文,判断地区是不是在中国
                DefaultLanguage = DG_LANGUAGE_CN;
            } else {
                //不是中国, 中文
                DefaultLanguage = DG_LANGUAGE_HK;
            }
        } else if (language.contains("en")) {
            //英语
            DefaultLanguage = DG_LANGUAGE_EN;
        }
        return DefaultLanguage;
    }

    /**
     * 给Unity发送消息，供Unity接收
     *
     * @param SDKCallBackMsg
     */
    public static void UnitySendMessage(JSONObject SDKCallBackMsg) {
        // Every message through this helper goes to GBSDKCallBackJson on back_obj_name, where the
        // OP field names the operation.
        Log.d(TAG, "UnitySendMessage: " + SDKCallBackMsg.toString());
        UnityPlayer.UnitySendMessage(back_obj_name, "GBSDKCallBackJson", SDKCallBackMsg.toString());
    }

    //给unity传过来的Json数据进行解析
    public void SDKCallJson(final String jsonStr) {
        // Unity sends commands as JSON with an OP field; invalid JSON or a missing OP is caught
        // and ignored.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject JObj = new JSONObject(jsonStr);
                    String op = JObj.getString("OP");
                    switch (op) {
                        // changeRole, OpenLittle7Shop and unknown operations are accepted but do
                        // nothing.
                        case "changeRole":
                            break;
                        case "OpenLittle7Shop":
                            break;
                        case "CallGameExitEven":
                            // CallSDKApplicationQuit posts another task, so the exit check runs on
                            // a later UI-thread pass.
                            CallSDKApplicationQuit();
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //关闭 android 9.0 及以上系统的隐藏API警告弹窗
    public void closeDetectedProblemApiDialog() {
        // The hidden API warning exists only from Android 9 (API 28), so older systems return at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // 反射 Class: android.content.pm.PackageParser$Package;
            Class<?> packageCls = Class.forName("android.content.pm.PackageParser$Package");

            Constructor<?> declaredConstructor = packageCls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);

            // 反射 Class: android.app.ActivityThread;
            Class<?> cls = Class.forName("android.app.ActivityThread");
            // 得到 ActivityThread 的 currentActivityThread 方法
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver to get the
            // process's ActivityThread, whose field is then marked as already shown.
            declaredMethod.setAccessible(true);
            // 执行 ActivityThread 的 currentActivityThread() 方法, 同时获得当前的 ActivityThread；
            Object obj = declaredMethod.invoke(null);

            // 得到 ActivityThread 中的 mHiddenApiWarningShown 字段
            Field declaredField = cls.getDeclaredField("mHiddenApiWarningShown");
            // 设置权限
            declaredField.setAccessible(true);
            // 为当前 ActivityThread 的该字段设置值
            declaredField.setBoolean(obj, true);
        } catch (Exception e) {
            // Any reflection failure, such as a missing field or refused access, is printed and
            // ignored, and the warning behaves as before.
            e.printStackTrace();
        }
    }
}
