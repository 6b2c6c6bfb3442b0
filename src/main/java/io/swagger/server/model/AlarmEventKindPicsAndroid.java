/*
 * Holds five string values under the JSON keys x16, x24, x32, x48 and x64, which Gson maps
 * one-to-one onto fields of the same names. Each field starts null and has a getter, a setter and
 * a fluent setter returning this, so several can be set in one chained expression. AlarmEventKind
 * holds one as its picsAndroid field, and this class's equals, hashCode and toString feed into
 * that class's own.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AlarmEventKindPicsAndroid implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The annotation fixes the JSON key, so renaming the field alone would still read and write
     * the key x16.
     */
    @SerializedName("x16")
    private String x16 = null;

    @SerializedName("x24")
    private String x24 = null;

    @SerializedName("x32")
    private String x32 = null;

    @SerializedName("x48")
    private String x48 = null;

    @SerializedName("x64")
    private String x64 = null;

    /**
     * Chained use: new AlarmEventKindPicsAndroid().x16("a").x24("b") leaves x32, x48 and x64 null.
     */
    public AlarmEventKindPicsAndroid x16(String x16) {
        this.x16 = x16;
        return this;
    }

    public String getX16() {
        return x16;
    }


    public void setX16(String x16) {
        this.x16 = x16;
    }


    public AlarmEventKindPicsAndroid x24(String x24) {
        this.x24 = x24;
        return this;
    }

    public String getX24() {
        return x24;
    }


    public void setX24(String x24) {
        this.x24 = x24;
    }


    public AlarmEventKindPicsAndroid x32(String x32) {
        this.x32 = x32;
        return this;
    }

    public String getX32() {
        return x32;
    }


    public void setX32(String x32) {
        this.x32 = x32;
    }


    public AlarmEventKindPicsAndroid x48(String x48) {
        this.x48 = x48;
        return this;
    }

    public String getX48() {
        return x48;
    }


    public void setX48(String x48) {
        this.x48 = x48;
    }


    public AlarmEventKindPicsAndroid x64(String x64) {
        this.x64 = x64;
        return this;
    }

    public String getX64() {
        return x64;
    }


    public void setX64(String x64) {
        this.x64 = x64;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance with the same five values still compares
        // unequal.
        if (o == null || AlarmEventKindPicsAndroid.class != o.getClass()) {
            return false;
        }
        AlarmEventKindPicsAndroid alarmEventKindPicsAndroid = (AlarmEventKindPicsAndroid) o;
        return Objects.equals(this.x16, alarmEventKindPicsAndroid.x16) &&
            Objects.equals(this.x24, alarmEventKindPicsAndroid.x24) &&
            Objects.equals(this.x32, alarmEventKindPicsAndroid.x32) &&
            Objects.equals(this.x48, alarmEventKindPicsAndroid.x48) &&
            Objects.equals(this.x64, alarmEventKindPicsAndroid.x64);
    }

    @Override
    public int hashCode() {
        // Built from the same five fields that equals checks, so equal holders hash alike inside
        // AlarmEventKind's hash.
        return Objects.hash(x16, x24, x32, x48, x64);
    }

    @Override
    public String toString() {

        return "class AlarmEventKindPicsAndroid {\n" +
        "    x16: " + toIndentedString(x16) + "\n" +
        "    x24: " + toIndentedString(x24) + "\n" +
        "    x32: " + toIndentedString(x32) + "\n" +
        "    x48: " + toIndentedString(x48) + "\n" +
        "    x64: " + toIndentedString(x64) + "\n" +
        "}";
    }

    /**
     * Any newline in a value gains four spaces after it; null becomes the text "null".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
