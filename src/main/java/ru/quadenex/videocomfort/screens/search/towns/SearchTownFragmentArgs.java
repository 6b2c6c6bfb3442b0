/*
 * Carries the navigation arguments of the town search screen: a required ScreenRefer under the key
 * refer and an int tabPosition that defaults to 0. Values live in one untyped map, filled either
 * by the builder or by fromBundle, read back through typed getters and written out again by
 * toBundle. equals, hashCode and toString are computed from the getters, and equals also compares
 * which keys are present.
 */
package ru.quadenex.videocomfort.screens.search.towns;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class SearchTownFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only the builder and fromBundle put entries, and every path through
   * both leaves refer set.
   */
  private final HashMap values = new HashMap();
 @SuppressWarnings("unchecked") public static class SearchTownFragmentArgsBuilder {
  private final HashMap arguments = new HashMap();
 /**
  * Only refer can be set here; the built instance has no tabPosition key, so getTabPosition falls
  * back to 0.
  */
 public SearchTownFragmentArgsBuilder(@NonNull ScreenRefer refer) {
  if (refer == null) throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
  arguments.put("refer", refer);
 }
 @NonNull
 public SearchTownFragmentArgs build()  {
  SearchTownFragmentArgs result = new SearchTownFragmentArgs(arguments);return result;
 }
 }
@SuppressWarnings("unchecked") private SearchTownFragmentArgs() {
 }
@SuppressWarnings("unchecked") private SearchTownFragmentArgs(HashMap argumentsMap) {
  values.putAll(argumentsMap);
 }
@SuppressWarnings("unchecked") @NonNull
 public static SearchTownFragmentArgs fromBundle(@NonNull Bundle bundle) {
  SearchTownFragmentArgs result = new SearchTownFragmentArgs();
  // Lets the bundle unmarshal a Parcelable or Serializable refer with the app's class loader
  // instead of the framework default.
  bundle.setClassLoader(SearchTownFragmentArgs.class.getClassLoader());
  if (bundle.containsKey("refer")) {
  // Depends only on the interfaces ScreenRefer declares, so for a given build it either always
  // passes or always throws whenever refer is present.
  if (!Parcelable.class.isAssignableFrom(ScreenRefer.class) &&
  !Serializable.class.isAssignableFrom(ScreenRefer.class) ) {
  throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
  }
  ScreenRefer refer;
    // A value of another type stored under refer makes this cast throw ClassCastException.
    refer = (ScreenRefer) bundle.get("refer");
    if (refer == null) {
      throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
    }
    result.values.put("refer", refer);
  } else {
  throw new IllegalArgumentException("Required argument \"refer\" is missing and does not have an android:defaultValue");
 }

  if (bundle.containsKey("tabPosition")) {
  int tabPosition;
    tabPosition = bundle.getInt("tabPosition");
    result.values.put("tabPosition", tabPosition);
  } else {
    // A bundle without tabPosition still gets an explicit 0 entry, which matters to the
    // key-presence check in equals.
    result.values.put("tabPosition", (int) (0));
  }


  return result;
 }
@SuppressWarnings("unchecked") @NonNull
 public ScreenRefer getRefer() {
  return (ScreenRefer) values.get("refer");
 }
@SuppressWarnings("unchecked") public int getTabPosition() {
  Object tabPosition = values.get("tabPosition");
  // Null only when the key is absent, as after the builder; this 0 matches the default that
  // fromBundle and toBundle use.
  return tabPosition != null ? (int) tabPosition : 0;
 }
@SuppressWarnings("unchecked") @NonNull
 public Bundle toBundle() {
  Bundle result = new Bundle();
  if (values.containsKey("refer")) {
  ScreenRefer refer = (ScreenRefer) values.get("refer");
  // Parcelable is tried first; a null refer also takes this branch and is stored as a null
  // Parcelable.
  if (Parcelable.class.isAssignableFrom(ScreenRefer.class) || refer == null) {
    result.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
  } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
    result.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
  } else {
  throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
 }
 }

  if (values.containsKey("tabPosition")) {
  int tabPosition = (int) values.get("tabPosition");
    result.putInt("tabPosition", tabPosition);
  } else {
    result.putInt("tabPosition", (int) (0));
  }


  return result;
 }
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SearchTownFragmentArgs that = (SearchTownFragmentArgs) object;
    // Key presence is compared as well as values, so a builder-made instance (no tabPosition key)
    // is unequal to one from fromBundle with tabPosition 0, even though both getters return 0.
    if (values.containsKey("refer") != that.values.containsKey("refer")) {
      return false;
    }
    if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
      return false;
    }
    if (values.containsKey("tabPosition") != that.values.containsKey("tabPosition")) {
      return false;
    }
    if (getTabPosition() != that.getTabPosition()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For a null refer and tabPosition 3 this gives 31 * (31 * 1 + 0) + 3 = 964.
    result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
    result = 31 * result + getTabPosition();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SearchTownFragmentArgs{"
        + "refer=" + getRefer()
        + ", tabPosition=" + getTabPosition()
        + "}";
  }
}
