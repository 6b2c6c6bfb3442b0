/*
 * Carries the parameters for creating an authenticated session: email, password, device name, a
 * session type and a code. Gson binds each of these to a JSON key. The session type is a nested
 * enum with its own Gson adapter, which reads and writes lowercase wire strings instead of the
 * constant names. The other fields are plain strings that start null and are filled through void
 * setters or chaining methods.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public class VcAuthCreateParams implements Serializable {
    private static final long serialVersionUID = 1;

    @SerializedName("email")
    private String email = null;

    @SerializedName("password")
    private String password = null;

    @SerializedName("device_name")
    private String deviceName = null;

    /**
     * Serialized through the adapter named on SessionTypeEnum, so the JSON holds token, web or
     * cctv_client rather than the constant names.
     */
    @SerializedName("session_type")
    private SessionTypeEnum sessionType = null;

    @SerializedName("code")
    private String code = null;

    /**
     * The JsonAdapter annotation makes Gson use the nested Adapter wherever this enum appears, in
     * place of its default name-based enum handling.
     */
    @JsonAdapter(SessionTypeEnum.Adapter.class)
    public enum SessionTypeEnum {
        TOKEN("token"),
        WEB("web"),
        CCTV_CLIENT("cctv_client");
        
        private String value;

        /**
         * Translates between the JSON string and the enum through fromValue and getValue. This
         * lets the wire text differ from the constant name, as with cctv_client and CCTV_CLIENT.
         */
        public static class Adapter extends TypeAdapter<SessionTypeEnum> {
            @Override
            public SessionTypeEnum read(JsonReader jsonReader) throws IOException {
                // Reads the next token as a string. An unrecognised value such as "mobile" comes
                // back from fromValue as null instead of raising an error.
                return SessionTypeEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }

            @Override
            public void write(JsonWriter jsonWriter, SessionTypeEnum sessionTypeEnum) throws IOException {
                jsonWriter.value(sessionTypeEnum.getValue());
            }
        }

        private SessionTypeEnum(String str) {
            this.value = str;
        }

        /**
         * Scans the three constants and compares their wire strings case-sensitively. "web" yields
         * WEB, while "WEB" matches nothing and yields null.
         */
        public static SessionTypeEnum fromValue(String str) {
            for (SessionTypeEnum sessionTypeEnum : values()) {
                if (String.valueOf(sessionTypeEnum.value).equals(str)) {
                    return sessionTypeEnum;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire string, so the owning object's toString shows cctv_client rather than
         * CCTV_CLIENT.
         */
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public VcAuthCreateParams code(String str) {
        this.code = str;
        return this;
    }

    public VcAuthCreateParams deviceName(String str) {
        this.deviceName = str;
        return this;
    }

    public VcAuthCreateParams email(String str) {
        this.email = str;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (o == null || VcAuthCreateParams.class != o.getClass()) {
            return false;
        }
        VcAuthCreateParams vcAuthCreateParams = (VcAuthCreateParams) o;
        // sessionType holds enum constants, so equals here matches identity. Null and unset are
        // the same state.
        return Objects.equals(this.email, vcAuthCreateParams.email)
                && Objects.equals(this.password, vcAuthCreateParams.password)
                && Objects.equals(this.deviceName, vcAuthCreateParams.deviceName)
                && Objects.equals(this.sessionType, vcAuthCreateParams.sessionType)
                && Objects.equals(this.code, vcAuthCreateParams.code);
    }

    public String getCode() {
        return this.code;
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

    public SessionTypeEnum getSessionType() {
        return this.sessionType;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same five fields equals compares, keeping equal objects on equal hashes.
        return Objects.hash(this.email, this.password, this.deviceName, this.sessionType, this.code);
    }

    public VcAuthCreateParams password(String str) {
        this.password = str;
        return this;
    }

    public VcAuthCreateParams sessionType(SessionTypeEnum sessionTypeEnum) {
        this.sessionType = sessionTypeEnum;
        return this;
    }

    public void setCode(String str) {
        this.code = str;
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

    public void setSessionType(SessionTypeEnum sessionTypeEnum) {
        this.sessionType = sessionTypeEnum;
    }

    /**
     * Prints the five fields in declaration order; sessionType appears as its wire string through
     * the enum's toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VcAuthCreateParams {\n");
        sb.append("    email: ").append(toIndentedString(this.email)).append("\n");
        sb.append("    password: ").append(toIndentedString(this.password)).append("\n");
        sb.append("    deviceName: ").append(toIndentedString(this.deviceName)).append("\n");
        sb.append("    sessionType: ").append(toIndentedString(this.sessionType)).append("\n");
        sb.append("    code: ").append(toIndentedString(this.code)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
