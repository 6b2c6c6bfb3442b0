/*
 * Reads the navigation arguments of the order details screen from a Bundle. The constructor is
 * private, so fromBundle is the only way to get an instance. It requires a non-null "orderId"
 * string and stores it in a map that getOrderId, equals, hashCode and toString all read.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailsFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private OrderDetailsFragmentArgs() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static OrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderDetailsFragmentArgs __result = new OrderDetailsFragmentArgs();
        // Sets the class loader before any key is read, so the bundle unparcels its values with
        // this class's loader.
        bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
        // orderId has no default: a missing key and a null value both end in
        // IllegalArgumentException, so every returned instance holds a non-null orderId.
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderDetailsFragmentArgs that = (OrderDetailsFragmentArgs) object;
        // Key presence is compared before the value, so an instance without the key is never equal
        // to one that has it.
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes the same single field that equals compares, starting from 1. For orderId "a" the
        // result is 31 * 1 + 97 = 128.
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetailsFragmentArgs{"
                + "orderId=" + getOrderId()
                + "}";
    }
}
