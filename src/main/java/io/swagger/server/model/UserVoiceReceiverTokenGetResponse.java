/*
 * Holds the reply to a request for a voice receiver token: a status string and the token string.
 * Gson binds them to the JSON keys status and voice_receiver_token. Both start null and are filled
 * by void setters or by chaining methods that return this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserVoiceReceiverTokenGetResponse implements Serializable {
    private static final long serialVersionUID = 1;

    @SerializedName("status")
    private String status = null;

    @SerializedName("voice_receiver_token")
    private String voiceReceiverToken = null;

    /**
     * Indents every embedded newline by four spaces and turns null into the text null. A
     * single-line token string passes through unchanged.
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
        // An exact class match is required, so subclasses never compare equal.
        if (o == null || UserVoiceReceiverTokenGetResponse.class != o.getClass()) {
            return false;
        }
        UserVoiceReceiverTokenGetResponse userVoiceReceiverTokenGetResponse = (UserVoiceReceiverTokenGetResponse) o;
        return Objects.equals(this.status, userVoiceReceiverTokenGetResponse.status)
                && Objects.equals(this.voiceReceiverToken, userVoiceReceiverTokenGetResponse.voiceReceiverToken);
    }

    public String getStatus() {
        return this.status;
    }

    public String getVoiceReceiverToken() {
        return this.voiceReceiverToken;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Objects.hash over the two fields returns 961 when both are null, so two empty instances
        // both compare equal and share a hash.
        return Objects.hash(this.status, this.voiceReceiverToken);
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setVoiceReceiverToken(String str) {
        this.voiceReceiverToken = str;
    }

    public UserVoiceReceiverTokenGetResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserVoiceReceiverTokenGetResponse {\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    voiceReceiverToken: ").append(toIndentedString(this.voiceReceiverToken)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserVoiceReceiverTokenGetResponse voiceReceiverToken(String str) {
        this.voiceReceiverToken = str;
        return this;
    }
}
