/*
 * Reads the four arguments of the tenant edit screen from a navigation Bundle: tenantId, faltId,
 * phone and flatNumber. fromBundle checks them in that order and throws on the first one absent,
 * so a built instance always has all four keys, though phone may hold null. equals, hashCode and
 * toString then work over these stored values, comparing ints by value and the phone string with
 * equals.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TenantEditFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private TenantEditFragmentArgs() {
    }

    @NonNull
    public static TenantEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TenantEditFragmentArgs __result = new TenantEditFragmentArgs();
        // Set before any read so the bundle unpacks its values with this class's loader.
        bundle.setClassLoader(TenantEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tenantId")) {
            int tenantId;
            // Bundle.getInt returns 0 instead of failing when the stored value is not an int, so
            // only a missing key is rejected here.
            tenantId = bundle.getInt("tenantId");
            __result.values.put("tenantId", tenantId);
        } else {
            throw new IllegalArgumentException("Required argument \"tenantId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("faltId")) {
            int faltId;
            faltId = bundle.getInt("faltId");
            __result.values.put("faltId", faltId);
        } else {
            throw new IllegalArgumentException("Required argument \"faltId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("phone")) {
            String phone;
            // The key being present does not guarantee a value: getString returns null for a key
            // stored with null or with a non-string value, and that null is kept.
            phone = bundle.getString("phone");
            __result.values.put("phone", phone);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("flatNumber")) {
            int flatNumber;
            flatNumber = bundle.getInt("flatNumber");
            __result.values.put("flatNumber", flatNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"flatNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFaltId() {
        return (int) values.get("faltId");
    }

    @SuppressWarnings("unchecked")
    public int getFlatNumber() {
        return (int) values.get("flatNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPhone() {
        return (String) values.get("phone");
    }

    @SuppressWarnings("unchecked")
    public int getTenantId() {
        return (int) values.get("tenantId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TenantEditFragmentArgs that = (TenantEditFragmentArgs) object;
        // Key presence is compared before each value; since fromBundle always stores all four
        // keys, these checks pass for any two built instances.
        if (values.containsKey("tenantId") != that.values.containsKey("tenantId")) {
            return false;
        }
        if (getTenantId() != that.getTenantId()) {
            return false;
        }
        if (values.containsKey("faltId") != that.values.containsKey("faltId")) {
            return false;
        }
        if (getFaltId() != that.getFaltId()) {
            return false;
        }
        if (values.containsKey("phone") != that.values.containsKey("phone")) {
            return false;
        }
        // Two null phones count as equal; a null and a non-null phone do not.
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
            return false;
        }
        if (values.containsKey("flatNumber") != that.values.containsKey("flatNumber")) {
            return false;
        }
        if (getFlatNumber() != that.getFlatNumber()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getTenantId();
        result = 31 * result + getFaltId();
        // A null phone adds 0; for tenantId 1, faltId 2, a null phone and flatNumber 3 the hash
        // runs 32, 994, 30814, then 955237.
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + getFlatNumber();
        return result;
    }

    @Override
    public String toString() {
        return "TenantEditFragmentArgs{"
                + "tenantId=" + getTenantId()
                + ", faltId=" + getFaltId()
                + ", phone=" + getPhone()
                + ", flatNumber=" + getFlatNumber()
                + "}";
    }
}
