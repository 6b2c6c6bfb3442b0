/*
 * Describes one calendar day for a user: a date, a list of integers under "alarms", and two
 * Boolean flags for bookmarks and archive. Every field starts null and is set either by chained
 * methods returning this or by void setters, and the alarms list is created lazily by
 * addAlarmsItem. The flag getters use the is prefix but return boxed Boolean values, which may be
 * null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

public class UserCalendarDayStruct implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("day")
    private LocalDate day = null;
    @SerializedName("alarms")
    private List<Integer> alarms = null;
    /**
     * A boxed Boolean has three states: true, false, or null when never set; isBookmarks returns
     * it as is, so a check like if (d.isBookmarks()) throws NullPointerException while the flag is
     * unset. archive works the same way.
     */
    @SerializedName("bookmarks")
    private Boolean bookmarks = null;
    @SerializedName("archive")
    private Boolean archive = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Builds the list on first use and appends without checking, so
     * addAlarmsItem(3).addAlarmsItem(3) gives [3, 3].
     */
    public UserCalendarDayStruct addAlarmsItem(Integer num) {
        if (this.alarms == null) {
            this.alarms = new ArrayList<>();
        }
        this.alarms.add(num);
        return this;
    }

    public UserCalendarDayStruct alarms(List<Integer> list) {
        this.alarms = list;
        return this;
    }

    public UserCalendarDayStruct archive(Boolean bool) {
        this.archive = bool;
        return this;
    }

    public UserCalendarDayStruct bookmarks(Boolean bool) {
        this.bookmarks = bool;
        return this;
    }

    public UserCalendarDayStruct day(LocalDate localDate) {
        this.day = localDate;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCalendarDayStruct.class != obj.getClass()) {
            return false;
        }
        UserCalendarDayStruct userCalendarDayStruct = (UserCalendarDayStruct) obj;
        // All four fields must match; day is compared with LocalDate.equals and the alarm list
        // element by element in order.
        return (!Objects.equals(this.day, userCalendarDayStruct.day) || !Objects.equals(this.alarms, userCalendarDayStruct.alarms) || !Objects.equals(this.bookmarks, userCalendarDayStruct.bookmarks) || !Objects.equals(this.archive, userCalendarDayStruct.archive)) ? false : true;
    }

    public List<Integer> getAlarms() {
        return this.alarms;
    }

    public LocalDate getDay() {
        return this.day;
    }

    public int hashCode() {
        return Objects.hash(this.day, this.alarms, this.bookmarks, this.archive);
    }

    public Boolean isArchive() {
        return this.archive;
    }

    public Boolean isBookmarks() {
        return this.bookmarks;
    }

    public void setAlarms(List<Integer> list) {
        this.alarms = list;
    }

    public void setArchive(Boolean bool) {
        this.archive = bool;
    }

    public void setBookmarks(Boolean bool) {
        this.bookmarks = bool;
    }

    public void setDay(LocalDate localDate) {
        this.day = localDate;
    }

    public String toString() {
        // The day prints through LocalDate.toString in ISO year-month-day form, and the list
        // prints in brackets, with null shown as the text "null".
        return "class UserCalendarDayStruct {\n    day: " + toIndentedString(this.day) + "\n    alarms: " + toIndentedString(this.alarms) + "\n    bookmarks: " + toIndentedString(this.bookmarks) + "\n    archive: " + toIndentedString(this.archive) + "\n}";
    }
}
