/*
 * Holds the reply showing estore settings for camera groups: a status string, an integer total and
 * an EstoreCameraSettings object, all null until set. The chained methods status, total and
 * settings return this and can be called in any order. equals, hashCode and toString cover all
 * three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCameraGroupsEstoreSettingsShowResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("status")
    private String status = null;
    /**
     * A boxed Integer, so null means "never set" and differs from 0; assigning getTotal() to an
     * int throws NullPointerException while the field is null.
     */
    @SerializedName("total")
    private Integer total = null;
    @SerializedName("settings")
    private EstoreCameraSettings settings = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCameraGroupsEstoreSettingsShowResponse.class != obj.getClass()) {
            return false;
        }
        UserCameraGroupsEstoreSettingsShowResponse userCameraGroupsEstoreSettingsShowResponse = (UserCameraGroupsEstoreSettingsShowResponse) obj;
        // All three fields must match, and a total of 0 is not equal to a null total.
        return (!Objects.equals(this.status, userCameraGroupsEstoreSettingsShowResponse.status) || !Objects.equals(this.total, userCameraGroupsEstoreSettingsShowResponse.total) || !Objects.equals(this.settings, userCameraGroupsEstoreSettingsShowResponse.settings)) ? false : true;
    }

    public EstoreCameraSettings getSettings() {
        return this.settings;
    }

    public String getStatus() {
        return this.status;
    }

    public Integer getTotal() {
        return this.total;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.total, this.settings);
    }

    public void setSettings(EstoreCameraSettings estoreCameraSettings) {
        this.settings = estoreCameraSettings;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setTotal(Integer num) {
        this.total = num;
    }

    public UserCameraGroupsEstoreSettingsShowResponse settings(EstoreCameraSettings estoreCameraSettings) {
        this.settings = estoreCameraSettings;
        return this;
    }

    public UserCameraGroupsEstoreSettingsShowResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        // Prints fields in the order status, total, settings, with the nested settings text
        // indented one level.
        return "class UserCameraGroupsEstoreSettingsShowResponse {\n    status: " + toIndentedString(this.status) + "\n    total: " + toIndentedString(this.total) + "\n    settings: " + toIndentedString(this.settings) + "\n}";
    }

    public UserCameraGroupsEstoreSettingsShowResponse total(Integer num) {
        this.total = num;
        return this;
    }
}
