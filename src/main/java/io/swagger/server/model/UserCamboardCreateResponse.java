/*
 * Holds the reply to a camboard creation: a status string that starts as "ok" and the created
 * camboard, under the keys "status" and "camboard". Values are set by chained methods or by void
 * setters, and equals, hashCode and toString use both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamboardCreateResponse implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Unlike the null-initialised responses, status begins as "ok". Because the class has only the
     * implicit no-argument constructor, Gson runs this initializer and leaves "ok" in place when
     * the JSON has no "status" key.
     */
    @SerializedName("status")
    private String status = "ok";
    @SerializedName("camboard")
    private UserCamboardCreateResponseCamboard camboard = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserCamboardCreateResponse camboard(UserCamboardCreateResponseCamboard userCamboardCreateResponseCamboard) {
        this.camboard = userCamboardCreateResponseCamboard;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCamboardCreateResponse.class != obj.getClass()) {
            return false;
        }
        UserCamboardCreateResponse userCamboardCreateResponse = (UserCamboardCreateResponse) obj;
        // A fresh object is not equal to one built with status(null), because "ok" and null differ
        // even when both camboards are null.
        return (!Objects.equals(this.status, userCamboardCreateResponse.status) || !Objects.equals(this.camboard, userCamboardCreateResponse.camboard)) ? false : true;
    }

    public UserCamboardCreateResponseCamboard getCamboard() {
        return this.camboard;
    }

    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.camboard);
    }

    public void setCamboard(UserCamboardCreateResponseCamboard userCamboardCreateResponseCamboard) {
        this.camboard = userCamboardCreateResponseCamboard;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserCamboardCreateResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        return "class UserCamboardCreateResponse {\n    status: " + toIndentedString(this.status) + "\n    camboard: " + toIndentedString(this.camboard) + "\n}";
    }
}
