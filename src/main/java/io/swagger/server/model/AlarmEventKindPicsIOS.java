/*
 * Holds three string values under the JSON keys x15, x30 and x45, which Gson maps onto same-named
 * fields; AlarmEventKind carries one as picsIos. Each field starts null and has a getter, a setter
 * and a fluent setter returning this. equals, hashCode and toString each cover all three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AlarmEventKindPicsIOS implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @SerializedName("x15")
    private String x15 = null;

    @SerializedName("x30")
    private String x30 = null;

    @SerializedName("x45")
    private String x45 = null;

    /**
     * Returns this, so new AlarmEventKindPicsIOS().x15("a").x45("c") sets two values and leaves
     * x30 null.
     */
    public AlarmEventKindPicsIOS x15(String x15) {
        this.x15 = x15;
        return this;
    }

    public String getX15() {
        return x15;
    }


    public void setX15(String x15) {
        this.x15 = x15;
    }


    public AlarmEventKindPicsIOS x30(String x30) {
        this.x30 = x30;
        return this;
    }

    public String getX30() {
        return x30;
    }


    public void setX30(String x30) {
        this.x30 = x30;
    }


    public AlarmEventKindPicsIOS x45(String x45) {
        this.x45 = x45;
        return this;
    }

    public String getX45() {
        return x45;
    }


    public void setX45(String x45) {
        this.x45 = x45;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass check, so only exact AlarmEventKindPicsIOS instances can be equal.
        if (o == null || AlarmEventKindPicsIOS.class != o.getClass()) {
            return false;
        }
        AlarmEventKindPicsIOS alarmEventKindPicsIOS = (AlarmEventKindPicsIOS) o;
        // Null fields match null fields, so two empty holders are equal and share a hash.
        return Objects.equals(this.x15, alarmEventKindPicsIOS.x15) &&
            Objects.equals(this.x30, alarmEventKindPicsIOS.x30) &&
            Objects.equals(this.x45, alarmEventKindPicsIOS.x45);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x15, x30, x45);
    }

    @Override
    public String toString() {

        return "class AlarmEventKindPicsIOS {\n" +
        "    x15: " + toIndentedString(x15) + "\n" +
        "    x30: " + toIndentedString(x30) + "\n" +
        "    x45: " + toIndentedString(x45) + "\n" +
        "}";
    }

    /**
     * Null prints as "null"; each newline in a value is followed by four spaces of indent.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
