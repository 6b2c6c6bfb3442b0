/*
 * Holds one alarm event as exchanged in JSON through Gson, whose SerializedName annotations map
 * snake_case keys such as camera_uid onto camelCase fields. Every field starts null, so a key
 * missing from the JSON stays null. Each field has a plain getter and setter and a fluent setter
 * that returns this for chaining. equals, hashCode and toString all cover the same seven fields,
 * so equal events always hash alike.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AlarmEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("kind")
    private Integer kind = null;

    @SerializedName("properties")
    private Object properties = null;

    /**
     * Boxed Double so an absent time stays null rather than 0.0.
     */
    @SerializedName("begin")
    private Double begin = null;

    @SerializedName("end")
    private Double end = null;

    @SerializedName("camera_uid")
    private String cameraUid = null;

    @SerializedName("camera_name")
    private String cameraName = null;

    /**
     * Fluent form of setId: new AlarmEvent().id(5).kind(2) sets both fields and returns the same
     * instance.
     */
    public AlarmEvent id(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getId() {
        return id;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public AlarmEvent kind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public Integer getKind() {
        return kind;
    }


    public void setKind(Integer kind) {
        this.kind = kind;
    }


    public AlarmEvent properties(Object properties) {
        this.properties = properties;
        return this;
    }

    public Object getProperties() {
        return properties;
    }


    public void setProperties(Object properties) {
        this.properties = properties;
    }


    public AlarmEvent begin(Double begin) {
        this.begin = begin;
        return this;
    }

    public Double getBegin() {
        return begin;
    }


    public void setBegin(Double begin) {
        this.begin = begin;
    }


    public AlarmEvent end(Double end) {
        this.end = end;
        return this;
    }

    public Double getEnd() {
        return end;
    }


    public void setEnd(Double end) {
        this.end = end;
    }


    public AlarmEvent cameraUid(String cameraUid) {
        this.cameraUid = cameraUid;
        return this;
    }

    public String getCameraUid() {
        return cameraUid;
    }


    public void setCameraUid(String cameraUid) {
        this.cameraUid = cameraUid;
    }


    public AlarmEvent cameraName(String cameraName) {
        this.cameraName = cameraName;
        return this;
    }

    public String getCameraName() {
        return cameraName;
    }


    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a plain AlarmEvent, even
        // with the same fields.
        if (o == null || AlarmEvent.class != o.getClass()) {
            return false;
        }
        AlarmEvent alarmEvent = (AlarmEvent) o;
        // Objects.equals treats two nulls as equal, so two freshly built events compare equal.
        return Objects.equals(this.id, alarmEvent.id) &&
            Objects.equals(this.kind, alarmEvent.kind) &&
            Objects.equals(this.properties, alarmEvent.properties) &&
            Objects.equals(this.begin, alarmEvent.begin) &&
            Objects.equals(this.end, alarmEvent.end) &&
            Objects.equals(this.cameraUid, alarmEvent.cameraUid) &&
            Objects.equals(this.cameraName, alarmEvent.cameraName);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal events share a hash.
        return Objects.hash(id, kind, properties, begin, end, cameraUid, cameraName);
    }

    @Override
    public String toString() {

        return "class AlarmEvent {\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    kind: " + toIndentedString(kind) + "\n" +
        "    properties: " + toIndentedString(properties) + "\n" +
        "    begin: " + toIndentedString(begin) + "\n" +
        "    end: " + toIndentedString(end) + "\n" +
        "    cameraUid: " + toIndentedString(cameraUid) + "\n" +
        "    cameraName: " + toIndentedString(cameraName) + "\n" +
        "}";
    }

    /**
     * Renders null as "null" and moves every line break in a nested value four spaces right, so a
     * multi-line nested toString stays indented under its field.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
