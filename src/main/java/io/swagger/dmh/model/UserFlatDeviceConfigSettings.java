/*
 * Carries one nullable Boolean that tells whether call redirection is allowed, mapped by Gson to
 * the JSON key allow_call_redirect. It can be set by the setter or by the chaining method, and
 * equals, hashCode and toString all rest on that single field.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserFlatDeviceConfigSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Is allow calls redirect
	 */
	@SerializedName("allow_call_redirect")
	private Boolean allowCallRedirect = null;

	/**
	 * Used by toString: null becomes the text null, and each newline in a value is followed by
	 * four spaces so nested output stays indented.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	public UserFlatDeviceConfigSettings allowCallRedirect(Boolean allowCallRedirect) {
		this.allowCallRedirect = allowCallRedirect;
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserFlatDeviceConfigSettings.class == object.getClass()) {
			UserFlatDeviceConfigSettings other = (UserFlatDeviceConfigSettings) object;
			return Objects.equals(this.allowCallRedirect, other.allowCallRedirect);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.allowCallRedirect });
	}

	public Boolean isAllowCallRedirect() {
		return this.allowCallRedirect;
	}

	public void setAllowCallRedirect(Boolean allowCallRedirect) {
		this.allowCallRedirect = allowCallRedirect;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserFlatDeviceConfigSettings {\n");
		builder.append("    allowCallRedirect: ").append(this.toIndentedString(this.allowCallRedirect)).append("\n");
		builder.append("}");
		return builder.toString();
	}
}
