/*
 * Search step that checks a camera by the serial number stored in the wizard arguments' url field.
 * It first calls requestStatus on the RTSP interactor. Only after a successful response does it
 * start a second request, whose result is handed to the base search logic as the camera uid.
 * Either failure goes to onRequestError. Both requests subscribe on the io scheduler and deliver
 * on the main thread. The last error text survives recreation through saved state and is passed
 * on, with the serial number, to whatever fragment replaces this one.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.swagger.server.api.UserApi;
import io.swagger.server.network.models.ResponseOkType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractor;

import unnamed.CallbackObserver;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;

public class CheckRtspFragment extends SearchFragment {

    @Inject UserApi userApi;
    @Inject RtspInteractor rtspInteractor;

    @NonNull private final CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * Read in onCreate from the wizard arguments' url. It is sent with both requests and written
     * back into the url of the next fragment's arguments.
     */
    private String serialNumber;

    /**
     * Text handed to the next fragment. It starts as a default string resource, is replaced by any
     * non-empty error message from the status request, and is restored from saved state after
     * recreation.
     */
    private String errorMessage;

    @Override
    protected String getTitle() {
        return getString(2131886726);
    }

    @Override
    protected void startInitialRequest() {
        CallbackObserver<ResponseOkType> initialRequest = new CallbackObserver<ResponseOkType>() {
            @Override
            public void onNext(ResponseOkType responseOkType) {
                CheckRtspFragment.this.startStatusRequest();
            }
            @Override
            public void onError(Throwable throwable) {
                CheckRtspFragment.this.onRequestError(throwable);
            }
            @Override
            public void onComplete() {
            }
        };
        // The doFinally removes the observer from the composite once its stream ends, so the
        // composite holds only requests still in flight. The observer is added right after
        // subscribe.
        CompositeDisposable disposables = requestDisposables;
        rtspInteractor.requestStatus(serialNumber).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.get())
                .doFinally(() -> requestDisposables.remove(initialRequest))
                .subscribe(initialRequest);
        disposables.add(initialRequest);
    }

    @Override
    protected void startStatusRequest() {
        super.markStatusRequest();
        String tag = getString(2131886633);
        CallbackObserver<String> statusRequest = new CallbackObserver<String>() {
            @Override
            public void onNext(@NonNull String uid) {
                CheckRtspFragment.super.onCameraUidFound(uid);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                String message = throwable.getMessage();
                // A null or empty message keeps the previous text, so the default set in onCreate
                // survives errors that carry no message.
                if(message != null && !message.isEmpty()) {
                    errorMessage = message; //just show what's returned
                }
                CheckRtspFragment.super.onRequestError(throwable);
            }

            @Override
            public void onComplete() {
            }
        };
        rtspInteractor.requestWithValue(tag, serialNumber).observeOn(MainThreadScheduler.get()).subscribeOn(IoScheduler.get())
                .doFinally(() -> requestDisposables.remove(statusRequest))
                .subscribe(statusRequest);
        addDisposable(statusRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved text wins over the default, so a message received before a
        // configuration change is kept.
        if (savedInstanceState != null) {
            errorMessage = savedInstanceState.getString("ERROR_MESSAGE");
        } else {
            errorMessage = getString(2131886393);
        }

        serialNumber = getWizardArguments().getUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558687, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the pending requests held in the composite, so their callbacks no
        // longer reach this fragment after its view is gone.
        requestDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ERROR_MESSAGE", errorMessage);
    }

    @Override
    protected void replaceWith(@NonNull WizardFragment fragment, boolean popup) {
        // The target's existing arguments are amended rather than replaced, so only the error text
        // and url change and everything else already set stays.
        WizardArguments args = fragment.getWizardArguments();
        args.setErrorMessage(errorMessage);
        args.setUrl(serialNumber);
        fragment.setWizardArguments(args);
        super.replaceWith(fragment, popup);
    }

    @Override
    public String getScreenName() {
        return "check-rtsp";
    }
}
