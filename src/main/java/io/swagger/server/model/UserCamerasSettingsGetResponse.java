/*
 * Holds a status string and a nested CameraSettings object, which Gson maps to "status" and
 * "settings". Status defaults to "ok", while settings starts as null. equals and hashCode use both
 * fields, and toString nests the settings text through toIndentedString.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasSettingsGetResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("status")
	private String status = "ok";

	@SerializedName("settings")
	private CameraSettings settings = null;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public UserCamerasSettingsGetResponse status(String status) {
		this.status = status;
		return this;
	}

	/**
	 * Get settings
	 * 
	 * @return settings
	 **/
	public CameraSettings getSettings() {
		return settings;
	}

	public void setSettings(CameraSettings settings) {
		this.settings = settings;
	}

	public UserCamerasSettingsGetResponse settings(CameraSettings settings) {
		this.settings = settings;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || UserCamerasSettingsGetResponse.class != o.getClass()) {
			return false;
		}
		UserCamerasSettingsGetResponse userCamerasSettingsGetResponse = (UserCamerasSettingsGetResponse) o;
		// Because of the "ok" default, a new instance is not equal to one whose status was set to
		// null.
		return Objects.equals(this.status,
				userCamerasSettingsGetResponse.status)
				&& Objects.equals(this.settings,
						userCamerasSettingsGetResponse.settings);
	}

	@Override
	public int hashCode() {
		// With the defaults ("ok" hashes to 3548 and settings is null) this gives 31*(31*1+3548)+0
		// = 110949.
		return Objects.hash(status, settings);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasSettingsGetResponse {\n");

		sb.append("    status: ").append(toIndentedString(status)).append("\n");
		sb.append("    settings: ").append(toIndentedString(settings))
				.append("\n");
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
		// This keeps each line of a multi-line CameraSettings text four spaces deeper, under
		// "settings:".
		return o.toString().replace("\n", "\n    ");
	}
}
