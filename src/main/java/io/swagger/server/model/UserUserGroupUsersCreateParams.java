/*
 * Carries the parameters for creating a user in a user group: login and name fields, a UTC offset,
 * role and user-type numbers, and three lists of camera UIDs, camera group IDs and user subgroup
 * IDs. Gson binds each field to a snake_case JSON key. A caller fills the object through the void
 * setters or through chained methods named after each field. The list fields can also grow one
 * element at a time through the add...Item methods. Every field starts null, so an unset value
 * stays distinct from an empty list or a zero, and equals, hashCode and toString cover all ten
 * fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserUserGroupUsersCreateParams implements Serializable {
    private static final long serialVersionUID = 1;

    @SerializedName("email")
    private String email = null;

    @SerializedName("password")
    private String password = null;

    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    /**
     * Kept as a boxed Integer so null can mean the offset was never given; an int field would
     * default to 0 and hide that.
     */
    @SerializedName("utc_offset")
    private Integer utcOffset = null;

    @SerializedName("role_id")
    private Integer roleId = null;

    @SerializedName("user_type")
    private Integer userType = null;

    /**
     * The three list fields stay null until a whole list is assigned or a first item is added. A
     * list passed in is stored as the same reference, so this object and the caller share it.
     */
    @SerializedName("accessed_camera_uids")
    private List<String> accessedCameraUids = null;

    @SerializedName("camera_group_ids")
    private List<Integer> cameraGroupIds = null;

    @SerializedName("user_subgroup_ids")
    private List<Integer> userSubgroupIds = null;

    /**
     * Indents each embedded line break by four spaces so nested output sits under its label, and
     * prints null for a missing value rather than throwing.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Replaces the whole list reference, dropping any items added before. Passing null puts the
     * field back to unset, and the next add call then starts a fresh list.
     */
    public UserUserGroupUsersCreateParams accessedCameraUids(List<String> list) {
        this.accessedCameraUids = list;
        return this;
    }

    /**
     * Creates an ArrayList on the first call so callers can add without assigning a list first.
     * When a list was assigned earlier, the item goes into that same list object, so that list
     * must support add.
     */
    public UserUserGroupUsersCreateParams addAccessedCameraUidsItem(String str) {
        if (this.accessedCameraUids == null) {
            this.accessedCameraUids = new ArrayList<>();
        }
        this.accessedCameraUids.add(str);
        return this;
    }

    /**
     * Follows the same lazy creation as the camera UID list. Duplicates are appended as given, not
     * filtered.
     */
    public UserUserGroupUsersCreateParams addCameraGroupIdsItem(Integer num) {
        if (this.cameraGroupIds == null) {
            this.cameraGroupIds = new ArrayList<>();
        }
        this.cameraGroupIds.add(num);
        return this;
    }

    /**
     * Creates the subgroup ID list on first use, then appends. For example, two calls with 3 and
     * then 3 leave [3, 3].
     */
    public UserUserGroupUsersCreateParams addUserSubgroupIdsItem(Integer num) {
        if (this.userSubgroupIds == null) {
            this.userSubgroupIds = new ArrayList<>();
        }
        this.userSubgroupIds.add(num);
        return this;
    }

    public UserUserGroupUsersCreateParams cameraGroupIds(List<Integer> list) {
        this.cameraGroupIds = list;
        return this;
    }

    public UserUserGroupUsersCreateParams email(String str) {
        this.email = str;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check rules out subclasses, so the exact same type is required before any
        // field is compared.
        if (o == null || UserUserGroupUsersCreateParams.class != o.getClass()) {
            return false;
        }
        UserUserGroupUsersCreateParams userUserGroupUsersCreateParams = (UserUserGroupUsersCreateParams) o;
        // Lists compare through their own equals, so order matters: cameraGroupIds of [1, 2] and
        // [2, 1] make two objects unequal. A null list and an empty list also differ.
        return Objects.equals(this.email, userUserGroupUsersCreateParams.email)
                && Objects.equals(this.password, userUserGroupUsersCreateParams.password)
                && Objects.equals(this.firstName, userUserGroupUsersCreateParams.firstName)
                && Objects.equals(this.lastName, userUserGroupUsersCreateParams.lastName)
                && Objects.equals(this.utcOffset, userUserGroupUsersCreateParams.utcOffset)
                && Objects.equals(this.roleId, userUserGroupUsersCreateParams.roleId)
                && Objects.equals(this.userType, userUserGroupUsersCreateParams.userType)
                && Objects.equals(this.accessedCameraUids, userUserGroupUsersCreateParams.accessedCameraUids)
                && Objects.equals(this.cameraGroupIds, userUserGroupUsersCreateParams.cameraGroupIds)
                && Objects.equals(this.userSubgroupIds, userUserGroupUsersCreateParams.userSubgroupIds);
    }

    public UserUserGroupUsersCreateParams firstName(String str) {
        this.firstName = str;
        return this;
    }

    public List<String> getAccessedCameraUids() {
        return this.accessedCameraUids;
    }

    public List<Integer> getCameraGroupIds() {
        return this.cameraGroupIds;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getPassword() {
        return this.password;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public List<Integer> getUserSubgroupIds() {
        return this.userSubgroupIds;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public Integer getUtcOffset() {
        return this.utcOffset;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects always produce equal
        // hashes.
        return Objects.hash(this.email, this.password, this.firstName, this.lastName, this.utcOffset, this.roleId,
                this.userType, this.accessedCameraUids, this.cameraGroupIds, this.userSubgroupIds);
    }

    public UserUserGroupUsersCreateParams lastName(String str) {
        this.lastName = str;
        return this;
    }

    public UserUserGroupUsersCreateParams password(String str) {
        this.password = str;
        return this;
    }

    public UserUserGroupUsersCreateParams roleId(Integer num) {
        this.roleId = num;
        return this;
    }

    public void setAccessedCameraUids(List<String> list) {
        this.accessedCameraUids = list;
    }

    public void setCameraGroupIds(List<Integer> list) {
        this.cameraGroupIds = list;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public void setLastName(String str) {
        this.lastName = str;
    }

    public void setPassword(String str) {
        this.password = str;
    }

    public void setRoleId(Integer num) {
        this.roleId = num;
    }

    public void setUserSubgroupIds(List<Integer> list) {
        this.userSubgroupIds = list;
    }

    public void setUserType(Integer num) {
        this.userType = num;
    }

    public void setUtcOffset(Integer num) {
        this.utcOffset = num;
    }

    /**
     * Prints every field on its own line in declaration order, passing each value through
     * toIndentedString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserUserGroupUsersCreateParams {\n");
        sb.append("    email: ").append(toIndentedString(this.email)).append("\n");
        sb.append("    password: ").append(toIndentedString(this.password)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(this.firstName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(this.lastName)).append("\n");
        sb.append("    utcOffset: ").append(toIndentedString(this.utcOffset)).append("\n");
        sb.append("    roleId: ").append(toIndentedString(this.roleId)).append("\n");
        sb.append("    userType: ").append(toIndentedString(this.userType)).append("\n");
        // List values print through the list's own toString, such as [a, b] for an ArrayList.
        sb.append("    accessedCameraUids: ").append(toIndentedString(this.accessedCameraUids)).append("\n");
        sb.append("    cameraGroupIds: ").append(toIndentedString(this.cameraGroupIds)).append("\n");
        sb.append("    userSubgroupIds: ").append(toIndentedString(this.userSubgroupIds)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserUserGroupUsersCreateParams userSubgroupIds(List<Integer> list) {
        this.userSubgroupIds = list;
        return this;
    }

    public UserUserGroupUsersCreateParams userType(Integer num) {
        this.userType = num;
        return this;
    }

    public UserUserGroupUsersCreateParams utcOffset(Integer num) {
        this.utcOffset = num;
        return this;
    }
}
