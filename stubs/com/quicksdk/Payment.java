// Stand-in for the QuickSDK channel SDK, a billing service that can't run here. It keeps the last
// order and answers unpaid, unless a test's own call to setPaid says otherwise.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    static Payment mInstance = new Payment();
    boolean paid = false;
    OrderInfo orderInfo;
    GameRoleInfo roleInfo;

    public static Payment getInstance() {
        return mInstance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        orderInfo = order;
        roleInfo = role;
        String cpOrderID = (String) order.get("setCpOrderID");
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), cpOrderID, "");
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(cpOrderID, "-1", "unpaid");
        }
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
