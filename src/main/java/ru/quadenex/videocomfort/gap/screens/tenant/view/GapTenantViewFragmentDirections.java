/*
 * Builds the three navigation requests that leave the tenant view. The first goes to a key view
 * with one key id. The second goes to key registration with an optional flat number. The third
 * goes to tenant editing with tenant id, faltId, phone and flat number. Each nested class has a
 * private constructor reached only through its matching static method, keeps its arguments in a
 * map keyed by argument name, and turns them into a Bundle in getArguments. Its equals and
 * hashCode also fold in the fixed action id returned by getActionId.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class GapTenantViewFragmentDirections {
  @NonNull
  public static ActionGapTenantViewFragmentToGapKeyViewFragment actionGapTenantViewFragmentToGapKeyViewFragment(
      int idKey) {
    return new ActionGapTenantViewFragmentToGapKeyViewFragment(idKey);
  }

  /**
   * Takes no arguments. A flat number can be added afterwards through setFlatNumber, and this
   * class has no setter for sourceScreen or orderId.
   */
  @NonNull
  public static ActionGapTenantViewFragmentToGapKeyRegisterFragment actionGapTenantViewFragmentToGapKeyRegisterFragment(
      ) {
    return new ActionGapTenantViewFragmentToGapKeyRegisterFragment();
  }

  /**
   * All four values are required here and stored at once. Only phone may be null.
   */
  @NonNull
  public static ActionGapTenantViewFragmentToTenantEditFragment actionGapTenantViewFragmentToTenantEditFragment(
      int tenantId, int faltId, @Nullable String phone, int flatNumber) {
    return new ActionGapTenantViewFragmentToTenantEditFragment(tenantId, faltId, phone, flatNumber);
  }

  @SuppressWarnings("unchecked")
  public static class ActionGapTenantViewFragmentToGapKeyViewFragment implements NavDirections {
    /**
     * Holds "idKey" from construction on, so getIdKey never unboxes a null.
     */
    private final HashMap arguments = new HashMap();

    private ActionGapTenantViewFragmentToGapKeyViewFragment(int idKey) {
      this.arguments.put("idKey", idKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // With the single constructor this guard is always true, so the Bundle always carries idKey.
      if (arguments.containsKey("idKey")) {
        int idKey = (int) arguments.get("idKey");
        __result.putInt("idKey", idKey);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_gapTenantViewFragment_to_gapKeyViewFragment;
    }

    public int getIdKey() {
      return (int) arguments.get("idKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast is safe because getClass equality was checked just above.
      ActionGapTenantViewFragmentToGapKeyViewFragment that = (ActionGapTenantViewFragmentToGapKeyViewFragment) object;
      if (arguments.containsKey("idKey") != that.arguments.containsKey("idKey")) {
        return false;
      }
      if (getIdKey() != that.getIdKey()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: idKey 12 gives 31*1+12 = 43, then 31*43 plus the action id.
      result = 31 * result + getIdKey();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGapTenantViewFragmentToGapKeyViewFragment(actionId=" + getActionId() + "){"
          + "idKey=" + getIdKey()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionGapTenantViewFragmentToGapKeyRegisterFragment implements NavDirections {
    /**
     * Starts empty. Only setFlatNumber writes to it, so the "sourceScreen" and "orderId" keys are
     * never present.
     */
    private final HashMap arguments = new HashMap();

    private ActionGapTenantViewFragmentToGapKeyRegisterFragment() {
    }

    @NonNull
    public ActionGapTenantViewFragmentToGapKeyRegisterFragment setFlatNumber(int flatNumber) {
      this.arguments.put("flatNumber", flatNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Unlike the other actions, every key is written here whether set or not. An unset
      // flatNumber becomes 0 and the two strings become null, so the receiver always finds all
      // three keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("flatNumber")) {
        int flatNumber = (int) arguments.get("flatNumber");
        __result.putInt("flatNumber", flatNumber);
      } else {
        __result.putInt("flatNumber", 0);
      }
      if (arguments.containsKey("sourceScreen")) {
        // The cast to String is unchecked, so only strings may be stored under this key.
        String sourceScreen = (String) arguments.get("sourceScreen");
        __result.putString("sourceScreen", sourceScreen);
      } else {
        __result.putString("sourceScreen", null);
      }
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      } else {
        __result.putString("orderId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_gapTenantViewFragment_to_gapKeyRegisterFragment;
    }

    /**
     * Returns null here because the map never holds this key.
     */
    @Nullable
    public String getSourceScreen() {
      return (String) arguments.get("sourceScreen");
    }

    @Nullable
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    public int getFlatNumber() {
      // Falls back to 0 when unset, matching the value getArguments writes, so this getter never
      // unboxes a null.
      return arguments.containsKey("flatNumber") ? (int) arguments.get("flatNumber") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGapTenantViewFragmentToGapKeyRegisterFragment that = (ActionGapTenantViewFragmentToGapKeyRegisterFragment) object;
      // Presence is compared before the value, so an unset flat number and one explicitly set to 0
      // are unequal even though both getters return 0.
      if (arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
        return false;
      }
      if (getFlatNumber() != that.getFlatNumber()) {
        return false;
      }
      if (arguments.containsKey("sourceScreen") != that.arguments.containsKey("sourceScreen")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, and a null never matches a non-null.
      if (getSourceScreen() != null ? !getSourceScreen().equals(that.getSourceScreen()) : that.getSourceScreen() != null) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFlatNumber();
      // Null strings contribute 0 so hashing never throws. With no flat number and both strings
      // null, the steps are 31*1+0 = 31, then 31*31+0 = 961, then 31*961+0 = 29791, and finally
      // 31*29791 plus the action id.
      result = 31 * result + (getSourceScreen() != null ? getSourceScreen().hashCode() : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGapTenantViewFragmentToGapKeyRegisterFragment(actionId=" + getActionId() + "){"
          + "flatNumber=" + getFlatNumber()
          + ", sourceScreen=" + getSourceScreen()
          + ", orderId=" + getOrderId()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionGapTenantViewFragmentToTenantEditFragment implements NavDirections {
    /**
     * Holds all four keys from construction on. The phone entry may map to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Parameters are stored under their own names, including "faltId", which is the key the
     * receiving side has to read.
     */
    private ActionGapTenantViewFragmentToTenantEditFragment(int tenantId, int faltId,
        @Nullable String phone, int flatNumber) {
      this.arguments.put("tenantId", tenantId);
      this.arguments.put("faltId", faltId);
      this.arguments.put("phone", phone);
      this.arguments.put("flatNumber", flatNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tenantId")) {
        int tenantId = (int) arguments.get("tenantId");
        __result.putInt("tenantId", tenantId);
      }
      if (arguments.containsKey("faltId")) {
        int faltId = (int) arguments.get("faltId");
        __result.putInt("faltId", faltId);
      }
      // The phone key is always present, so a null phone is still written to the Bundle as a null
      // string value.
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      if (arguments.containsKey("flatNumber")) {
        int flatNumber = (int) arguments.get("flatNumber");
        __result.putInt("flatNumber", flatNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_gapTenantViewFragment_to_tenantEditFragment;
    }

    /**
     * The unboxing cast is safe because the constructor always stores tenantId.
     */
    public int getTenantId() {
      return (int) arguments.get("tenantId");
    }

    public int getFaltId() {
      return (int) arguments.get("faltId");
    }

    @Nullable
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    public int getFlatNumber() {
      return (int) arguments.get("flatNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGapTenantViewFragmentToTenantEditFragment that = (ActionGapTenantViewFragmentToTenantEditFragment) object;
      if (arguments.containsKey("tenantId") != that.arguments.containsKey("tenantId")) {
        return false;
      }
      if (getTenantId() != that.getTenantId()) {
        return false;
      }
      if (arguments.containsKey("faltId") != that.arguments.containsKey("faltId")) {
        return false;
      }
      if (getFaltId() != that.getFaltId()) {
        return false;
      }
      // Presence always matches for instances built by the constructor, so in practice this
      // comparison falls through to the value check.
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      // A null phone equals only another null phone.
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
        return false;
      }
      if (getFlatNumber() != that.getFlatNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTenantId();
      result = 31 * result + getFaltId();
      // A null phone adds 0, so a null phone and a phone whose hashCode is 0 hash alike but stay
      // unequal in equals.
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getFlatNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGapTenantViewFragmentToTenantEditFragment(actionId=" + getActionId() + "){"
          + "tenantId=" + getTenantId()
          + ", faltId=" + getFaltId()
          + ", phone=" + getPhone()
          + ", flatNumber=" + getFlatNumber()
          + "}";
    }
  }
}
