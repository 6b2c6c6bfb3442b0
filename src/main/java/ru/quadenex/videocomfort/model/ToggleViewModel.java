/*
 * Exposes a read-only toggle that holds null after reset and true after activate. Both methods use
 * setValue, so they must run on the main thread.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToggleViewModel extends ViewModel {
    private final MutableLiveData<Boolean> toggle = new MutableLiveData<>();

    @NonNull
    public LiveData<Boolean> getToggle() {
        return toggle;
    }

    public void reset() {
        toggle.setValue(null);
    }

    public void activate() {
        toggle.setValue(true);
    }
}
