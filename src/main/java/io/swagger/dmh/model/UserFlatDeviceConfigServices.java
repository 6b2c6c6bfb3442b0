/*
 * Holds two nullable Boolean switches for phone and SIP call redirection, mapped by Gson to the
 * JSON keys phone_redirect and sip_redirect. Values can be set through plain setters or through
 * the fluent methods that return this for chaining. Equality, hashing and the text form all use
 * both fields, so two instances with the same pair of values, nulls included, are equal and hash
 * alike.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserFlatDeviceConfigServices implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Enable redirection of Phone call
	 */
	@SerializedName("phone_redirect")
	private Boolean phoneRedirect = null;

	/**
	 * Enable redirection of SIP call
	 */
	@SerializedName("sip_redirect")
	private Boolean sipRedirect = null;

	/**
	 * Indents every line after the first by four spaces so a multi-line value nests under its
	 * label in toString; null prints as the word null.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserFlatDeviceConfigServices.class == object.getClass()) {
			UserFlatDeviceConfigServices other = (UserFlatDeviceConfigServices) object;
			// Returns false at the first differing field, checking phoneRedirect before
			// sipRedirect; null equals only null.
			return !Objects.equals(this.phoneRedirect, other.phoneRedirect) ? false : Objects.equals(this.sipRedirect, other.sipRedirect);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.phoneRedirect, this.sipRedirect });
	}

	public Boolean isPhoneRedirect() {
		return this.phoneRedirect;
	}

	public Boolean isSipRedirect() {
		return this.sipRedirect;
	}

	public UserFlatDeviceConfigServices phoneRedirect(Boolean phoneRedirect) {
		this.phoneRedirect = phoneRedirect;
		return this;
	}

	public void setPhoneRedirect(Boolean phoneRedirect) {
		this.phoneRedirect = phoneRedirect;
	}

	public void setSipRedirect(Boolean sipRedirect) {
		this.sipRedirect = sipRedirect;
	}

	public UserFlatDeviceConfigServices sipRedirect(Boolean sipRedirect) {
		this.sipRedirect = sipRedirect;
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserFlatDeviceConfigServices {\n");
		builder.append("    phoneRedirect: ").append(this.toIndentedString(this.phoneRedirect)).append("\n");
		builder.append("    sipRedirect: ").append(this.toIndentedString(this.sipRedirect)).append("\n");
		builder.append("}");
		return builder.toString();
	}
}
