/*
 * Describes a zoom span with begin and end as nullable Doubles plus integer source and kind codes,
 * all mapped by Gson. Fluent setters return this and plain setters mutate in place; the code
 * itself places no ordering rule between begin and end. Equality and hashing cover all four
 * fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EstoreEventZoom implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * A Double rather than a primitive, so absence in the JSON stays null instead of becoming 0.0.
     */
    @SerializedName("begin")
    private Double begin = null;
    @SerializedName("end")
    private Double end = null;
    @SerializedName("source")
    private Integer source = null;
    @SerializedName("kind")
    private Integer kind = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public EstoreEventZoom begin(Double begin) {
        this.begin = begin;
        return this;
    }

    public EstoreEventZoom end(Double end) {
        this.end = end;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || EstoreEventZoom.class != o.getClass()) {
            return false;
        }
        EstoreEventZoom estoreEventZoom = (EstoreEventZoom) o;
        // Doubles go through Double.equals, so two NaN values count as equal while 0.0 and -0.0 do
        // not, unlike the == operator.
        if (!Objects.equals(this.begin, estoreEventZoom.begin) || !Objects.equals(this.end, estoreEventZoom.end) || !Objects.equals(this.source, estoreEventZoom.source) || !Objects.equals(this.kind, estoreEventZoom.kind)) {
            isEqual = false;
        }
        return isEqual;
    }

    public Double getBegin() {
        return this.begin;
    }

    public Double getEnd() {
        return this.end;
    }

    public Integer getKind() {
        return this.kind;
    }

    public Integer getSource() {
        return this.source;
    }

    public int hashCode() {
        // Double.hashCode follows the same bit-level rules as Double.equals, keeping hashing
        // consistent with the comparison above.
        return Objects.hash(new Object[]{this.begin, this.end, this.source, this.kind});
    }

    public EstoreEventZoom kind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public void setBegin(Double begin) {
        this.begin = begin;
    }

    public void setEnd(Double end) {
        this.end = end;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public EstoreEventZoom source(Integer source) {
        this.source = source;
        return this;
    }

    public String toString() {
        return "class EstoreEventZoom {\n" + "    begin: " + toIndentedString(this.begin) + "\n" + "    end: " + toIndentedString(this.end) + "\n" + "    source: " + toIndentedString(this.source) + "\n" + "    kind: " + toIndentedString(this.kind) + "\n" + "}";
    }
}
