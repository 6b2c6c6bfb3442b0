/*
 * Describes one alarm event kind as read or written through Gson: a numeric kind, several display
 * strings and two nested holders, AlarmEventKindPicsIOS and AlarmEventKindPicsAndroid, mapped from
 * the pics_ios and pics_android keys. Fields start null, and each has a getter, a setter and a
 * fluent setter returning this. equals and hashCode cover all eight fields and reach into the
 * nested holders through their own equals and hashCode, so two kinds match only when their nested
 * holders match too.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AlarmEventKind implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Boxed Integer so a missing kind stays null instead of defaulting to 0.
     */
    @SerializedName("kind")
    private Integer kind = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("cap_name")
    private String capName = null;

    @SerializedName("color")
    private String color = null;

    @SerializedName("pic_web")
    private String picWeb = null;

    /**
     * Nested object that Gson fills from the pics_ios JSON object; it stays null when that key is
     * absent.
     */
    @SerializedName("pics_ios")
    private AlarmEventKindPicsIOS picsIos = null;

    @SerializedName("pics_android")
    private AlarmEventKindPicsAndroid picsAndroid = null;

    /**
     * Fluent setters allow chaining, e.g. new AlarmEventKind().kind(3).name("a").color("b"), each
     * call returning this same object.
     */
    public AlarmEventKind kind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public Integer getKind() {
        return kind;
    }


    public void setKind(Integer kind) {
        this.kind = kind;
    }


    public AlarmEventKind name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public AlarmEventKind description(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public AlarmEventKind capName(String capName) {
        this.capName = capName;
        return this;
    }

    public String getCapName() {
        return capName;
    }


    public void setCapName(String capName) {
        this.capName = capName;
    }


    public AlarmEventKind color(String color) {
        this.color = color;
        return this;
    }

    public String getColor() {
        return color;
    }


    public void setColor(String color) {
        this.color = color;
    }


    public AlarmEventKind picWeb(String picWeb) {
        this.picWeb = picWeb;
        return this;
    }

    public String getPicWeb() {
        return picWeb;
    }


    public void setPicWeb(String picWeb) {
        this.picWeb = picWeb;
    }


    public AlarmEventKind picsIos(AlarmEventKindPicsIOS picsIos) {
        this.picsIos = picsIos;
        return this;
    }

    public AlarmEventKindPicsIOS getPicsIos() {
        return picsIos;
    }


    public void setPicsIos(AlarmEventKindPicsIOS picsIos) {
        this.picsIos = picsIos;
    }


    public AlarmEventKind picsAndroid(AlarmEventKindPicsAndroid picsAndroid) {
        this.picsAndroid = picsAndroid;
        return this;
    }

    public AlarmEventKindPicsAndroid getPicsAndroid() {
        return picsAndroid;
    }


    public void setPicsAndroid(AlarmEventKindPicsAndroid picsAndroid) {
        this.picsAndroid = picsAndroid;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison rather than instanceof, so subclasses never compare equal to this
        // class.
        if (o == null || AlarmEventKind.class != o.getClass()) {
            return false;
        }
        AlarmEventKind alarmEventKind = (AlarmEventKind) o;
        return Objects.equals(this.kind, alarmEventKind.kind) &&
            Objects.equals(this.name, alarmEventKind.name) &&
            Objects.equals(this.description, alarmEventKind.description) &&
            Objects.equals(this.capName, alarmEventKind.capName) &&
            Objects.equals(this.color, alarmEventKind.color) &&
            Objects.equals(this.picWeb, alarmEventKind.picWeb) &&
            Objects.equals(this.picsIos, alarmEventKind.picsIos) &&
            Objects.equals(this.picsAndroid, alarmEventKind.picsAndroid);
    }

    @Override
    public int hashCode() {
        // Objects.hash calls hashCode on the nested holders, so the hash stays consistent with
        // equals for them as well.
        return Objects.hash(kind, name, description, capName, color, picWeb, picsIos, picsAndroid);
    }

    @Override
    public String toString() {

        // Nested holders print through their own toString, and toIndentedString shifts their inner
        // lines so they sit indented under picsIos and picsAndroid.
        return "class AlarmEventKind {\n" +
        "    kind: " + toIndentedString(kind) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    capName: " + toIndentedString(capName) + "\n" +
        "    color: " + toIndentedString(color) + "\n" +
        "    picWeb: " + toIndentedString(picWeb) + "\n" +
        "    picsIos: " + toIndentedString(picsIos) + "\n" +
        "    picsAndroid: " + toIndentedString(picsAndroid) + "\n" +
        "}";
    }

    /**
     * Returns "null" for an absent value; otherwise each newline gains four spaces after it, so
     * the value "a\nb" prints as "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
