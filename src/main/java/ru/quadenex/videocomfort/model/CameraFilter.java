/*
 * Adds two optional filter lists to ToggleViewModel, one of camera uids and one of event kinds;
 * each is stored as given and may be null.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.Nullable;

import java.util.List;

public class CameraFilter extends ToggleViewModel {

    @Nullable
    private List<String> uids;

    @Nullable
    private List<Integer> kinds;

    public void setUids(@Nullable List<String> uids) {
        this.uids = uids;
    }

    public void setKinds(@Nullable List<Integer> kinds) {
        this.kinds = kinds;
    }

    @Nullable
    public List<String> getUids() {
        return uids;
    }

    @Nullable
    public List<Integer> getKinds() {
        return kinds;
    }
}
