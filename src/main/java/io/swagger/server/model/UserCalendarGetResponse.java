/*
 * Holds the reply to a calendar query: a status string and a list of per-day UserCalendarDayStruct
 * records, both null until set. Days are added one at a time with addDaysItem or supplied as a
 * whole list.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCalendarGetResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("status")
    private String status = null;
    @SerializedName("days")
    private List<UserCalendarDayStruct> days = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use; later calls append to the current list, which must be
     * modifiable if it came from days(...).
     */
    public UserCalendarGetResponse addDaysItem(UserCalendarDayStruct userCalendarDayStruct) {
        if (this.days == null) {
            this.days = new ArrayList<>();
        }
        this.days.add(userCalendarDayStruct);
        return this;
    }

    /**
     * Keeps the caller's list by reference, so changes made through either reference are seen by
     * both.
     */
    public UserCalendarGetResponse days(List<UserCalendarDayStruct> list) {
        this.days = list;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCalendarGetResponse.class != obj.getClass()) {
            return false;
        }
        UserCalendarGetResponse userCalendarGetResponse = (UserCalendarGetResponse) obj;
        return (!Objects.equals(this.status, userCalendarGetResponse.status) || !Objects.equals(this.days, userCalendarGetResponse.days)) ? false : true;
    }

    public List<UserCalendarDayStruct> getDays() {
        return this.days;
    }

    public String getStatus() {
        return this.status;
    }

    public int hashCode() {
        return Objects.hash(this.status, this.days);
    }

    public void setDays(List<UserCalendarDayStruct> list) {
        this.days = list;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public UserCalendarGetResponse status(String str) {
        this.status = str;
        return this;
    }

    public String toString() {
        // The list's toString wraps each day's multi-line text in brackets, and toIndentedString
        // pushes every inner line four more spaces in, so day fields appear one level below days.
        return "class UserCalendarGetResponse {\n    status: " + toIndentedString(this.status) + "\n    days: " + toIndentedString(this.days) + "\n}";
    }
}
