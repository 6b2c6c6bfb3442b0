/*
 * Carries a serial string, an offset and a camera group id, which Gson reads from and writes to
 * JSON under the keys "serial", "offset" and "camera_group_id". Each value has a getter, a plain
 * setter and a fluent method that returns this so calls can chain. equals, hashCode and toString
 * all read the same three fields, so equal objects always hash alike.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasRegistrationBySerialParams implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Fields start as null; Gson leaves a field null when its key is absent, and with Gson's
	 * default settings a null field is omitted on output.
	 */
	@SerializedName("serial")
	private String serial = null;

	@SerializedName("offset")
	private Integer offset = null;

	@SerializedName("camera_group_id")
	private Integer cameraGroupId = null;

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public UserCamerasRegistrationBySerialParams serial(String serial) {
		this.serial = serial;
		return this;
	}

	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public UserCamerasRegistrationBySerialParams offset(Integer offset) {
		this.offset = offset;
		return this;
	}

	public Integer getCameraGroupId() {
		return cameraGroupId;
	}

	public void setCameraGroupId(Integer cameraGroupId) {
		this.cameraGroupId = cameraGroupId;
	}

	public UserCamerasRegistrationBySerialParams cameraGroupId(
			Integer cameraGroupId) {
		this.cameraGroupId = cameraGroupId;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Comparing exact classes instead of using instanceof means a subclass instance never
		// equals this class, which keeps equals symmetric.
		if (o == null || UserCamerasRegistrationBySerialParams.class != o.getClass()) {
			return false;
		}
		UserCamerasRegistrationBySerialParams userCamerasRegistrationBySerialParams = (UserCamerasRegistrationBySerialParams) o;
		return Objects.equals(this.serial,
				userCamerasRegistrationBySerialParams.serial)
				&& Objects.equals(this.offset,
						userCamerasRegistrationBySerialParams.offset)
				&& Objects.equals(this.cameraGroupId,
						userCamerasRegistrationBySerialParams.cameraGroupId);
	}

	@Override
	public int hashCode() {
		// This hashes the same fields that equals compares; with all three null it gives
		// 31*(31*(31*1+0)+0)+0 = 29791.
		return Objects.hash(serial, offset, cameraGroupId);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasRegistrationBySerialParams {\n");

		sb.append("    serial: ").append(toIndentedString(serial))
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
		// For example, "a\nb" becomes "a\n    b", so a multi-line value stays aligned under its
		// label.
		return o.toString().replace("\n", "\n    ");
	}
}
