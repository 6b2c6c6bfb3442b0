/*
 * Drives the serial-number search through the SearchFragment hooks: startInitialRequest posts the
 * registration and startStatusRequest polls it. Both go through request, which runs the blocking
 * Retrofit call on the I/O scheduler, delivers the result on the main thread and hands the
 * observer to addDisposable. Every answer lands in onStatus, which decides whether to poll again,
 * finish, or move to another step. registrationId is the state shared between polls, and it is
 * kept across recreation.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.swagger.server.model.CameraRegistration;
import io.swagger.server.model.GetCameraRegistrationStatusResponse;
import io.swagger.server.model.UserCamerasRegistrationBySerialParams;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import ru.quadenex.videocomfort.R;

import unnamed.CallbackObserver;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;

/**
 * Search step for a camera already on the network: registers the serial number the user typed,
 * then asks for the registration's status every 5 seconds. "done" goes on with the camera's uid,
 * "pending" asks again, "exists" holds that camera and raises the event "exists", anything else the event "error".
 */
public class SearchBySerialNumberFragment extends SearchFragment {
    private static final long STATUS_INTERVAL_SECONDS = 5;

    private String registrationId;

    @Override
    protected String getTitle() {
        return getString(R.string.wf_camera_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Uses the same key as onSaveInstanceState, so a recreated fragment keeps the
            // registration id that the status requests use.
            registrationId = savedInstanceState.getString("state_key_registration_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state_key_registration_id", registrationId);
    }

    @Override
    protected void startInitialRequest() {
        // The time zone offset is sent in whole minutes: UTC+3 gives 10,800,000 ms, which divided
        // by 60000 is 180. The offset is taken for the current moment, so daylight saving is
        // counted.
        UserCamerasRegistrationBySerialParams params = new UserCamerasRegistrationBySerialParams()
                .serial(wizardSettings.serialNumber)
                .offset(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000)
                .cameraGroupId(GroupIdBundles.getGroupId(getArguments()));
        // fromCallable defers the blocking execute until subscription, which request moves onto
        // the I/O scheduler.
        request(Observable.fromCallable(() -> usercamerasApi.userCamerasRegistrationsCreate(params).execute()));
    }

    @Override
    protected void startStatusRequest() {
        markStatusRequest();
        // The timer emits once after the delay, so each status request waits 5 seconds and then
        // makes a single GET; a "pending" answer starts the next one.
        request(Observable.timer(STATUS_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .map(tick -> usercamerasApi.userCamerasRegistrationsGet(registrationId).execute()));
    }

    private void request(@NonNull Observable<Response<GetCameraRegistrationStatusResponse>> call) {
        CallbackObserver<Response<GetCameraRegistrationStatusResponse>> observer = new CallbackObserver<Response<GetCameraRegistrationStatusResponse>>() {
            @Override
            public void onNext(@NonNull Response<GetCameraRegistrationStatusResponse> response) {
                // body() is null for a non-success HTTP response, which onStatus treats as an
                // error.
                onStatus(response.body());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                onRequestError(e);
            }

            @Override
            public void onComplete() {
                // nothing
            }
        };
        call.subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(observer);
        addDisposable(observer);
    }

    /**
     * A refused request (no body) counts as "error".
     */
    private void onStatus(GetCameraRegistrationStatusResponse response) {
        String status = response != null ? response.getStatus() : null;
        CameraRegistration registration = response != null ? response.getRegistration() : null;
        // A pending answer takes the registration id from the response, so the first poll gets its
        // id from the initial request's reply.
        if ("pending".equals(status) && registration != null) {
            registrationId = registration.getId();
            startStatusRequest();
        } else if ("done".equals(status) && registration != null && registration.getCameraUid() != null) {
            onCameraUidFound(registration.getCameraUid());
        } else if ("exists".equals(status) && registration != null && registration.getCameraUid() != null) {
            // the already-have step shows the held camera's name and serial number
            addDisposable(cameraInteractor.fetchCamera(registration.getCameraUid()).subscribeOn(IoScheduler.io())
                    .observeOn(MainThreadScheduler.mainThread()).subscribe(camera -> {
                        cameraHolder.camera = camera;
                        goTo("exists");
                    }, this::onRequestError));
        } else {
            // An "exists" answer without a camera uid still goes to the exists step, with no
            // camera fetched; a missing or unknown status goes to error.
            goTo("exists".equals(status) ? "exists" : "error");
        }
    }

    @Override
    public String getScreenName() {
        return "search-serial";
    }
}
