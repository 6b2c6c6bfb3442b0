/*
 * Builds navigation actions that leave the video screen: one whose action id is
 * replace_video_fragment and carries a camera uid and start value, and one that carries only a
 * fixed numeric action id. ReplaceVideoFragmentAction collects values through chained setters into
 * a map and turns them into a Bundle in getArguments. Values never set become null and 0.0f, the
 * same defaults VideoFragmentArgs.fromBundle applies on the reading side.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class VideoFragmentDirections {
    @NonNull
    public static ReplaceVideoFragmentAction replaceVideoFragment() {
        return new ReplaceVideoFragmentAction();
    }

    @NonNull
    public static NavDirections toNoLiveAsRoot() {
        return new ActionOnlyNavDirections(2131362925);
    }

    /**
     * getStart is usable only after setStart, because it unboxes the stored value; getArguments,
     * equals, hashCode and toString check for the key first.
     */
    public static class ReplaceVideoFragmentAction implements NavDirections {
        private final HashMap values;

        private ReplaceVideoFragmentAction() {
            this.values = new HashMap();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ReplaceVideoFragmentAction setCameraUid(@Nullable String cameraUid) {
            this.values.put("cameraUid", cameraUid);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ReplaceVideoFragmentAction setStart(float start) {
            this.values.put("start", start);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys are always written, so the destination finds the same keys whether or not
            // they were set.
            if (values.containsKey("cameraUid")) {
                String cameraUid;
                cameraUid = (String) values.get("cameraUid");
                __result.putString("cameraUid", cameraUid);
            } else {
                __result.putString("cameraUid", null);
            }
            if (values.containsKey("start")) {
                float start;
                start = (float) values.get("start");
                __result.putFloat("start", start);
            } else {
                __result.putFloat("start", 0.0f);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.replace_video_fragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCameraUid() {
            return (String) values.get("cameraUid");
        }

        @SuppressWarnings("unchecked")
        public float getStart() {
            return (float) values.get("start");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ReplaceVideoFragmentAction that = (ReplaceVideoFragmentAction) object;
            if (values.containsKey("cameraUid") != that.values.containsKey("cameraUid")) {
                return false;
            }
            if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
                return false;
            }
            if (values.containsKey("start") != that.values.containsKey("start")) {
                return false;
            }
            // Start is compared only when present, which keeps getStart from unboxing a missing
            // value.
            if (values.containsKey("start") && Float.compare(that.getStart(), getStart()) != 0) {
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
            result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
            // An unset start contributes 0, the same as a start of 0.0f; equals still tells those
            // two apart by key presence.
            result = 31 * result + (values.containsKey("start") ? Float.floatToIntBits(getStart()) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ReplaceVideoFragment(actionId=" + getActionId() + "){"
                    + "cameraUid=" + getCameraUid()
                    + ", start=" + (values.containsKey("start") ? getStart() : 0.0f)
                    + "}";
        }
    }
}
