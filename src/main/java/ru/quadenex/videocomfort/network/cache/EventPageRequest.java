/*
 * Drives a paged events request through SpiceManager: start executes the first page, each
 * successful page goes to onEventsLoaded, and a full page runs the next one with the same request
 * object. A short page or any error ends the run and calls the PageCallback.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.network.models.EstoreEventType;
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType;

import java.util.List;

import ru.quadenex.videocomfort.network.ApiRequestListener;

import unnamed.EstoreEventsPageRequest;

public abstract class EventPageRequest extends ApiRequestListener<UserCamerasEstoreEventsGetResponse> {

    protected abstract void onEventsLoaded(List<EstoreEventType> events);

    private PageCallback callback;
    private EstoreEventsPageRequest request;
    private SpiceManager spiceManager;

    public EventPageRequest(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }

    private void execute() {
        spiceManager.execute(request, this);
    }

    @Override
    public void handleError(@NonNull SpiceException spiceException) {
        getClass().getSimpleName();
        finish();
    }

    /**
     * Can be executed now
     */
    public boolean isRequestCompleted() {
        // A non-null request marks a run in progress, from start until finish.
        return request == null;
    }

    protected void start(EstoreEventsPageRequest request, PageCallback callback) {
        if (this.request != null)
            throw new IllegalStateException("Page request is in process");
        this.callback = callback;
        this.request = request;
        execute();
    }

    interface PageCallback {
        void onFinished();
    }

    private void finish() {
        // The request is cleared before the callback so the callback can start a new run without
        // tripping the in-progress check.
        request = null;
        if (callback != null) callback.onFinished();
    }

    @Override
    public void onRequestSuccess(@NonNull UserCamerasEstoreEventsGetResponse result) {
        List<EstoreEventType> events = UserCamerasEstoreEventsGetResponseType
                .to(result)
                .getEvents();

        onEventsLoaded(events);

        // A page holding at least perPage events may not be the last; e.g. with 200 per page, 200
        // events fetch another page, while 37 end the run.
        if (events != null && events.size() >= request.getPerPage()) {
            request.nextPage();
            execute();
        } else {
            finish();
        }
    }

}
