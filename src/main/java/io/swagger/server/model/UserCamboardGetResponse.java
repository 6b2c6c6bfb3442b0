/*
 * Holds the reply for fetching one camboard: a status string that starts as "ok" and a
 * CamboardWithId under "camboard". Chained methods and void setters write the same two fields that
 * equals, hashCode and toString read.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamboardGetResponse implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Starts as "ok" so a reply built only with camboard(...) still carries a status;
     * setStatus(null) clears it, and toString then prints "null".
     */
    @SerializedName("status")
    private String status = "ok";
    @SerializedName("camboard")
    private CamboardWithId camboard = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserCamboardGetResponse camboard(CamboardWithId camboardWithId) {
        this.camboard = camboardWithId;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCamboardGetResponse.class != obj.getClass()) {
            return false;
        }
        UserCamboardGetResponse userCamboardGetResponse = (UserCamboardGetResponse) obj;
        // Both the status text and the camboard must be equal; the camboard comparison is left to
        // CamboardWithId's own equals.
        return (!Objects.equals(this.status, userCamboardGetResponse.status) || !Objects.equals(this.camboard, userCamboardGetResponse.camboard)) ? false : true;
    }

    public CamboardWithId getCamboard() {
        return this.camboard;
    }

    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.camboard);
    }

    public void setCamboard(CamboardWithId camboardWithId) {
        this.camboard = camboardWithId;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserCamboardGetResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        return "class UserCamboardGetResponse {\n    status: " + toIndentedString(this.status) + "\n    camboard: " + toIndentedString(this.camboard) + "\n}";
    }
}
