/*
 * Holds the reply listing camboards: a status string that starts as "ok" and a list of
 * CamboardWithId under "camboards". The list starts null and can be grown with addCamboardsItem or
 * replaced with camboards or setCamboards.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCamboardIndexResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("status")
    private String status = "ok";
    @SerializedName("camboards")
    private List<CamboardWithId> camboards = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use; after camboards(list), it appends to that same list,
     * which must be modifiable.
     */
    public UserCamboardIndexResponse addCamboardsItem(CamboardWithId camboardWithId) {
        if (this.camboards == null) {
            this.camboards = new ArrayList<>();
        }
        this.camboards.add(camboardWithId);
        return this;
    }

    /**
     * Stores the given list by reference, not a copy.
     */
    public UserCamboardIndexResponse camboards(List<CamboardWithId> list) {
        this.camboards = list;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCamboardIndexResponse.class != obj.getClass()) {
            return false;
        }
        UserCamboardIndexResponse userCamboardIndexResponse = (UserCamboardIndexResponse) obj;
        // An empty list and a null list are not equal here, although both hold no camboards;
        // toString also shows them differently, as "[]" and "null".
        return (!Objects.equals(this.status, userCamboardIndexResponse.status) || !Objects.equals(this.camboards, userCamboardIndexResponse.camboards)) ? false : true;
    }

    public List<CamboardWithId> getCamboards() {
        return this.camboards;
    }

    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.camboards);
    }

    public void setCamboards(List<CamboardWithId> list) {
        this.camboards = list;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserCamboardIndexResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        return "class UserCamboardIndexResponse {\n    status: " + toIndentedString(this.status) + "\n    camboards: " + toIndentedString(this.camboards) + "\n}";
    }
}
