/*
 * Carries the event filter through a Bundle via BaseArguments, storing kind codes under "KINDS"
 * and camera uids under "UIDS". The setters return this so calls can be chained. The getters never
 * return null: a missing key yields a new empty list.
 */
package ru.quadenex.videocomfort.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.quadenex.videocomfort.utility.BaseArguments;

public class EventsFilterArgs extends BaseArguments {
    public EventsFilterArgs(@Nullable Bundle bundle) {
        super(bundle);
    }

    public EventsFilterArgs() {
        super();
    }

    @NonNull
    public EventsFilterArgs setKinds(@NonNull ArrayList<Integer> kinds) {
        putIntegerArrayList2("KINDS", kinds);
        return this;
    }

    @NonNull
    public EventsFilterArgs setUids(@NonNull ArrayList<String> uids) {
        putStringArrayList2("UIDS", uids);
        return this;
    }

    @NonNull
    public ArrayList<Integer> getKinds() {
        ArrayList<Integer> result = getIntegerArrayList("KINDS");
        return result != null ? result : new ArrayList<>();
    }

    @NonNull
    public ArrayList<String> getUids() {
        ArrayList<String> result = getStringArrayList("UIDS");
        return result != null ? result : new ArrayList<>();
    }
}
