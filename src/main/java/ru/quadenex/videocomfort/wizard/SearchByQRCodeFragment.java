/*
 * Implements the QR-code variant of the camera search screen. The initial request and any status
 * request both make the same call: camera attach, with the group id from the fragment arguments
 * and the draft token from the wizard settings. The call runs on the IO scheduler and reports on
 * the main thread. A response carrying a camera uid hands it to the base class, which then loads
 * that camera; a missing uid shows an invalid-QR message. Errors go through the base class error
 * handling first and then show the most specific message available.
 */
package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.UserCamerasAttachResponseCameraType;
import io.swagger.server.network.models.UserCamerasAttachResponseType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;

import unnamed.MainThreadScheduler;
import unnamed.CallbackObserver;
import unnamed.IoScheduler;

public class SearchByQRCodeFragment extends SearchFragment {

	@NonNull
	private final CompositeDisposable disposables = new CompositeDisposable();
	@Inject UsercamerasApi usercamerasApi;
	@Inject CameraInteractor cameraInteractor;
	@Inject Gson gson;

	@Override
	protected String getTitle() {
		return getString(R.string.wf_camera_title);
	}

	@Override
	protected void startInitialRequest() {
		// Initial and status requests are the same call here, so a restart in either state repeats
		// the attach request.
		startStatusRequest();
	}

	@Override
	protected void startStatusRequest() {
		// Recording the status state before subscribing means a fragment restarted while the
		// request is pending resubmits it from onStart.
		markStatusRequest();
		CallbackObserver<UserCamerasAttachResponseType> observer = new CallbackObserver<UserCamerasAttachResponseType>() {
			@Override
			public void onNext(@NonNull UserCamerasAttachResponseType responseType) {
				UserCamerasAttachResponseCameraType responseCameraUid = responseType.getResponseCameraUid();
				// Either a missing uid wrapper or a missing uid inside it is treated as an
				// unreadable code.
				String cameraUid = responseCameraUid != null
						? responseCameraUid.getCameraUid() : null;
				if (cameraUid != null) {
					SearchByQRCodeFragment.super.onCameraUidFound(cameraUid);
				} else {
					showMessageRes(R.string.wiz_invalid_qr);
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				// The error body's "base" message is read before the base handler runs. It wins
				// over the exception's own message, and the QR hint string is the last fallback
				// when neither exists.
				String camera_uid_exists = ErrorResponse.getInstance(gson, e).getMessage("base");
				SearchByQRCodeFragment.super.onRequestError(e);
				if (camera_uid_exists != null) {
					showNotice(camera_uid_exists);
				} else {
					String msg = e.getMessage();
					if (msg != null) {
						showNotice(msg);
					} else {
						showMessageRes(R.string.wiz_qr_hint);
					}
				}
			}

			@Override
			public void onComplete() {
				// nothing
			}
		};
		cameraInteractor.attachCameras(GroupIdBundles.getGroupId(getArguments()), wizardSettings.draft.token, null, null)
				.observeOn(MainThreadScheduler.mainThread()).subscribeOn(IoScheduler.io()).doFinally(() ->{
					// When the stream ends, errors or is disposed, the observer is removed from
					// this class's disposable set.
					disposables.remove(observer);
		}).subscribe(observer);
		addDisposable((Disposable) observer);
	}

	@Override
	public void onDestroyView() {
		// Clearing disposes any pending request, so its callbacks do not run against the destroyed
		// view.
		disposables.clear();
		super.onDestroyView();
	}

	@Override
	public String getScreenName() {
		return "search-qr";
	}
}
