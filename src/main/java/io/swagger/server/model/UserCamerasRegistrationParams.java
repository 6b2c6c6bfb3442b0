/*
 * Holds an attach hash string, an offset and a camera group id, which Gson maps to the JSON keys
 * "attach_hash", "offset" and "camera_group_id". Values are set either through setters or through
 * fluent methods that return this for chaining. equals and hashCode cover all three fields, and
 * toString prints one indented line per field.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasRegistrationParams implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This starts as null and stays null if the JSON has no "attach_hash" key; Gson's default
	 * output then leaves the key out.
	 */
	@SerializedName("attach_hash")
	private String attachHash = null;

	@SerializedName("offset")
	private Integer offset = null;

	@SerializedName("camera_group_id")
	private Integer cameraGroupId = null;

	public String getAttachHash() {
		return attachHash;
	}

	public void setAttachHash(String attachHash) {
		this.attachHash = attachHash;
	}

	/**
	 * Returns this so a whole object can be built in one expression, e.g. new
	 * UserCamerasRegistrationParams().attachHash("h").offset(0).cameraGroupId(5).
	 */
	public UserCamerasRegistrationParams attachHash(String attachHash) {
		this.attachHash = attachHash;
		return this;
	}

	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public UserCamerasRegistrationParams offset(Integer offset) {
		this.offset = offset;
		return this;
	}

	public Integer getCameraGroupId() {
		return cameraGroupId;
	}

	public void setCameraGroupId(Integer cameraGroupId) {
		this.cameraGroupId = cameraGroupId;
	}

	public UserCamerasRegistrationParams cameraGroupId(Integer cameraGroupId) {
		this.cameraGroupId = cameraGroupId;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// An exact class check means an instance of any subclass compares unequal even when all
		// its fields match.
		if (o == null || UserCamerasRegistrationParams.class != o.getClass()) {
			return false;
		}
		UserCamerasRegistrationParams userCamerasRegistrationParams = (UserCamerasRegistrationParams) o;
		return Objects.equals(this.attachHash,
				userCamerasRegistrationParams.attachHash)
				&& Objects.equals(this.offset,
						userCamerasRegistrationParams.offset)
				&& Objects.equals(this.cameraGroupId,
						userCamerasRegistrationParams.cameraGroupId);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals; two objects with nothing set both hash to 29791.
		return Objects.hash(attachHash, offset, cameraGroupId);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasRegistrationParams {\n");

		sb.append("    attachHash: ").append(toIndentedString(attachHash))
				.append("\n");
		sb.append("    offset: ").append(toIndentedString(offset))
				.append("\n");
		sb.append("    cameraGroupId: ")
				.append(toIndentedString(cameraGroupId)).append("\n");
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
		// Only embedded newlines are replaced, so a single-line value such as an Integer prints
		// unchanged.
		return o.toString().replace("\n", "\n    ");
	}
}
