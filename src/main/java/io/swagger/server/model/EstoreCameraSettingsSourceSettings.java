/*
 * Holds a single optional skip flag that Gson maps to the JSON key "skip", with value-based equals
 * and hashCode and a debug string. The fluent skip(...) and setSkip(...) both write the same
 * field, so the object can be chained or mutated.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EstoreCameraSettingsSourceSettings implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("skip")
    private Boolean skip = null;

    /**
     * Indents every line after the first by four spaces, so a nested value lines up under its
     * field: "a\nb" becomes "a\n    b", and null prints as "null".
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        // Demands the exact same runtime class, so a subclass instance is never equal even when
        // its flag matches.
        if (o == null || EstoreCameraSettingsSourceSettings.class != o.getClass()) {
            return false;
        }
        EstoreCameraSettingsSourceSettings estoreCameraSettingsSourceSettings = (EstoreCameraSettingsSourceSettings) o;
        if (!Objects.equals(this.skip, estoreCameraSettingsSourceSettings.skip)) {
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Returns null when the flag was never set or absent from the JSON, so unboxing straight into
     * a boolean throws NullPointerException.
     */
    public Boolean isSkip() {
        return this.skip;
    }

    public int hashCode() {
        return Objects.hash(new java.lang.Object[]{this.skip});
    }

    public EstoreCameraSettingsSourceSettings skip(Boolean skip) {
        this.skip = skip;
        return this;
    }

    public String toString() {
        return "class EstoreCameraSettingsSourceSettings {\n" + "    skip: " + toIndentedString(this.skip) + "\n" + "}";
    }

    public void setSkip(Boolean skip) {
        this.skip = skip;
    }
}
