/*
 * Reads the arguments for the key registration screen from a Bundle, and all three are optional.
 * flatNumber defaults to 0, and sourceScreen and orderId default to null. fromBundle stores an
 * entry for every key, so each getter finds one and getFlatNumber can unbox without meeting null.
 * equals first checks that each key is present on both sides, then compares the values one by one,
 * treating the strings as equal when both are null. hashCode combines the same three values, so
 * equal arguments hash equally.
 */
package ru.quadenex.videocomfort.gap.screens.key.register;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapKeyRegisterFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    /**
     * Private, so fromBundle is the only way to build an instance with every entry filled.
     */
    private GapKeyRegisterFragmentArgs() {
    }

    @NonNull
    public static GapKeyRegisterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GapKeyRegisterFragmentArgs __result = new GapKeyRegisterFragmentArgs();
        // Sets the class loader before reading, so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(GapKeyRegisterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flatNumber")) {
            int flatNumber = bundle.getInt("flatNumber");
            __result.values.put("flatNumber", flatNumber);
        } else {
            // A missing flat number becomes 0, so an explicit 0 cannot be told apart from an
            // absent argument.
            __result.values.put("flatNumber", 0);
        }
        if (bundle.containsKey("sourceScreen")) {
            // getString returns null when the stored value is null or not a String, so a present
            // key can still give null.
            String sourceScreen = bundle.getString("sourceScreen");
            __result.values.put("sourceScreen", sourceScreen);
        } else {
            __result.values.put("sourceScreen", null);
        }
        if (bundle.containsKey("orderId")) {
            String orderId = bundle.getString("orderId");
            __result.values.put("orderId", orderId);
        } else {
            __result.values.put("orderId", null);
        }
        return __result;
    }

    public int getFlatNumber() {
        // Unboxes without a null check. This relies on fromBundle always storing an int for this
        // key.
        return (int) this.values.get("flatNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
        return (String) this.values.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSourceScreen() {
        return (String) this.values.get("sourceScreen");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GapKeyRegisterFragmentArgs that = (GapKeyRegisterFragmentArgs) object;
        if (this.values.containsKey("flatNumber") != that.values.containsKey("flatNumber")) {
            return false;
        }
        if (getFlatNumber() != that.getFlatNumber()) {
            return false;
        }
        if (this.values.containsKey("sourceScreen") != that.values.containsKey("sourceScreen")) {
            return false;
        }
        // Two null sourceScreen values count as equal. A null and a non-null value do not.
        if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
            return false;
        }
        if (this.values.containsKey("orderId") != that.values.containsKey("orderId")) {
            return false;
        }
        // orderId uses the same rule: both null is equal, and otherwise String.equals decides.
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getFlatNumber();
        // A null string adds 0. For example, flatNumber 3 with both strings null gives ((31 + 3) *
        // 31 + 0) * 31 + 0 = 32674.
        result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GapKeyRegisterFragmentArgs{"
                + "flatNumber=" + getFlatNumber()
                + ", sourceScreen=" + getSourceScreen()
                + ", orderId=" + getOrderId()
                + "}";
    }
}
