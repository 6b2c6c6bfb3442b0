/*
 * Carries the configure value, stream token and utoken as strings, mapped by Gson to configure,
 * stream_token and utoken, the same as VideoData but without the camera id. Values can be set
 * through setters or chained fluent methods, and equals, hashCode and toString use all three
 * fields.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VideoDataV2 implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("configure")
	private String configure = null;

	/**
	 * Stream token
	 */
	@SerializedName("stream_token")
	private String streamToken = null;

	/**
	 * User token
	 */
	@SerializedName("utoken")
	private String utoken = null;

	/**
	 * Null becomes the text null; any newline in a value is followed by four spaces so the text
	 * stays aligned under its label.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	public VideoDataV2 configure(String configure) {
		this.configure = configure;
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && VideoDataV2.class == object.getClass()) {
			VideoDataV2 other = (VideoDataV2) object;
			// Compares configure, streamToken and utoken in order and returns false at the first
			// mismatch; the exact class match checked first means a VideoData is never equal to a
			// VideoDataV2.
			return !Objects.equals(this.configure, other.configure) ? false : (!Objects.equals(this.streamToken, other.streamToken) ? false : Objects.equals(this.utoken, other.utoken));
		} else {
			return false;
		}
	}

	public String getConfigure() {
		return this.configure;
	}

	public String getStreamToken() {
		return this.streamToken;
	}

	public String getUtoken() {
		return this.utoken;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.configure, this.streamToken, this.utoken });
	}

	public void setConfigure(String configure) {
		this.configure = configure;
	}

	public void setStreamToken(String streamToken) {
		this.streamToken = streamToken;
	}

	public void setUtoken(String utoken) {
		this.utoken = utoken;
	}

	public VideoDataV2 streamToken(String streamToken) {
		this.streamToken = streamToken;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class VideoDataV2 {\n");
		builder.append("    configure: ").append(this.toIndentedString(this.configure)).append("\n");
		builder.append("    streamToken: ").append(this.toIndentedString(this.streamToken)).append("\n");
		builder.append("    utoken: ").append(this.toIndentedString(this.utoken)).append("\n");
		builder.append("}");
		return builder.toString();
	}

	public VideoDataV2 utoken(String utoken) {
		this.utoken = utoken;
		return this;
	}
}
