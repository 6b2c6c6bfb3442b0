/*
 * Holds three optional on/off flags for the camera move, license plate and face detectors, which
 * Gson maps to the JSON keys ending in "_detection_enabled". Each flag is a Boolean with three
 * states (null, true or false). With Gson's default settings null flags are omitted on output, so
 * only flags that were set appear in the JSON. The getters use the "is" prefix, but Gson reads the
 * fields directly, so the JSON keys come only from @SerializedName. equals, hashCode and toString
 * cover all three flags.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasServersideDetectorPatchParams implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as null, meaning "not given", which is not the same as false.
	 */
	@SerializedName("camera_move_detection_enabled")
	private Boolean cameraMoveDetectionEnabled = null;

	@SerializedName("license_plate_detection_enabled")
	private Boolean licensePlateDetectionEnabled = null;

	@SerializedName("face_detection_enabled")
	private Boolean faceDetectionEnabled = null;

	/**
	 * Turn on/off server-side camera move detector.
	 * 
	 * @return cameraMoveDetectionEnabled
	 **/
	public Boolean isCameraMoveDetectionEnabled() {
		return cameraMoveDetectionEnabled;
	}

	public void setCameraMoveDetectionEnabled(
			Boolean cameraMoveDetectionEnabled) {
		this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
	}

	/**
	 * Returns this, so several flags can be set in one chain, e.g.
	 * .cameraMoveDetectionEnabled(true).faceDetectionEnabled(false).
	 */
	public UserCamerasServersideDetectorPatchParams cameraMoveDetectionEnabled(
			Boolean cameraMoveDetectionEnabled) {
		this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
		return this;
	}

	/**
	 * Turn on/off server-side license plate detector.
	 * 
	 * @return licensePlateDetectionEnabled
	 **/
	public Boolean isLicensePlateDetectionEnabled() {
		return licensePlateDetectionEnabled;
	}

	public void setLicensePlateDetectionEnabled(
			Boolean licensePlateDetectionEnabled) {
		this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
	}

	public UserCamerasServersideDetectorPatchParams licensePlateDetectionEnabled(
			Boolean licensePlateDetectionEnabled) {
		this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
		return this;
	}

	/**
	 * Turn on/off server-side face detector.
	 * 
	 * @return faceDetectionEnabled
	 **/
	public Boolean isFaceDetectionEnabled() {
		return faceDetectionEnabled;
	}

	public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
		this.faceDetectionEnabled = faceDetectionEnabled;
	}

	public UserCamerasServersideDetectorPatchParams faceDetectionEnabled(
			Boolean faceDetectionEnabled) {
		this.faceDetectionEnabled = faceDetectionEnabled;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || UserCamerasServersideDetectorPatchParams.class != o.getClass()) {
			return false;
		}
		UserCamerasServersideDetectorPatchParams userCamerasServersideDetectorPatchParams = (UserCamerasServersideDetectorPatchParams) o;
		// Objects.equals separates null from false, so an unset flag never matches one that was
		// explicitly turned off.
		return Objects.equals(this.cameraMoveDetectionEnabled,
				userCamerasServersideDetectorPatchParams.cameraMoveDetectionEnabled)
				&& Objects
						.equals(this.licensePlateDetectionEnabled,
								userCamerasServersideDetectorPatchParams.licensePlateDetectionEnabled)
				&& Objects
						.equals(this.faceDetectionEnabled,
								userCamerasServersideDetectorPatchParams.faceDetectionEnabled);
	}

	@Override
	public int hashCode() {
		// Boolean hashes are 1231 for true and 1237 for false; with only the face flag true the
		// result is 31*(31*(31*1+0)+0)+1231 = 31022.
		return Objects.hash(cameraMoveDetectionEnabled,
				licensePlateDetectionEnabled, faceDetectionEnabled);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasServersideDetectorPatchParams {\n");

		// Prints each flag as true, false or null on its own indented line.
		sb.append("    cameraMoveDetectionEnabled: ")
				.append(toIndentedString(cameraMoveDetectionEnabled))
				.append("\n");
		sb.append("    licensePlateDetectionEnabled: ")
				.append(toIndentedString(licensePlateDetectionEnabled))
				.append("\n");
		sb.append("    faceDetectionEnabled: ")
				.append(toIndentedString(faceDetectionEnabled)).append("\n");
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
		// Boolean values contain no newline, so here this only turns null into "null".
		return o.toString().replace("\n", "\n    ");
	}
}
