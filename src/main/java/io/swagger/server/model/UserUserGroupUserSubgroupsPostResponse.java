/*
 * Holds the body returned after a user subgroup is posted: a status string and the resulting
 * UserSubgroup. Gson maps them to the JSON keys status and user_subgroup. Either field can be
 * filled through its void setter or through the chaining method that returns this. Both fields
 * start null, and equals, hashCode and toString all accept that.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserUserGroupUserSubgroupsPostResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("user_subgroup")
    private UserSubgroup userSubgroup = null;

    /**
     * Shifts every line after the first right by four spaces, so a nested object's multi-line
     * toString lines up under its field label. For example, "a\nb" becomes "a\n    b", and a null
     * value prints as the text null instead of throwing.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to this one
        // even with matching fields.
        if (o == null || UserUserGroupUserSubgroupsPostResponse.class != o.getClass()) {
            return false;
        }
        UserUserGroupUserSubgroupsPostResponse userUserGroupUserSubgroupsPostResponse = (UserUserGroupUserSubgroupsPostResponse) o;
        return Objects.equals(this.status, userUserGroupUserSubgroupsPostResponse.status)
                && Objects.equals(this.userSubgroup, userUserGroupUserSubgroupsPostResponse.userSubgroup);
    }

    public String getStatus() {
        return this.status;
    }

    public UserSubgroup getUserSubgroup() {
        return this.userSubgroup;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares. Objects.hash of two nulls gives 31 *
        // (31 * 1 + 0) + 0 = 961, so two empty instances are equal and share that hash.
        return Objects.hash(this.status, this.userSubgroup);
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setUserSubgroup(UserSubgroup userSubgroup) {
        this.userSubgroup = userSubgroup;
    }

    public UserUserGroupUserSubgroupsPostResponse status(String status) {
        this.status = status;
        return this;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserUserGroupUserSubgroupsPostResponse {\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    userSubgroup: ").append(toIndentedString(this.userSubgroup)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserUserGroupUserSubgroupsPostResponse userSubgroup(UserSubgroup userSubgroup) {
        this.userSubgroup = userSubgroup;
        return this;
    }
}
