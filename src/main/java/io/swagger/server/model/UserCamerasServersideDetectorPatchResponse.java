/*
 * Holds the reported state of three server-side detectors (camera move, license plate and face),
 * which Gson reads from the keys "camera_move_detection_enabled",
 * "license_plate_detection_enabled" and "face_detection_enabled". Each flag is a Boolean, so a key
 * missing from the JSON leaves that flag null rather than false. The class has the same fields and
 * keys as the matching params type, but they are separate classes, and equals never treats an
 * instance of one as equal to the other. Setters and fluent methods fill the flags, and equals,
 * hashCode and toString read all three.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasServersideDetectorPatchResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when the JSON has no matching key; callers must check for null before unboxing.
	 */
	@SerializedName("camera_move_detection_enabled")
	private Boolean cameraMoveDetectionEnabled = null;

	@SerializedName("license_plate_detection_enabled")
	private Boolean licensePlateDetectionEnabled = null;

	@SerializedName("face_detection_enabled")
	private Boolean faceDetectionEnabled = null;

	/**
	 * Status of server-side camera move detector.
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

	public UserCamerasServersideDetectorPatchResponse cameraMoveDetectionEnabled(
			Boolean cameraMoveDetectionEnabled) {
		this.cameraMoveDetectionEnabled = cameraMoveDetectionEnabled;
		return this;
	}

	/**
	 * Status of server-side license plate detector.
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

	/**
	 * Returns this for chaining; the other two flags keep their current values.
	 */
	public UserCamerasServersideDetectorPatchResponse licensePlateDetectionEnabled(
			Boolean licensePlateDetectionEnabled) {
		this.licensePlateDetectionEnabled = licensePlateDetectionEnabled;
		return this;
	}

	/**
	 * Status of server-side face detector.
	 * 
	 * @return faceDetectionEnabled
	 **/
	public Boolean isFaceDetectionEnabled() {
		return faceDetectionEnabled;
	}

	public void setFaceDetectionEnabled(Boolean faceDetectionEnabled) {
		this.faceDetectionEnabled = faceDetectionEnabled;
	}

	public UserCamerasServersideDetectorPatchResponse faceDetectionEnabled(
			Boolean faceDetectionEnabled) {
		this.faceDetectionEnabled = faceDetectionEnabled;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// The exact class check rejects other types, including the params class that has the same
		// three fields.
		if (o == null || UserCamerasServersideDetectorPatchResponse.class != o.getClass()) {
			return false;
		}
		UserCamerasServersideDetectorPatchResponse userCamerasServersideDetectorPatchResponse = (UserCamerasServersideDetectorPatchResponse) o;
		return Objects.equals(this.cameraMoveDetectionEnabled,
				userCamerasServersideDetectorPatchResponse.cameraMoveDetectionEnabled)
				&& Objects
						.equals(this.licensePlateDetectionEnabled,
								userCamerasServersideDetectorPatchResponse.licensePlateDetectionEnabled)
				&& Objects
						.equals(this.faceDetectionEnabled,
								userCamerasServersideDetectorPatchResponse.faceDetectionEnabled);
	}

	@Override
	public int hashCode() {
		// Hashes the three flags in declaration order; with only the camera move flag false the
		// result is 31*(31*(31*1+1237)+0)+0 = 1218548.
		return Objects.hash(cameraMoveDetectionEnabled,
				licensePlateDetectionEnabled, faceDetectionEnabled);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasServersideDetectorPatchResponse {\n");

		// Each flag is printed on its own line as true, false or null.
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
		// With only Boolean fields, this call just maps null to "null" and returns other values
		// unchanged.
		return o.toString().replace("\n", "\n    ");
	}
}
