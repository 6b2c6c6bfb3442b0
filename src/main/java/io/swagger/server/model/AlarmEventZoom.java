/*
 * Holds a begin value, an end value and a kind number, read from and written to JSON by Gson under
 * keys of the same names. All three start null, and each has a getter, a setter and a fluent
 * setter returning this. equals, hashCode and toString each cover all three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AlarmEventZoom implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Double rather than double, so an absent begin stays null instead of 0.0.
     */
    @SerializedName("begin")
    private Double begin = null;

    @SerializedName("end")
    private Double end = null;

    @SerializedName("kind")
    private Integer kind = null;

    public AlarmEventZoom begin(Double begin) {
        this.begin = begin;
        return this;
    }

    public Double getBegin() {
        return begin;
    }


    public void setBegin(Double begin) {
        this.begin = begin;
    }


    public AlarmEventZoom end(Double end) {
        this.end = end;
        return this;
    }

    public Double getEnd() {
        return end;
    }


    public void setEnd(Double end) {
        this.end = end;
    }


    /**
     * Example: new AlarmEventZoom().begin(1.5).end(3.0).kind(2) fills every field of one object.
     */
    public AlarmEventZoom kind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public Integer getKind() {
        return kind;
    }


    public void setKind(Integer kind) {
        this.kind = kind;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AlarmEventZoom.class != o.getClass()) {
            return false;
        }
        AlarmEventZoom alarmEventZoom = (AlarmEventZoom) o;
        // Doubles compare through Double.equals, so 0.0 and -0.0 differ here while two NaN values
        // match.
        return Objects.equals(this.begin, alarmEventZoom.begin) &&
            Objects.equals(this.end, alarmEventZoom.end) &&
            Objects.equals(this.kind, alarmEventZoom.kind);
    }

    @Override
    public int hashCode() {
        return Objects.hash(begin, end, kind);
    }

    @Override
    public String toString() {

        return "class AlarmEventZoom {\n" +
        "    begin: " + toIndentedString(begin) + "\n" +
        "    end: " + toIndentedString(end) + "\n" +
        "    kind: " + toIndentedString(kind) + "\n" +
        "}";
    }

    /**
     * Null is shown as "null"; in other values each newline is followed by four spaces.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
