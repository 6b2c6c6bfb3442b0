/*
 * Holds a status string and three CameraSchedule objects that Gson maps to the JSON keys "status",
 * "transmission", "recording" and "microphone". The schedules are nested objects: equals and
 * hashCode pass them to CameraSchedule's own equals and hashCode through Objects, and toString
 * puts their multi-line text inside its own output via toIndentedString. Every field starts as
 * null and is changed only through its setter or fluent method.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasScheduleGetResponse implements Serializable {
	/**
	 * Java serialization compares this number when reading an instance back, so changing it makes
	 * earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("status")
	private String status = null;

	/**
	 * Setters store the given CameraSchedule reference itself, so later changes to that schedule
	 * object also show through this response.
	 */
	@SerializedName("transmission")
	private CameraSchedule transmission = null;

	@SerializedName("recording")
	private CameraSchedule recording = null;

	@SerializedName("microphone")
	private CameraSchedule microphone = null;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public UserCamerasScheduleGetResponse status(String status) {
		this.status = status;
		return this;
	}

	/**
	 * Get transmission
	 * 
	 * @return transmission
	 **/
	public CameraSchedule getTransmission() {
		return transmission;
	}

	public void setTransmission(CameraSchedule transmission) {
		this.transmission = transmission;
	}

	public UserCamerasScheduleGetResponse transmission(
			CameraSchedule transmission) {
		this.transmission = transmission;
		return this;
	}

	/**
	 * Get recording
	 * 
	 * @return recording
	 **/
	public CameraSchedule getRecording() {
		return recording;
	}

	public void setRecording(CameraSchedule recording) {
		this.recording = recording;
	}

	public UserCamerasScheduleGetResponse recording(CameraSchedule recording) {
		this.recording = recording;
		return this;
	}

	/**
	 * Get microphone
	 * 
	 * @return microphone
	 **/
	public CameraSchedule getMicrophone() {
		return microphone;
	}

	public void setMicrophone(CameraSchedule microphone) {
		this.microphone = microphone;
	}

	public UserCamerasScheduleGetResponse microphone(CameraSchedule microphone) {
		this.microphone = microphone;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || UserCamerasScheduleGetResponse.class != o.getClass()) {
			return false;
		}
		UserCamerasScheduleGetResponse userCamerasScheduleGetResponse = (UserCamerasScheduleGetResponse) o;
		// Whether two responses are equal depends on CameraSchedule's equals for the three
		// schedule fields; Objects.equals treats two nulls as equal.
		return Objects.equals(this.status,
				userCamerasScheduleGetResponse.status)
				&& Objects.equals(this.transmission,
						userCamerasScheduleGetResponse.transmission)
				&& Objects.equals(this.recording,
						userCamerasScheduleGetResponse.recording)
				&& Objects.equals(this.microphone,
						userCamerasScheduleGetResponse.microphone);
	}

	@Override
	public int hashCode() {
		// With all four fields null this is 31^4 = 923521; each non-null schedule contributes its
		// own hashCode.
		return Objects.hash(status, transmission, recording, microphone);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasScheduleGetResponse {\n");

		sb.append("    status: ").append(toIndentedString(status)).append("\n");
		// A schedule's toString may span several lines; toIndentedString shifts each following
		// line right by four spaces so it stays nested under "transmission:".
		sb.append("    transmission: ").append(toIndentedString(transmission))
				.append("\n");
		sb.append("    recording: ").append(toIndentedString(recording))
				.append("\n");
		sb.append("    microphone: ").append(toIndentedString(microphone))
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
		// Example: "{\n x\n}" becomes "{\n     x\n    }", so the closing brace lines up with the
		// field label.
		return o.toString().replace("\n", "\n    ");
	}
}
