/*
 * Wraps a single UserProfileResponseDataProfile under the JSON key profile, so Gson can read a
 * body that holds the profile one level down. The profile is set by the setter or by the chaining
 * profile method, and equals, hashCode and toString delegate to it.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserProfileResponseData implements Serializable {

	private static final long serialVersionUID = 1;

	@SerializedName("profile")
	private UserProfileResponseDataProfile profile = null;

	/**
	 * Indents the profile's multi-line toString output by four spaces so it nests inside this
	 * object's text; a null profile prints as null.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserProfileResponseData.class == object.getClass()) {
			UserProfileResponseData other = (UserProfileResponseData) object;
			return Objects.equals(this.profile, other.profile);
		} else {
			return false;
		}
	}

	public UserProfileResponseDataProfile getProfile() {
		return this.profile;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.profile });
	}

	public UserProfileResponseData profile(UserProfileResponseDataProfile profile) {
		this.profile = profile;
		return this;
	}

	public void setProfile(UserProfileResponseDataProfile profile) {
		this.profile = profile;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserProfileResponseData {\n");
		builder.append("    profile: ").append(this.toIndentedString(this.profile)).append("\n");
		builder.append("}");
		return builder.toString();
	}
}
