// Stand-in for the QuickSDK channel SDK, which can't run here: the order that DgsdkUtil pays. It
// keeps each value under the name of the setter that was given it.
package com.quicksdk.entity;

import java.util.HashMap;
import java.util.Map;

public class OrderInfo {
    final Map<String, Object> values = new HashMap<>();

    /** The value given to the setter of that name, such as get("setCpOrderID"). */
    public Object get(String setter) {
        return values.get(setter);
    }

    public void setCpOrderID(String value) {
        values.put("setCpOrderID", value);
    }

    public void setGoodsName(String value) {
        values.put("setGoodsName", value);
    }

    public void setCount(int value) {
        values.put("setCount", value);
    }

    public void setAmount(double value) {
        values.put("setAmount", value);
    }

    public void setGoodsID(String value) {
        values.put("setGoodsID", value);
    }

    public void setGoodsDesc(String value) {
        values.put("setGoodsDesc", value);
    }
}
