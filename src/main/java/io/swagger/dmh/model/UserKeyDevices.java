/*
 * Pairs a Long id with a status drawn from a fixed set of five states, exchanged as JSON through
 * Gson. The nested StatusEnum keeps each state's wire string, and its Adapter, attached by the
 * JsonAdapter annotation, reads and writes that string instead of the constant name. Reading
 * passes the JSON text to fromValue, which maps it back to a constant or to null when nothing
 * matches.
 */
package io.swagger.dmh.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public class UserKeyDevices implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	private Long id = null;

	/**
	 * Status of key devices
	 */
	@SerializedName("status")
	private UserKeyDevices.StatusEnum status = null;

	/**
	 * Prints null as null and indents each following line of a value by four spaces.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserKeyDevices.class == object.getClass()) {
			UserKeyDevices other = (UserKeyDevices) object;
			// Two instances are equal only when both id and status match; enum constants compare
			// by identity.
			return !Objects.equals(this.id, other.id) ? false : Objects.equals(this.status, other.status);
		} else {
			return false;
		}
	}

	public Long getId() {
		return this.id;
	}

	public UserKeyDevices.StatusEnum getStatus() {
		return this.status;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.id, this.status });
	}

	public UserKeyDevices id(Long id) {
		this.id = id;
		return this;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setStatus(UserKeyDevices.StatusEnum status) {
		this.status = status;
	}

	public UserKeyDevices status(UserKeyDevices.StatusEnum status) {
		this.status = status;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserKeyDevices {\n");
		builder.append("    id: ").append(this.toIndentedString(this.id)).append("\n");
		builder.append("    status: ").append(this.toIndentedString(this.status)).append("\n");
		builder.append("}");
		return builder.toString();
	}

	/**
	 * Status of key devices
	 */
	@JsonAdapter(UserKeyDevices.StatusEnum.Adapter.class)
	public static enum StatusEnum {
		/**
		 * Each constant carries its lowercase JSON string; Adapter writes getValue, so a LOADED
		 * status goes out as loaded.
		 */
		NOT_RECORDED("not_recorded"), PENDING_LOADING("pending_loading"), LOADED("loaded"),
		PENDING_DELETING("pending_deleting"), NOT_SUPPORTED("not_supported");

		private String value;

		private StatusEnum(String value) {
			this.value = value;
		}

		/**
		 * Scans the constants in declaration order and returns the first whose value equals text
		 * exactly, case included; for example pending_deleting yields PENDING_DELETING, while
		 * Loaded or null yields null.
		 */
		public static UserKeyDevices.StatusEnum fromValue(String text) {
			UserKeyDevices.StatusEnum[] statuses = values();
			int count = statuses.length;

			for (int index = 0; index < count; ++index) {
				UserKeyDevices.StatusEnum status = statuses[index];
				if (String.valueOf(status.value).equals(text)) {
					return status;
				}
			}

			return null;
		}

		public String getValue() {
			return this.value;
		}

		@Override
		public String toString() {
			return String.valueOf(this.value);
		}

		public static class Adapter extends TypeAdapter<UserKeyDevices.StatusEnum> {

			@Override
			public UserKeyDevices.StatusEnum read(JsonReader reader) throws IOException {
				// An unknown status string in JSON becomes a null status rather than an error.
				return UserKeyDevices.StatusEnum.fromValue(String.valueOf(reader.nextString()));
			}

			@Override
			public void write(JsonWriter writer, UserKeyDevices.StatusEnum status) throws IOException {
				writer.value(status.getValue());
			}
		}
	}
}
