/*
 * Holds the user's event filter on top of ToggleViewModel: a list of event kind codes and a list
 * of camera uids. Both may be null, and the setters keep the given list references rather than
 * copies.
 */
package ru.quadenex.videocomfort.events;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.quadenex.videocomfort.model.ToggleViewModel;

public class EventsFilter extends ToggleViewModel {
    @Nullable
    private ArrayList<Integer> kinds;
    @Nullable
    private ArrayList<String> uids;

    public void setKinds(@Nullable ArrayList<Integer> kinds) {
        this.kinds = kinds;
    }

    public void setUids(@Nullable ArrayList<String> uids) {
        this.uids = uids;
    }

    @Nullable
    public ArrayList<Integer> getKinds() {
        return kinds;
    }

    @Nullable
    public ArrayList<String> getUids() {
        return uids;
    }
}
