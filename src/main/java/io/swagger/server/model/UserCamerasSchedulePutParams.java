/*
 * Holds an Integer stream value and three CameraSchedule objects that Gson maps to "stream",
 * "transmission", "recording" and "microphone". Callers fill it through setters or chained fluent
 * methods. equals and hashCode compare and hash all four fields, handing the schedules to
 * CameraSchedule's own methods. toString nests each schedule's text four spaces deeper through
 * toIndentedString.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserCamerasSchedulePutParams implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer so "no value" (null) is distinct from 0; with Gson's default settings a null
	 * stream is omitted from the output.
	 */
	@SerializedName("stream")
	private Integer stream = null;

	@SerializedName("transmission")
	private CameraSchedule transmission = null;

	@SerializedName("recording")
	private CameraSchedule recording = null;

	@SerializedName("microphone")
	private CameraSchedule microphone = null;

	public Integer getStream() {
		return stream;
	}

	public void setStream(Integer stream) {
		this.stream = stream;
	}

	public UserCamerasSchedulePutParams stream(Integer stream) {
		this.stream = stream;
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

	/**
	 * Stores the reference as given and returns this, so chained calls such as
	 * .stream(0).transmission(s) share s with the caller.
	 */
	public UserCamerasSchedulePutParams transmission(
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

	public UserCamerasSchedulePutParams recording(CameraSchedule recording) {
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

	public UserCamerasSchedulePutParams microphone(CameraSchedule microphone) {
		this.microphone = microphone;
		return this;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Exact class comparison keeps equals symmetric; an instance of a subclass with the same
		// fields still returns false.
		if (o == null || UserCamerasSchedulePutParams.class != o.getClass()) {
			return false;
		}
		UserCamerasSchedulePutParams userCamerasSchedulePutParams = (UserCamerasSchedulePutParams) o;
		return Objects.equals(this.stream,
				userCamerasSchedulePutParams.stream)
				&& Objects.equals(this.transmission,
						userCamerasSchedulePutParams.transmission)
				&& Objects.equals(this.recording,
						userCamerasSchedulePutParams.recording)
				&& Objects.equals(this.microphone,
						userCamerasSchedulePutParams.microphone);
	}

	@Override
	public int hashCode() {
		// Every field that equals compares is hashed here, so equal objects always share a hash;
		// all four null gives 923521.
		return Objects.hash(stream, transmission, recording, microphone);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class UserCamerasSchedulePutParams {\n");

		// Each field gets its own line indented four spaces, with null printed as "null", e.g. "
		// stream: 2" then "    transmission: null".
		sb.append("    stream: ").append(toIndentedString(stream)).append("\n");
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
		// A value without newlines is returned as its plain toString text.
		return o.toString().replace("\n", "\n    ");
	}
}
