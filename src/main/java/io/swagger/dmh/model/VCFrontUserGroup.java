/*
 * Represents an account entry for a user group: a list of address strings, an external account
 * code, an ownership flag and a name, mapped by Gson to addresses, external_account_code, is_owned
 * and name. The address list can be replaced whole or grown one item at a time through
 * addAddressesItem, which creates it when absent. All fields take part in equals, hashCode and
 * toString, in the order addresses, externalAccountCode, isOwned, name.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VCFrontUserGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("addresses")
	private List<String> addresses = null;

	/**
	 * An external code of the account
	 */
	@SerializedName("external_account_code")
	private String externalAccountCode = null;

	/**
	 * Is an account owned by this user group
	 */
	@SerializedName("is_owned")
	private Boolean isOwned = null;

	/**
	 * Name of account
	 */
	@SerializedName("name")
	private String name = null;

	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	/**
	 * Starts a new ArrayList when addresses is null; otherwise appends to whatever list is held,
	 * including one passed to addresses or setAddresses.
	 */
	public VCFrontUserGroup addAddressesItem(String address) {
		if (this.addresses == null) {
			this.addresses = new ArrayList<>();
		}

		this.addresses.add(address);
		return this;
	}

	public VCFrontUserGroup addresses(List<String> addresses) {
		this.addresses = addresses;
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && VCFrontUserGroup.class == object.getClass()) {
			VCFrontUserGroup other = (VCFrontUserGroup) object;
			// Checks the four fields in turn and returns false at the first mismatch; address
			// lists must hold equal strings in the same order.
			return !Objects.equals(this.addresses, other.addresses) ? false : (!Objects.equals(this.externalAccountCode, other.externalAccountCode) ? false : (!Objects.equals(this.isOwned, other.isOwned) ? false : Objects.equals(this.name, other.name)));
		} else {
			return false;
		}
	}

	public VCFrontUserGroup externalAccountCode(String externalAccountCode) {
		this.externalAccountCode = externalAccountCode;
		return this;
	}

	public List<String> getAddresses() {
		return this.addresses;
	}

	public String getExternalAccountCode() {
		return this.externalAccountCode;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.addresses, this.externalAccountCode, this.isOwned, this.name });
	}

	/**
	 * The getter for isOwned is named isIsOwned and returns the Boolean unchanged, so it is null
	 * until a value is set or read from JSON.
	 */
	public Boolean isIsOwned() {
		return this.isOwned;
	}

	public VCFrontUserGroup isOwned(Boolean isOwned) {
		this.isOwned = isOwned;
		return this;
	}

	public VCFrontUserGroup name(String name) {
		this.name = name;
		return this;
	}

	public void setAddresses(List<String> addresses) {
		this.addresses = addresses;
	}

	public void setExternalAccountCode(String externalAccountCode) {
		this.externalAccountCode = externalAccountCode;
	}

	public void setIsOwned(Boolean isOwned) {
		this.isOwned = isOwned;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class VCFrontUserGroup {\n");
		builder.append("    addresses: ").append(this.toIndentedString(this.addresses)).append("\n");
		builder.append("    externalAccountCode: ").append(this.toIndentedString(this.externalAccountCode)).append("\n");
		builder.append("    isOwned: ").append(this.toIndentedString(this.isOwned)).append("\n");
		builder.append("    name: ").append(this.toIndentedString(this.name)).append("\n");
		builder.append("}");
		return builder.toString();
	}
}
