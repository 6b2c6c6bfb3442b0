/*
 * Describes a user profile as an email, a profile id and a list of Flat objects, bound by Gson to
 * the keys email, profile_id and flats_list. The flats list is null until set or until
 * addFlatsListItem creates it. Each field has a getter, setter and fluent method returning this,
 * and equals and hashCode both use email, flatsList and profileId, so two profiles match only when
 * all three, including list order, match.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
* User profile data
*/
public class UserProfileResponseDataProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * User email
	 */
	@SerializedName("email")
	private String email = null;

	@SerializedName("flats_list")
	private List<Flat> flatsList = null;

	/**
	 * User profile id
	 */
	@SerializedName("profile_id")
	private Integer profileId = null;

	/**
	 * Nested Flat output in toString gets an extra four spaces on each continuation line; null
	 * prints as null.
	 */
	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	/**
	 * Allocates the ArrayList lazily on the first add, so a profile built only with adds never
	 * holds a null list afterwards.
	 */
	public UserProfileResponseDataProfile addFlatsListItem(Flat flat) {
		if (this.flatsList == null) {
			this.flatsList = new ArrayList<>();
		}

		this.flatsList.add(flat);
		return this;
	}

	public UserProfileResponseDataProfile email(String email) {
		this.email = email;
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserProfileResponseDataProfile.class == object.getClass()) {
			UserProfileResponseDataProfile other = (UserProfileResponseDataProfile) object;
			return !Objects.equals(this.email, other.email) ? false : (!Objects.equals(this.flatsList, other.flatsList) ? false : Objects.equals(this.profileId, other.profileId));
		} else {
			return false;
		}
	}

	/**
	 * Stores the caller's list itself, so later changes to that list are visible here and in
	 * equals and hashCode.
	 */
	public UserProfileResponseDataProfile flatsList(List<Flat> flatsList) {
		this.flatsList = flatsList;
		return this;
	}

	public String getEmail() {
		return this.email;
	}

	public List<Flat> getFlatsList() {
		return this.flatsList;
	}

	public Integer getProfileId() {
		return this.profileId;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.email, this.flatsList, this.profileId });
	}

	public UserProfileResponseDataProfile profileId(Integer profileId) {
		this.profileId = profileId;
		return this;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFlatsList(List<Flat> flatsList) {
		this.flatsList = flatsList;
	}

	public void setProfileId(Integer profileId) {
		this.profileId = profileId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserProfileResponseDataProfile {\n");
		builder.append("    email: ").append(this.toIndentedString(this.email)).append("\n");
		builder.append("    flatsList: ").append(this.toIndentedString(this.flatsList)).append("\n");
		builder.append("    profileId: ").append(this.toIndentedString(this.profileId)).append("\n");
		builder.append("}");
		return builder.toString();
	}
}
