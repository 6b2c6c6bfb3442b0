/*
 * Navigation directions for the toCreateClip action, carrying one required argument, the camera
 * uid. The arguments live in a private map and are copied into a new Bundle on each getArguments
 * call, and equality and hashing cover the uid and the action id.
 */
package ru.quadenex.videocomfort.mycameras;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

import java.util.HashMap;

public class CreateClipDirections {
  @NonNull
  public static ToCreateClipAction toCreateClip(@NonNull String cameraUid) {
    return new ToCreateClipAction(cameraUid);
  }

  public static class ToCreateClipAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCreateClipAction(@NonNull String cameraUid) {
      // Rejects null when the action is built, so getCameraUid on a built action never returns
      // null.
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor always stores the key, so the returned bundle always holds cameraUid.
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
        __outArguments.putString("cameraUid", cameraUid);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.toCreateClip;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCameraUid() {
      return (String) arguments.get("cameraUid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCreateClipAction that = (ToCreateClipAction) object;
      // Key presence is compared first, so an action without the argument never equals one that
      // has it, even when both uids read as null.
      if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
        return false;
      }
      if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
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
      // Combines the two parts as 31 * (31 + uidHash) + actionId, which keeps it consistent with
      // equals.
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCreateClip(actionId=" + getActionId() + "){"
          + "cameraUid=" + getCameraUid()
          + "}";
    }
  }
}
