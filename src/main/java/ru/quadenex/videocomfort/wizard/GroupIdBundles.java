/*
 * Writes and reads an optional integer group id in a Bundle under the "group_id" key, using the
 * BundleUtils helpers it inherits.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.utility.BundleUtils;

public class GroupIdBundles extends BundleUtils {

    public static void setGroupId(@Nullable Bundle args, @Nullable Integer id) {
        putOptionalInt(args, "group_id", id);
    }

    @Nullable
    public static Integer getGroupId(@Nullable Bundle args) {
        return getOptionalInt(args, "group_id");
    }

}
