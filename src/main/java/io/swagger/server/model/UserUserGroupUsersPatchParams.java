/*
 * Carries the fields for patching a user in a user group: first and last name, role ID, UTC
 * offset, and lists of accessed camera UIDs and camera group IDs. Gson maps each field to a
 * snake_case JSON key. Every field begins null, and any field the caller never touches stays null.
 * The two lists can be replaced whole or grown item by item, and equals, hashCode and toString
 * cover all six fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserUserGroupUsersPatchParams implements Serializable {
    private static final long serialVersionUID = 1;

    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    @SerializedName("role_id")
    private Integer roleId = null;

    /**
     * Stays null until a list is assigned or a first item is appended. An assigned list is kept by
     * reference and is not copied.
     */
    @SerializedName("accessed_camera_uids")
    private List<String> accessedCameraUids = null;

    @SerializedName("camera_group_ids")
    private List<Integer> cameraGroupIds = null;

    @SerializedName("utc_offset")
    private Integer utcOffset = null;

    /**
     * Indents each embedded newline by four spaces so nested values align under their labels, and
     * turns null into the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Swaps in a new list reference, so any items appended before are no longer held by this
     * object.
     */
    public UserUserGroupUsersPatchParams accessedCameraUids(List<String> list) {
        this.accessedCameraUids = list;
        return this;
    }

    /**
     * Builds an ArrayList on first use, then appends. For example, starting from null, adding "x"
     * and then "y" yields [x, y].
     */
    public UserUserGroupUsersPatchParams addAccessedCameraUidsItem(String str) {
        if (this.accessedCameraUids == null) {
            this.accessedCameraUids = new ArrayList<>();
        }
        this.accessedCameraUids.add(str);
        return this;
    }

    /**
     * Uses the same lazy creation for camera group IDs. A list assigned earlier receives the item
     * itself, so it must support add.
     */
    public UserUserGroupUsersPatchParams addCameraGroupIdsItem(Integer num) {
        if (this.cameraGroupIds == null) {
            this.cameraGroupIds = new ArrayList<>();
        }
        this.cameraGroupIds.add(num);
        return this;
    }

    public UserUserGroupUsersPatchParams cameraGroupIds(List<Integer> list) {
        this.cameraGroupIds = list;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclasses never match.
        if (o == null || UserUserGroupUsersPatchParams.class != o.getClass()) {
            return false;
        }
        UserUserGroupUsersPatchParams userUserGroupUsersPatchParams = (UserUserGroupUsersPatchParams) o;
        // A null list and an empty list count as different, and list order matters in the
        // comparison.
        return Objects.equals(this.firstName, userUserGroupUsersPatchParams.firstName)
                && Objects.equals(this.lastName, userUserGroupUsersPatchParams.lastName)
                && Objects.equals(this.roleId, userUserGroupUsersPatchParams.roleId)
                && Objects.equals(this.accessedCameraUids, userUserGroupUsersPatchParams.accessedCameraUids)
                && Objects.equals(this.cameraGroupIds, userUserGroupUsersPatchParams.cameraGroupIds)
                && Objects.equals(this.utcOffset, userUserGroupUsersPatchParams.utcOffset);
    }

    public UserUserGroupUsersPatchParams firstName(String str) {
        this.firstName = str;
        return this;
    }

    public List<String> getAccessedCameraUids() {
        return this.accessedCameraUids;
    }

    public List<Integer> getCameraGroupIds() {
        return this.cameraGroupIds;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public Integer getUtcOffset() {
        return this.utcOffset;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Covers exactly the six fields equals checks, which keeps equal objects on equal hashes.
        return Objects.hash(this.firstName, this.lastName, this.roleId, this.accessedCameraUids, this.cameraGroupIds,
                this.utcOffset);
    }

    public UserUserGroupUsersPatchParams lastName(String str) {
        this.lastName = str;
        return this;
    }

    public UserUserGroupUsersPatchParams roleId(Integer num) {
        this.roleId = num;
        return this;
    }

    public void setAccessedCameraUids(List<String> list) {
        this.accessedCameraUids = list;
    }

    public void setCameraGroupIds(List<Integer> list) {
        this.cameraGroupIds = list;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public void setLastName(String str) {
        this.lastName = str;
    }

    public void setRoleId(Integer num) {
        this.roleId = num;
    }

    public void setUtcOffset(Integer num) {
        this.utcOffset = num;
    }

    /**
     * Lists the fields in declaration order, one per line.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserUserGroupUsersPatchParams {\n");
        sb.append("    firstName: ").append(toIndentedString(this.firstName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(this.lastName)).append("\n");
        sb.append("    roleId: ").append(toIndentedString(this.roleId)).append("\n");
        sb.append("    accessedCameraUids: ").append(toIndentedString(this.accessedCameraUids)).append("\n");
        sb.append("    cameraGroupIds: ").append(toIndentedString(this.cameraGroupIds)).append("\n");
        sb.append("    utcOffset: ").append(toIndentedString(this.utcOffset)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserUserGroupUsersPatchParams utcOffset(Integer num) {
        this.utcOffset = num;
        return this;
    }
}
