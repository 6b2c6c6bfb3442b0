/*
 * Builds the navigation request that leads from tenant registration to the tenant view, carrying a
 * tenant id and a flat id. The nested action's constructor is private, so the static method is the
 * only way to create one. It stores both ids in a map. getArguments copies them into a Bundle
 * under "idTenant" and "idFlat", the same keys GapTenantViewFragmentArgs.fromBundle requires on
 * the receiving side. equals, hashCode and toString work on the two ids plus the fixed action id.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class TenantRegistrationFragmentDirections {
  @NonNull
  public static ActionTenantRegistrationFragmentToGapTenantViewFragment actionTenantRegistrationFragmentToGapTenantViewFragment(
      int idTenant, int idFlat) {
    return new ActionTenantRegistrationFragmentToGapTenantViewFragment(idTenant, idFlat);
  }

  @SuppressWarnings("unchecked")
  public static class ActionTenantRegistrationFragmentToGapTenantViewFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always stores both keys, so the int getters
     * never unbox a null here.
     */
    private final HashMap arguments = new HashMap();

    private ActionTenantRegistrationFragmentToGapTenantViewFragment(int idTenant, int idFlat) {
      this.arguments.put("idTenant", idTenant);
      this.arguments.put("idFlat", idFlat);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey guard leaves an absent key out of the Bundle rather than writing a
      // default. With this constructor both keys are always present, so both are always written.
      if (arguments.containsKey("idTenant")) {
        int idTenant = (int) arguments.get("idTenant");
        __result.putInt("idTenant", idTenant);
      }
      if (arguments.containsKey("idFlat")) {
        int idFlat = (int) arguments.get("idFlat");
        __result.putInt("idFlat", idFlat);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_tenantRegistrationFragment_to_gapTenantViewFragment;
    }

    public int getIdTenant() {
      return (int) arguments.get("idTenant");
    }

    public int getIdFlat() {
      return (int) arguments.get("idFlat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTenantRegistrationFragmentToGapTenantViewFragment that = (ActionTenantRegistrationFragmentToGapTenantViewFragment) object;
      // Key presence is compared before values, so the getters below are only reached when both
      // sides hold the key.
      if (arguments.containsKey("idTenant") != that.arguments.containsKey("idTenant")) {
        return false;
      }
      if (getIdTenant() != that.getIdTenant()) {
        return false;
      }
      if (arguments.containsKey("idFlat") != that.arguments.containsKey("idFlat")) {
        return false;
      }
      if (getIdFlat() != that.getIdFlat()) {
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
      // Example: idTenant 5 and idFlat 7 give 31*1+5 = 36, then 31*36+7 = 1123, then 31*1123 plus
      // the action id. Large values wrap silently in int arithmetic.
      result = 31 * result + getIdTenant();
      result = 31 * result + getIdFlat();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTenantRegistrationFragmentToGapTenantViewFragment(actionId=" + getActionId() + "){"
          + "idTenant=" + getIdTenant()
          + ", idFlat=" + getIdFlat()
          + "}";
    }
  }
}
