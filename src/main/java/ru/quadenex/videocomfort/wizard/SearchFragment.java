/*
 * Base class for wizard screens that wait for a camera, drawing a ring and a time-left label that
 * count down a three-minute window. It drives a small state machine of initial request, status
 * request and camera list request, and onStart resumes whichever request the state names.
 * Subclasses supply the first and status requests and report a found uid through onCameraUidFound,
 * which fetches that camera and moves to the connected step. The state, camera uid and elapsed
 * progress survive recreation through the saved instance state. Running out of time or an API
 * error sends the wizard to the error step.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.LoadingScreen;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.network.VcApiException;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.model.SessionState;

import unnamed.MainThreadScheduler;
import unnamed.CallbackObserver;
import unnamed.IoScheduler;

public abstract class SearchFragment extends WizardFragment implements LoadingScreen {
	
	/**
	 * Search window in milliseconds, 180000, which is also the progress bar maximum.
	 */
	private static final int DEFAULT_TIMEOUT = 3 * 60 * 1000;

	@Inject UsercamerasApi usercamerasApi;
	@Inject SessionState cameraStore;
	@Inject CameraInteractor cameraInteractor;

	@NonNull
	private final CompositeDisposable disposables = new CompositeDisposable();
	private ProgressBar progressBar;
	private TextView timeText;
	/**
	 * Elapsed milliseconds of the window, advanced by the ticker in 100 ms steps.
	 */
	private int progress;
	private TimeoutTicker ticker = new TimeoutTicker();

	protected String cameraUid;
	protected ProcessState processState;

	/**
	 * Set when an error dialog is shown; goBack does nothing unless this is true.
	 */
	protected boolean errorShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh instance starts with the initial request, and saved state overrides it.
		processState = ProcessState.INITIAL_REQUEST;
		if (savedInstanceState != null) {
			cameraUid = savedInstanceState.getString("state_key_camera_uid");
			// The state is stored by ordinal, so reordering the enum would misread bundles saved
			// earlier.
			processState = ProcessState.values()[savedInstanceState.getInt("state_key_process_state")];
			progress = savedInstanceState.getInt("state_key_current_progress");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.wizard_camera_search, container, false);
	}

	@Override
	public void onDestroyView() {
		disposables.clear();
		super.onDestroyView();
		progressBar = null;
		timeText = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("state_key_camera_uid", cameraUid);
		outState.putInt("state_key_process_state", processState.ordinal());
		outState.putInt("state_key_current_progress", progress);
	}

	@Override
	public void onStart() {
		super.onStart();

		switch (processState) {
		case INITIAL_REQUEST:
			// Only the initial state resets the countdown. The other states keep the restored
			// progress, so the window continues where it stopped.
			progress = 0;
			startInitialRequest();
			break;

		case STATUS_REQUEST:
			startStatusRequest();
			break;

		case LIST_REQUEST:
			loadCameraList();
			break;

		default:
			break;
		}
		// Draws the current time left at once; the first tick follows 100 ms later.
		updateProgress();
		ticker.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		ticker.stop();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		progressBar = view.findViewById(R.id.progress_ring);
		// Progress is kept in milliseconds, so a maximum equal to the timeout fills the ring
		// exactly when time runs out.
		progressBar.setMax(DEFAULT_TIMEOUT);
		timeText = view.findViewById(R.id.time_left);
	}

	protected abstract String getTitle();

	/**
	 * Starts the first search request
	 */
	protected abstract void startInitialRequest();

	/**
	 * Starts the camera status request
	 */
	protected abstract void startStatusRequest();

	@Override
	public void goBack() {
		// Back is ignored while a search runs. After an error dialog, one back press leaves and
		// clears the flag.
		if (errorShown) {
			super.goBack();
			errorShown = false;
		}
	}

	private void resetTicker() {
		// Stops the ticks and zeroes elapsed time; called when a search ends in success or
		// failure.
		ticker.stop();
		progress = 0;
	}

	private void updateProgress() {
		String cameraName = wizardFlow.getCameraName();
		if (cameraName == null) {
			cameraName = getTitle();
		}
		// Integer division rounds down. For example, progress 179950 gives (180000 - 179950) /
		// 1000 = 0, which picks the zero-time string instead of the plural.
		int secondsLeft = (DEFAULT_TIMEOUT - progress) / 1000;
		if (secondsLeft == 0) {
			timeText.setText(getString(R.string.wiz_time_left_zero, cameraName));
		} else {
			timeText.setText(getResources().getQuantityString(
					R.plurals.wiz_time_left, secondsLeft, cameraName, secondsLeft));
		}
		progressBar.setProgress(progress);
	}

	protected void markStatusRequest() {
		processState = ProcessState.STATUS_REQUEST;
	}

	protected void loadCameraList() {
		// The list state is set before subscribing, so a restart retries the camera fetch.
		processState = ProcessState.LIST_REQUEST;
		CallbackObserver<CameraType> observer = new CallbackObserver<CameraType>() {
			@Override
			public void onNext(@NonNull CameraType camera) {
				// On success the ticker stops, the fetched camera goes into the holder and the
				// wizard settings are committed before moving to the connected step.
				resetTicker();
				cameraHolder.camera = camera;
				wizardSettings.commit();
				goTo("connected");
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

		cameraInteractor.fetchCamera(cameraUid).observeOn(MainThreadScheduler.mainThread()).subscribeOn(IoScheduler.io()).doFinally(() -> {
			disposables.remove(observer);
		}).subscribe(observer);
		addDisposable((Disposable) observer);
	}

	protected void onRequestError(@NonNull Throwable e) {
		resetTicker();
		// API errors go to the error step. Other failures show a dialog and unlock back
		// navigation.
		if (e instanceof VcApiException) {
			goTo("error");
		} else {
			errorShown = true;
			showErrorDialog(e);
		}
	}

	protected void onCameraUidFound(@NonNull String uidFromQR) {
		this.cameraUid = uidFromQR;
		// Records the add-camera event before the camera is loaded.
		App.getInjector().getCurrentInjector().trackAddCamera();

		loadCameraList();
	}

	protected enum ProcessState {
		INITIAL_REQUEST,

		STATUS_REQUEST,

		LIST_REQUEST
	}

	private class TimeoutTicker implements Runnable {

		public void start() {
			// Ticks are posted through the progress bar, so start and stop need the view to exist.
			progressBar.postDelayed(this, 100);
		}

		public void stop() {
			progressBar.removeCallbacks(this);
		}

		@Override
		public void run() {
			// Each tick adds 100 ms, so after 1800 ticks progress reaches 180000 and the wizard
			// moves to the error step; until then the next tick is posted.
			progress = progress + 100;
			updateProgress();
			
			if (progress >= DEFAULT_TIMEOUT) {
				resetTicker();
				goTo("error");
			} else {
				progressBar.postDelayed(this, 100);
			}
		}
	}
}
