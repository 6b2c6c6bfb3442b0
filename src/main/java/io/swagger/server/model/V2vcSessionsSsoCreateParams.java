/*
 * Carries the fields for creating a session through single sign-on: email, password, device name
 * and an SsoName value. Gson maps each field to a snake_case JSON key. equals and hashCode are
 * written out field by field by hand rather than through java.util.Objects, and both must change
 * together whenever a field is added.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class V2vcSessionsSsoCreateParams implements Serializable {
    private static final long serialVersionUID = 1;

    @SerializedName("email")
    private String email = null;

    @SerializedName("password")
    private String password = null;

    @SerializedName("device_name")
    private String deviceName = null;

    @SerializedName("sso_name")
    private SsoName ssoName = null;

    /**
     * Pushes each embedded line break right by four spaces and prints null for a missing value.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public V2vcSessionsSsoCreateParams deviceName(String str) {
        this.deviceName = str;
        return this;
    }

    public V2vcSessionsSsoCreateParams email(String str) {
        this.email = str;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || V2vcSessionsSsoCreateParams.class != o.getClass()) {
            return false;
        }
        V2vcSessionsSsoCreateParams v2vcSessionsSsoCreateParams = (V2vcSessionsSsoCreateParams) o;
        // Each string field is checked the same way: a non-null field must equal the other
        // object's value, and a null field requires the other's value to be null too. So null and
        // "" differ.
        String email = this.email;
        if (email != null) {
            if (!email.equals(v2vcSessionsSsoCreateParams.email)) {
                return false;
            }
        } else if (v2vcSessionsSsoCreateParams.email != null) {
            return false;
        }
        String password = this.password;
        if (password != null) {
            if (!password.equals(v2vcSessionsSsoCreateParams.password)) {
                return false;
            }
        } else if (v2vcSessionsSsoCreateParams.password != null) {
            return false;
        }
        String deviceName = this.deviceName;
        if (deviceName != null) {
            if (!deviceName.equals(v2vcSessionsSsoCreateParams.deviceName)) {
                return false;
            }
        } else if (v2vcSessionsSsoCreateParams.deviceName != null) {
            return false;
        }
        // Compares ssoName with ==, which is reference identity. Two instances match here only
        // when both hold the very same SsoName object or both hold null.
        return this.ssoName == v2vcSessionsSsoCreateParams.ssoName;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPassword() {
        return this.password;
    }

    public SsoName getSsoName() {
        return this.ssoName;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields with a multiplier of 31, counting null as 0. For example, email "a"
        // (hash 97) with the rest null gives 97 * 31 = 3007, then 3007 * 31 = 93217, then 93217 *
        // 31 = 2889727, plus 0 for ssoName.
        String email = this.email;
        int i = 0;
        int hashAfterEmail = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        int hashAfterPassword = (hashAfterEmail + (password != null ? password.hashCode() : 0)) * 31;
        String deviceName = this.deviceName;
        int hashAfterDeviceName = (hashAfterPassword + (deviceName != null ? deviceName.hashCode() : 0)) * 31;
        SsoName ssoName = this.ssoName;
        // Uses the value's own hashCode, which agrees with the == test in equals, since one object
        // always yields one hash.
        if (ssoName != null) {
            i = ssoName.hashCode();
        }
        return hashAfterDeviceName + i;
    }

    public V2vcSessionsSsoCreateParams password(String str) {
        this.password = str;
        return this;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setPassword(String str) {
        this.password = str;
    }

    public void setSsoName(SsoName ssoName) {
        this.ssoName = ssoName;
    }

    public V2vcSessionsSsoCreateParams ssoName(SsoName ssoName) {
        this.ssoName = ssoName;
        return this;
    }

    /**
     * Prints the four fields in declaration order; ssoName appears through its own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class V2vcSessionsSsoCreateParams {\n");
        sb.append("    email: ").append(toIndentedString(this.email)).append("\n");
        sb.append("    password: ").append(toIndentedString(this.password)).append("\n");
        sb.append("    deviceName: ").append(toIndentedString(this.deviceName)).append("\n");
        sb.append("    ssoName: ").append(toIndentedString(this.ssoName)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
