/*
 * Models a user group as four nullable values, id, ownerId, ownerPassword and vcFrontId, each
 * bound by Gson to a snake_case JSON key. Every field has a getter, a void setter and a fluent
 * method returning this, so a group can be built as new UserGroup().id(1).ownerId(2). equals
 * compares all four fields and hashCode hashes the same four, keeping the two consistent.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * User groups id
	 */
	@SerializedName("id")
	private Integer id = null;

	/**
	 * User group owner id
	 */
	@SerializedName("owner_id")
	private Integer ownerId = null;

	/**
	 * User group owner password
	 */
	@SerializedName("owner_password")
	private String ownerPassword = null;

	/**
	 * User group VC Front devices id
	 */
	@SerializedName("vc_front_id")
	private Integer vcFrontId = null;

	/**
	 * Turns null into the text null and indents continuation lines of a value by four spaces for
	 * toString.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserGroup.class == object.getClass()) {
			UserGroup other = (UserGroup) object;
			// The nested conditionals stop at the first field that differs, checking id, ownerId,
			// ownerPassword and vcFrontId in that order; two groups with all four fields null are
			// equal.
			return !Objects.equals(this.id, other.id) ? false : (!Objects.equals(this.ownerId, other.ownerId) ? false
					: (!Objects.equals(this.ownerPassword, other.ownerPassword) ? false
							: Objects.equals(this.vcFrontId, other.vcFrontId)));
		} else {
			return false;
		}
	}

	public Integer getId() {
		return this.id;
	}

	public Integer getOwnerId() {
		return this.ownerId;
	}

	public String getOwnerPassword() {
		return this.ownerPassword;
	}

	public Integer getVcFrontId() {
		return this.vcFrontId;
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal groups always get equal hash
		// codes.
		return Objects.hash(new Object[] { this.id, this.ownerId, this.ownerPassword, this.vcFrontId });
	}

	public UserGroup id(Integer id) {
		this.id = id;
		return this;
	}

	public UserGroup ownerId(Integer ownerId) {
		this.ownerId = ownerId;
		return this;
	}

	public UserGroup ownerPassword(String ownerPassword) {
		this.ownerPassword = ownerPassword;
		return this;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerPassword(String ownerPassword) {
		this.ownerPassword = ownerPassword;
	}

	public void setVcFrontId(Integer vcFrontId) {
		this.vcFrontId = vcFrontId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserGroup {\n");
		builder.append("    id: ").append(this.toIndentedString(this.id)).append("\n");
		builder.append("    ownerId: ").append(this.toIndentedString(this.ownerId)).append("\n");
		builder.append("    ownerPassword: ").append(this.toIndentedString(this.ownerPassword)).append("\n");
		builder.append("    vcFrontId: ").append(this.toIndentedString(this.vcFrontId)).append("\n");
		builder.append("}");
		return builder.toString();
	}

	public UserGroup vcFrontId(Integer vcFrontId) {
		this.vcFrontId = vcFrontId;
		return this;
	}
}
