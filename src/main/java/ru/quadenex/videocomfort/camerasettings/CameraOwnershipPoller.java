/*
 * Polling runs as a chain of Handler messages with what set to 0. Each message starts one
 * ownership fetch, and both its success and error paths queue the next message after the interval,
 * so polling continues until stop. schedulePoll and refresh first remove any queued message, so at
 * most one poll stays queued even when a refresh overlaps a fetch in flight.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.CameraOwnershipType;
import io.swagger.server.network.models.UserCamerasOwnershipGetResponseType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import unnamed.MainThreadScheduler;
import unnamed.IoScheduler;

/**
 * Поллер состояния владения ({@code cameraOwnership}) камеры.
 * Опрашивает сервер раз в {@link #POLL_INTERVAL_MS} мс.
 *
 * При получении значения ({@link CameraOwnershipType}) фиксирует его
 * в {@link CameraSettingsHolder} и уведомляет listener.
 *
 * Опрос запускается через {@link #schedulePoll()} или {@link #refresh()},
 * останавливается через {@link #stop()}.
 */
class CameraOwnershipPoller extends Handler {
  private static final long POLL_INTERVAL_MS = 10_000L;

  @NonNull private final UserCamerasApiRepository repository;
  @NonNull private final String cameraUid;
  @NonNull private final OwnershipListener listener;
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  CameraOwnershipPoller(
      @NonNull UserCamerasApiRepository repository,
      @NonNull String cameraUid,
      @NonNull OwnershipListener listener
  ) {
    this.repository = repository;
    this.cameraUid = cameraUid;
    this.listener = listener;
  }

  void schedulePoll() {
    removeMessages(0);
    sendEmptyMessageDelayed(0, POLL_INTERVAL_MS);
  }

  void notifyAndRefresh() {
    // The listener is called first, before new data arrives, and again when the refreshed fetch
    // succeeds.
    listener.onOwnershipChanged();
    refresh();
  }

  void stop() {
    removeMessages(0);
    // clear disposes any fetch in flight, so its callbacks never run and cannot reschedule, while
    // the container stays reusable for a later refresh.
    disposables.clear();
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    // The fetch runs on the IO scheduler; callbacks, including the state write and rescheduling,
    // run on the main-thread scheduler.
    disposables.add(repository.userCamerasOwnershipGet(cameraUid)
        .map(UserCamerasOwnershipGetResponseType::getCameraOwnership)
        .observeOn(MainThreadScheduler.get())
        .subscribeOn(IoScheduler.get())
        .subscribe(externalCameraOwnership -> {
          CameraSettingsHolder.getInstance().setState(new CameraOwnershipPushSettings(externalCameraOwnership));
          listener.onOwnershipChanged();
          schedulePoll();
        }, _throwable -> {
          // Errors are dropped and only delay the next attempt.
          schedulePoll();
        }));
  }

  void refresh() {
    removeMessages(0);
    sendEmptyMessage(0);
  }

  interface OwnershipListener {
    /**
     * Состояние владения камерой обновилось.
     */
    void onOwnershipChanged();
  }
}
