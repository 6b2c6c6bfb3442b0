/*
 * Request body naming integer ids to enable and to disable, sent under the keys "enable" and
 * "disable". The two lists are independent, both start null, and each can be filled item by item
 * or replaced whole. equals, hashCode and toString treat them as ordered lists.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCameraExtraTariffsUpdateParams implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("enable")
    private List<Integer> enable = null;
    @SerializedName("disable")
    private List<Integer> disable = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use and appends without checking the enable list or existing
     * entries, so the same id may end up in both lists or twice in one.
     */
    public UserCameraExtraTariffsUpdateParams addDisableItem(Integer num) {
        if (this.disable == null) {
            this.disable = new ArrayList<>();
        }
        this.disable.add(num);
        return this;
    }

    public UserCameraExtraTariffsUpdateParams addEnableItem(Integer num) {
        if (this.enable == null) {
            this.enable = new ArrayList<>();
        }
        this.enable.add(num);
        return this;
    }

    /**
     * Stores the caller's list itself; later addDisableItem calls write into it, so it must be
     * modifiable.
     */
    public UserCameraExtraTariffsUpdateParams disable(List<Integer> list) {
        this.disable = list;
        return this;
    }

    public UserCameraExtraTariffsUpdateParams enable(List<Integer> list) {
        this.enable = list;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserCameraExtraTariffsUpdateParams.class != obj.getClass()) {
            return false;
        }
        UserCameraExtraTariffsUpdateParams userCameraExtraTariffsUpdateParams = (UserCameraExtraTariffsUpdateParams) obj;
        // The comparison is order-sensitive: enable lists [1, 2] and [2, 1] make two otherwise
        // identical params unequal.
        return (!Objects.equals(this.enable, userCameraExtraTariffsUpdateParams.enable) || !Objects.equals(this.disable, userCameraExtraTariffsUpdateParams.disable)) ? false : true;
    }

    public List<Integer> getDisable() {
        return this.disable;
    }

    public List<Integer> getEnable() {
        return this.enable;
    }

    public int hashCode() {
        return Objects.hash(this.enable, this.disable);
    }

    public void setDisable(List<Integer> list) {
        this.disable = list;
    }

    public void setEnable(List<Integer> list) {
        this.enable = list;
    }

    public String toString() {
        return "class UserCameraExtraTariffsUpdateParams {\n    enable: " + toIndentedString(this.enable) + "\n    disable: " + toIndentedString(this.disable) + "\n}";
    }
}
