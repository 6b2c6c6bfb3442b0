/*
 * Holds three strings: a status, a streamer token and the utoken value. Gson maps them to
 * "status", "streamer_token" and "utoken". Values are set through setters or chained fluent
 * methods, and equals, hashCode and toString read all three.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasStreamerTokenGetResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("status")
	private String status = null;

	/**
	 * Starts as null; with Gson's default settings a null token is left out of the written JSON.
	 */
	@SerializedName("streamer_token")
	private String streamerToken = null;

	@SerializedName("utoken")
	private String utoken = null;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public UserCamerasStreamerTokenGetResponse status(String status) {
		this.status = status;
		return this;
	}

	public String getStreamerToken() {
		return streamerToken;
	}

	public void setStreamerToken(String streamerToken) {
		this.streamerToken = streamerToken;
	}

	/**
	 * Returns this so status and both tokens can be set in one chain.
	 */
	public UserCamerasStreamerTokenGetResponse streamerToken(
			String streamerToken) {
		this.streamerToken = streamerToken;
		return this;
	}

	/**
	 * Get utoken
	 * 
	 * @return utoken
	 **/
	public String getUtoken() {
		return utoken;
	}

	public void setUtoken(String utoken) {
		this.utoken = utoken;
	}

	public UserCamerasStreamerTokenGetResponse utoken(String utoken) {
		this.utoken = utoken;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Exact class comparison: a subclass instance never counts as equal, even with the same
		// strings.
		if (o == null || UserCamerasStreamerTokenGetResponse.class != o.getClass()) {
			return false;
		}
		UserCamerasStreamerTokenGetResponse userCamerasStreamerTokenGetResponse = (UserCamerasStreamerTokenGetResponse) o;
		return Objects.equals(this.status,
				userCamerasStreamerTokenGetResponse.status)
				&& Objects.equals(this.streamerToken,
						userCamerasStreamerTokenGetResponse.streamerToken)
				&& Objects.equals(this.utoken,
						userCamerasStreamerTokenGetResponse.utoken);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields equals compares; all null gives 29791.
		return Objects.hash(status, streamerToken, utoken);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasStreamerTokenGetResponse {\n");

		sb.append("    status: ").append(toIndentedString(status)).append("\n");
		// Both token strings are printed in full, one per indented line.
		sb.append("    streamerToken: ").append(toIndentedString(streamerToken))
				.append("\n");
		sb.append("    utoken: ").append(toIndentedString(utoken)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		if (o == null) {
			return "null";
		}
		// A single-line token is returned as it is; null prints as "null".
		return o.toString().replace("\n", "\n    ");
	}
}
