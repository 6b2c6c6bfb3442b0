/*
 * Holds the reply after a user is created in a user group: a status string and a MiniUser. Gson
 * reads and writes them under the JSON keys status and user. Both fields start null and can be set
 * through void setters or through chaining methods that return this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserUserGroupUsersCreateResponse implements Serializable {
    private static final long serialVersionUID = 1;

    @SerializedName("status")
    private String status = null;

    @SerializedName("user")
    private MiniUser user = null;

    /**
     * Moves each line break of a nested value right by four spaces, so a MiniUser printed over
     * several lines stays indented under its label. A missing value prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (o == null || UserUserGroupUsersCreateResponse.class != o.getClass()) {
            return false;
        }
        UserUserGroupUsersCreateResponse userUserGroupUsersCreateResponse = (UserUserGroupUsersCreateResponse) o;
        return Objects.equals(this.status, userUserGroupUsersCreateResponse.status)
                && Objects.equals(this.user, userUserGroupUsersCreateResponse.user);
    }

    public String getStatus() {
        return this.status;
    }

    public MiniUser getUser() {
        return this.user;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same two fields as equals, so two instances with both fields null are equal and
        // hash alike.
        return Objects.hash(this.status, this.user);
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setUser(MiniUser miniUser) {
        this.user = miniUser;
    }

    public UserUserGroupUsersCreateResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserUserGroupUsersCreateResponse {\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    user: ").append(toIndentedString(this.user)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserUserGroupUsersCreateResponse user(MiniUser miniUser) {
        this.user = miniUser;
        return this;
    }
}
