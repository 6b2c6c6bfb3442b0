/*
 * Builds the two navigation actions that lead from the town search screen to the home search
 * screen, each carrying a required city string, a required ScreenRefer and an optional
 * tabPosition. The static methods check nothing themselves and hand straight to private
 * constructors, which reject nulls before storing the values in a per-instance map. Navigation
 * reads getActionId and getArguments, which turns the map into a Bundle, while setTabPosition may
 * be chained on first to change the tab. The two action classes share the same logic and differ
 * only in the action id they return and their toString prefix.
 */
package ru.quadenex.videocomfort.screens.search.towns;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class SearchTownFragmentDirections {
  /**
   * Throws IllegalArgumentException from the constructor when city or refer is null; tabPosition
   * starts unset and reads as 0.
   */
  @NonNull
  public static NavToSearchHomeFragment toSearchHomeFragment(@NonNull String city,
      @NonNull ScreenRefer refer) {
    return new NavToSearchHomeFragment(city, refer);
  }

  /**
   * Same arguments and checks as toSearchHomeFragment, but the result reports the
   * navToSearchHomeFragmentInclusive action id.
   */
  @NonNull
  public static NavToSearchHomeFragmentInclusive toSearchHomeFragmentInclusive(@NonNull String city,
      @NonNull ScreenRefer refer) {
    return new NavToSearchHomeFragmentInclusive(city, refer);
  }

  @SuppressWarnings("ConstantConditions")
  public static class NavToSearchHomeFragment implements NavDirections {
    /**
     * Keyed by argument name; city and refer are always present after construction, tabPosition
     * only after setTabPosition.
     */
    private final HashMap arguments = new HashMap();

    private NavToSearchHomeFragment(@NonNull String city, @NonNull ScreenRefer refer) {
      // city is checked before refer, so when both are null the exception message names city.
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      arguments.put("city", city);
      if (refer == null) {
        throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
      }
      arguments.put("refer", refer);
    }

    @NonNull
    public NavToSearchHomeFragment setTabPosition(int tabPosition) {
      this.arguments.put("tabPosition", tabPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor guarantees both city and refer, so these presence checks always pass for
      // instances made through this class.
      if (arguments.containsKey("city")) {
        String city = (String) arguments.get("city");
        __outBundle.putString("city", city);
      }
      if (arguments.containsKey("refer")) {
        ScreenRefer refer = (ScreenRefer) arguments.get("refer");
        // Parcelable is preferred; the null case also lands here and stores a null Parcelable.
        if (Parcelable.class.isAssignableFrom(ScreenRefer.class) || refer == null) {
          __outBundle.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
        } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
          __outBundle.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
        } else {
          throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        __outBundle.putInt("tabPosition", tabPosition);
      } else {
        // An unset tab is written as an explicit 0, so the bundle always contains the tabPosition
        // key.
        __outBundle.putInt("tabPosition", (int) (0));
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.navToSearchHomeFragment;
    }

    @Override
    @SuppressWarnings({"unchecked","ConstantConditions"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToSearchHomeFragment that = (NavToSearchHomeFragment) object;
      // Compares key presence as well as values: calling setTabPosition(0) and never calling it
      // give identical bundles but unequal objects.
      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
        return false;
      }
      if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
        return false;
      }
      if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
        return false;
      }
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      // The class check above already fixes the action id, so this comparison never fails by the
      // time it runs.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Example: city "a" (hash 97), refer hash r and tab 2 give 31 * (31 * 128 + r) + 2 before
      // the action id step, with int overflow wrapping.
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCity() {
      return (String) arguments.get("city");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScreenRefer getRefer() {
      return (ScreenRefer) arguments.get("refer");
    }

    @SuppressWarnings("unchecked")
    public int getTabPosition() {
      // Returns 0 when setTabPosition was never called, the same default getArguments writes.
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // The action id is part of the text, so the two action classes print differently even with
      // equal arguments.
      return "NavToSearchHomeFragment(actionId=" + getActionId() + "){"
          + "city=" + getCity()
          + ", refer=" + getRefer()
          + ", tabPosition=" + getTabPosition()
          + "}";
    }
  }

  /**
   * Mirrors NavToSearchHomeFragment; only the action id and toString prefix differ, and the class
   * check in equals keeps instances of the two classes from ever comparing equal.
   */
  @SuppressWarnings("ConstantConditions")
  public static class NavToSearchHomeFragmentInclusive implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavToSearchHomeFragmentInclusive(@NonNull String city, @NonNull ScreenRefer refer) {
      // Same order as the other class: a null city is reported before a null refer.
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      arguments.put("city", city);
      if (refer == null) {
        throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
      }
      arguments.put("refer", refer);
    }

    @NonNull
    public NavToSearchHomeFragmentInclusive setTabPosition(int tabPosition) {
      this.arguments.put("tabPosition", tabPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Produces the same bundle as NavToSearchHomeFragment for the same arguments; only the
      // action id sets the two apart.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("city")) {
        String city = (String) arguments.get("city");
        __outBundle.putString("city", city);
      }
      if (arguments.containsKey("refer")) {
        ScreenRefer refer = (ScreenRefer) arguments.get("refer");
        if (Parcelable.class.isAssignableFrom(ScreenRefer.class) || refer == null) {
          __outBundle.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
        } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
          __outBundle.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
        } else {
          throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        __outBundle.putInt("tabPosition", tabPosition);
      } else {
        // An unset tab becomes an explicit 0 here too.
        __outBundle.putInt("tabPosition", (int) (0));
      }
      return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.navToSearchHomeFragmentInclusive;
    }

    @Override
    @SuppressWarnings({"unchecked","ConstantConditions"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavToSearchHomeFragmentInclusive that = (NavToSearchHomeFragmentInclusive) object;
      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
        return false;
      }
      if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
        return false;
      }
      if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
        return false;
      }
      // As in the other class, an unset tab and an explicit 0 make objects unequal despite
      // identical bundles.
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
      result = 31 * result + getTabPosition();
      // Adds the action id last, so for equal arguments the hashes of the two action classes
      // differ exactly by the difference of their ids.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCity() {
      return (String) arguments.get("city");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScreenRefer getRefer() {
      return (ScreenRefer) arguments.get("refer");
    }

    @SuppressWarnings("unchecked")
    public int getTabPosition() {
      // 0 when unset, matching the default written by getArguments.
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "NavToSearchHomeFragmentInclusive(actionId=" + getActionId() + "){"
          + "city=" + getCity()
          + ", refer=" + getRefer()
          + ", tabPosition=" + getTabPosition()
          + "}";
    }
  }
}
