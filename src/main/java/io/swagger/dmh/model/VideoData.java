/*
 * Holds four strings that describe video access: a camera id, a configure value and two tokens,
 * bound by Gson to camera_uid, configure, stream_token and utoken. Each has a getter, setter and
 * fluent method that returns this, so values can be chained as new
 * VideoData().cameraUid(a).streamToken(b). equals and hashCode cover all four strings, and
 * toString prints them one per line in the same order.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VideoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Camera ID
	 */
	@SerializedName("camera_uid")
	private String cameraUid = null;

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
	 * Returns the text null for null and pads continuation lines by four spaces; a value without
	 * newlines comes back unchanged.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	public VideoData cameraUid(String cameraUid) {
		this.cameraUid = cameraUid;
		return this;
	}

	public VideoData configure(String configure) {
		this.configure = configure;
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && VideoData.class == object.getClass()) {
			VideoData other = (VideoData) object;
			// Equal only when all four strings match, checked in declaration order; a null field
			// matches only another null.
			return !Objects.equals(this.cameraUid, other.cameraUid) ? false : (!Objects.equals(this.configure, other.configure) ? false : (!Objects.equals(this.streamToken, other.streamToken) ? false : Objects.equals(this.utoken, other.utoken)));
		} else {
			return false;
		}
	}

	public String getCameraUid() {
		return this.cameraUid;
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
		// Hashes the same fields equals compares, in the same order, so equal objects share a hash
		// code.
		return Objects.hash(new Object[] { this.cameraUid, this.configure, this.streamToken, this.utoken });
	}

	public void setCameraUid(String cameraUid) {
		this.cameraUid = cameraUid;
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

	public VideoData streamToken(String streamToken) {
		this.streamToken = streamToken;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class VideoData {\n");
		builder.append("    cameraUid: ").append(this.toIndentedString(this.cameraUid)).append("\n");
		builder.append("    configure: ").append(this.toIndentedString(this.configure)).append("\n");
		builder.append("    streamToken: ").append(this.toIndentedString(this.streamToken)).append("\n");
		builder.append("    utoken: ").append(this.toIndentedString(this.utoken)).append("\n");
		builder.append("}");
		return builder.toString();
	}

	public VideoData utoken(String utoken) {
		this.utoken = utoken;
		return this;
	}
}
