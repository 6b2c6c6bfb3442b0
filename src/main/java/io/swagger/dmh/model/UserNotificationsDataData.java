/*
 * Wraps a nullable list of UserNotification items under the JSON key notifications_list. The list
 * starts as null and is created lazily by addNotificationsListItem, while the setter and the
 * fluent notificationsList method store the given list reference itself. equals, hashCode and
 * toString delegate to the list, so element order and element equality decide the result.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserNotificationsDataData implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("notifications_list")
	private List<UserNotification> notificationsList = null;

	private String toIndentedString(Object object) {
		return object == null ? "null" : object.toString().replace("\n", "\n    ");
	}

	/**
	 * Creates an empty ArrayList on first use so items can be appended before any list was set;
	 * after a list has been set, items go into that same list object.
	 */
	public UserNotificationsDataData addNotificationsListItem(UserNotification notification) {
		if (this.notificationsList == null) {
			this.notificationsList = new ArrayList<>();
		}

		this.notificationsList.add(notification);
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && UserNotificationsDataData.class == object.getClass()) {
			UserNotificationsDataData other = (UserNotificationsDataData) object;
			// Null equals only null, so an empty list is not equal to a null one.
			return Objects.equals(this.notificationsList, other.notificationsList);
		} else {
			return false;
		}
	}

	public List<UserNotification> getNotificationsList() {
		return this.notificationsList;
	}

	@Override
	public int hashCode() {
		return Objects.hash(new Object[] { this.notificationsList });
	}

	public UserNotificationsDataData notificationsList(List<UserNotification> notificationsList) {
		this.notificationsList = notificationsList;
		return this;
	}

	public void setNotificationsList(List<UserNotification> notificationsList) {
		this.notificationsList = notificationsList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("class UserNotificationsDataData {\n");
		builder.append("    notificationsList: ").append(this.toIndentedString(this.notificationsList)).append("\n");
		builder.append("}");
		return builder.toString();
	}
}
