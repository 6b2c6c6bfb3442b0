/*
 * Base fragment for event-list screens that runs actions on a single event: bookmarking,
 * requesting video clips, editing a bookmark, and hard or soft deletion. Rx calls run on the IO
 * scheduler, deliver results on the main thread and are registered through addDisposable. The hard
 * delete runs through the spice manager instead. Subclasses react through onEventSelected and
 * onEventRemoved and the optional hooks onCamerasLoaded and onLoadError, which get a camera reload
 * after a bookmark or hard delete. Clip ranges longer than 1800 seconds go through
 * ManyClipsDialog, which calls requestBakedFiles on its parent fragment.
 */
package ru.quadenex.videocomfort.events;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.reactivex.Observable;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBookmarksCreateFromParams;
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.EstoreEventType;
import io.swagger.server.network.models.TariffRemainderStructType;
import io.swagger.server.network.models.UserBookmarksCreateResponseType;
import io.swagger.server.network.models.body.UserCamerasBakedFilesCreateParamsType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.DialogOptions;
import ru.quadenex.videocomfort.ui.ErrorOptions;
import ru.quadenex.videocomfort.utility.BaseArguments;
import ru.quadenex.videocomfort.utility.NullableUnboxKt;
import ru.quadenex.videocomfort.utility.ToastHelper;

import unnamed.DeleteEventRequest;
import unnamed.IoScheduler;
import unnamed.MainThreadScheduler;
import unnamed.Mapper;

public abstract class EventsListFragment extends SpiceFragment {

    private static final String TAG = EventsListFragment.class.getSimpleName();

    @Inject
    public UsercamerasApi usercamerasApi;
    @Inject
    io.swagger.server.rxapi.UsercamerasApi usercamerasRxApi;
    @Inject
    SessionState cameraStore;
    @Inject
    UserCamerasApiRepository userCamerasRepository;
    @Inject
    Gson gson;
    @Inject
    CameraInteractor cameraInteractor;

    /**
     * Receives the cameras reloaded by loadCameras; the default does nothing.
     */
    protected void onCamerasLoaded(@NonNull List<CameraType> cameras) {
        // Do nothing by default.
    }


    public void onLoadError(@NonNull Throwable error) {
        // Do nothing by default.
    }


    public abstract void onEventSelected(@NonNull EventItem event);


    public abstract void onEventRemoved(@NonNull EventItem event);


    private void loadCameras(@NonNull final EventItem event) {
        final String cameraId = event.getCameraId();
        // An event without a camera id reloads all cameras. Otherwise only its camera is fetched
        // and wrapped in a one-element list, so both branches give a List<CameraType> and only the
        // first emission is used.
        addDisposable((cameraId == null
                ? cameraInteractor.getCameras().firstOrError()
                : cameraInteractor.getCamera(cameraId).firstOrError()
                        .map(cam -> (List<CameraType>) new ArrayList<CameraType>() {{
                            add(cam);
                        }}))
                .subscribe(this::onCamerasLoaded, this::onLoadError));
    }


    public void createBookmark(@NonNull final EventItem event) {
        // The bookmark is created from the event's stored id with type ESTORE_EVENT.
        final UserBookmarksCreateFromParams params = new UserBookmarksCreateFromParams();
        params.setId(event.getId());
        params.setType(UserBookmarksCreateFromParams.TypeEnum.ESTORE_EVENT);
        addDisposable(userCamerasRepository.userBookmarksCreateFrom(params)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .firstOrError()
                .subscribe((UserBookmarksCreateResponseType data) -> {
                    // On success a toast is shown and cameras are reloaded. If the response holds
                    // the created event, that event is opened as a BookmarkItem.
                    ToastHelper.showToast(requireContext(), R.string.bookmark_added);
                    loadCameras(event);
                    final EstoreEventType eventType = data.getEstoreEvent();
                    if (eventType != null) {
                        onEventSelected(new BookmarkItem(cameraStore, eventType));
                    }
                }, (Throwable throwable) -> {
                    ErrorResponse errorStucture =
                            ErrorResponse.getInstance(gson, throwable);
                    // The error message is looked up in the "duration" field first, then in
                    // "base", and falls back to the default network message.
                    String msgText = errorStucture.getMessage("duration");
                    if (msgText == null || msgText.isEmpty()) {
                        msgText = errorStucture.getMessage("base");
                    }
                    if (msgText == null || msgText.isEmpty()) {
                        msgText = getString(R.string.network_error_default_message);
                    }
                    showNotice(msgText);
                }));
    }


    public void requestClips(@NonNull final EventItem event) {
        final String cameraId = event.getCameraId();
        final CameraType camera = CameraHelper.findCameraByUid(cameraStore, cameraId);
        // Nothing happens when the camera isn't in the session store or has no clips left.
        if (camera != null) {
            final int clipsRemaining = camera.getClipsRemaining();
            if (clipsRemaining > 0) {
                final Double since = event.getBegin();
                Double till = event.getEnd();
                // Each clip covers 1800 seconds.
                Double effectiveTill = since + clipsRemaining * 1800.0;
                // The range is capped to what the remaining clips can cover. For example, with
                // since 1000, 2 clips and an event end of 10000, till becomes 4600. The range is
                // then 3600, so the dialog is shown. With an end of 2000 the range is 1000, and
                // the files are requested directly.
                if (effectiveTill < till) {
                    till = effectiveTill;
                }
                if ((till - since) > 1800.0) {
                    ManyClipsDialog.newInstance(cameraId, since, till)
                            .showIfNotVisible(getChildFragmentManager());
                } else {
                    requestBakedFiles(cameraId, since, till);
                }
            }
        }
    }


    public void editBookmark(@NonNull final EventItem event) {
        // Opens the bookmarks destination with arguments built from the event.
        final Bundle arguments = EditBookmarkFragment.newArguments(event);
        navigateWithArgs(R.id.bookmarks, arguments);
    }


    /**
     * Sends one baked-file request per 1800 s chunk, starting at since (the last chunk ends at
     * till), and handles the whole batch as a single result.
     */
    public void requestBakedFiles(@Nullable final String cameraId, @NonNull final Double since, @NonNull final Double till) {
        // Progress is shown before the chunks are built and hidden in both result handlers.
        showProgress();
        // The zipper ignores each response; the batch counts as successful once every request has
        // emitted.
        Mapper<Object[], Boolean> zipper = clips -> Boolean.TRUE;
        // This computes the ceiling of the range divided by 1800. For example, since 0 and till
        // 4000 gives 2, and because 3600 < 4000 it becomes 3 chunks: 0–1800, 1800–3600 and
        // 3600–4000.
        int filesCount = (int) ((till - since) / 1800.0);
        if (since + filesCount * 1800.0 < till) {
            ++filesCount;
        }
        List<Observable<?>> calendars = new ArrayList<>();
        Double currentSince = since,
                currentTill;
        for (int i = 0; i < filesCount; ++i) {
            currentTill = currentSince + 1800.0;
            if (cameraId == null) {
                // A null camera id ends the method here, before any request is subscribed.
                return;
            }
            final UserCamerasBakedFilesCreateParamsType params = new UserCamerasBakedFilesCreateParamsType();
            params.setSince(currentSince);
            // Only the last chunk can be shorter; it is clamped so it ends exactly at till.
            params.setTill(currentTill < till ? currentTill : till);
            calendars.add(userCamerasRepository.userCamerasBakedFilesCreate(cameraId, params));
            currentSince = currentTill;
        }
        // A final copy of the count lets the success lambda subtract it.
        final int requestedClips = filesCount;
        // zip waits for every chunk request, and an error in any one of them sends the whole batch
        // to the error handler.
        addDisposable(Observable.zip(calendars, zipper)
                .observeOn(MainThreadScheduler.get())
                .subscribeOn(IoScheduler.get())
                .firstOrError()
                .subscribe((Boolean success) -> {
                    hideProgress();
                    final CameraType camera = CameraHelper.findCameraByUid(cameraStore, cameraId);
                    if (camera != null) {
                        int clipsRemaining = camera.getClipsRemaining();
                        if (clipsRemaining > 0) {

                            // On success the cached camera's clip count is lowered by the number
                            // of clips requested. A missing tariff remainder is created first so
                            // the count has somewhere to go.
                            if (camera.getTariffRemainder() == null) {
                                camera.setTariffRemainder(new TariffRemainderStructType());
                            }
                            // The count is floored at zero; for example 5 remaining minus 3
                            // requested leaves 2, and 2 minus 3 leaves 0.
                            camera.getTariffRemainder().setClipsCount(Math.max(0, clipsRemaining - requestedClips));
                        }
                    }
                }, (Throwable throwable) -> {
                    hideProgress();
                    ErrorResponse errorStucture =
                            ErrorResponse.getInstance(gson, throwable);
                    // The message is looked up in the "till" field, then in "base", then as the
                    // first message of the first entry of the full message map, and finally the
                    // default string is used.
                    String msgText = errorStucture.getMessage("till");
                    if (msgText == null || msgText.isEmpty()) {
                        msgText = errorStucture.getMessage("base");
                    }
                    if (msgText == null || msgText.isEmpty()) {
                        Map<String, List<String>> messages = errorStucture.getMessages();
                        if (messages != null) {
                            // Which entry comes first follows the map's iteration order.
                            msgText = messages.values().iterator().next().get(0);
                        }
                    }
                    if (msgText == null || msgText.isEmpty()) {
                        msgText = getString(R.string.network_error_default_message);
                    }
                    showNotice(msgText);
                }));
    }


    public void deleteEvent(@NonNull final EventItem event) {
        // The hard delete is identified by the event's numeric id, unboxed through
        // NullableUnboxKt.
        DeleteEventRequest request = new DeleteEventRequest(usercamerasApi,
                NullableUnboxKt.unboxLong(event.getId()));
        getSpiceManager().execute(request, new ApiRequestListener<Void>() {

            @Override
            public void handleError(@NonNull SpiceException error) {
                // A failure is shown in an error dialog built from the spice exception.
                new BaseDialog()
                        .setOptions(new ErrorOptions().fromThrowable(error))
                        .showIfNotVisible(getChildFragmentManager());
            }


            @Override
            public void handleSuccess(@NonNull Void result) {
                // On success cameras are reloaded first, and then the subclass is told the event
                // is gone.
                loadCameras(event);
                onEventRemoved(event);
            }
        });
    }


    public void softDeleteEvent(@NonNull final EventItem event) {
        final String cameraId = event.getCameraId();
        final UserCamerasAlarmEventSoftDeletePostParams params = new UserCamerasAlarmEventSoftDeletePostParams();
        final String uuid = event.getUuid();
        // The event is identified by its uuid when it has one, else by its numeric id. When it has
        // neither, the request is sent with neither list set.
        if (uuid != null) {
            ArrayList<String> uuids = new ArrayList<>();
            uuids.add(uuid);
            params.setUuids(uuids);
        } else {
            final Long id = event.getId();
            if (id != null) {
                ArrayList<Long> ids = new ArrayList<>();
                ids.add(id);
                params.setIds(ids);
            }
        }
        addDisposable(usercamerasRxApi.userCamerasEstoreEventSoftDeletePost(cameraId, params)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .firstOrError()
                .subscribe((ResponseOk ok) -> onEventRemoved(event),
                        (Throwable err) -> new BaseDialog()
                                .setOptions(new ErrorOptions().fromThrowable(new SpiceException(err)))
                                .showIfNotVisible(getChildFragmentManager())));
    }

    /**
     * Confirmation dialog for clip ranges longer than one 1800-second clip. The positive button
     * requests the whole stored range, and the negative button requests only the first clip.
     */
    public static class ManyClipsDialog extends BaseDialog {

        /**
         * Acts only when the parent fragment is an EventsListFragment. It reads back the camera id
         * and times stored by newInstance.
         */
        private void requestRangeFromArgs(boolean doesUseTillTime) {
            final Fragment parent = getParentFragment();
            if (parent instanceof EventsListFragment) {
                final EventsListFragment fragmentOfInterest = (EventsListFragment) parent;
                final BaseArguments args = getOptions();
                final Double since = (Double) args.getSerializable("SINCE");
                final Double till = doesUseTillTime
                        ? (Double) args.getSerializable("TILL")
                        : since + 1800.0;
                fragmentOfInterest.requestBakedFiles(args.getString2("CAMERA_UID"),
                        since, till);
            }
        }


        @Override
        public void onPositiveButton(@NonNull DialogInterface dialog) {
            super.onPositiveButton(dialog);
            requestRangeFromArgs(true);
        }


        @Override
        public void onNegativeButton(@NonNull DialogInterface dialog) {
            super.onNegativeButton(dialog);
            requestRangeFromArgs(false);
        }


        @NonNull
        public static ManyClipsDialog newInstance(@Nullable final String cameraId,
                                                  @NonNull final Double since,
                                                  @NonNull final Double till) {
            // The keys CAMERA_UID, SINCE and TILL must match those read in requestRangeFromArgs.
            final DialogOptions arguments = new DialogOptions();
            arguments.setMessageId(R.string.warn_many_clips_dialog_message);
            arguments.setNegativeId(R.string.button_many_clips_dialog_no);
            arguments.setPositiveId(R.string.button_many_clips_dialog_yes);
            arguments.setThemeId(R.style.Dialog_Light_NoTitle);
            arguments.setTitleId(R.string.warn_many_clips_dialog_title);
            arguments.putString2("CAMERA_UID", cameraId);
            arguments.putSerializable2("SINCE", since);
            arguments.putSerializable2("TILL", till);
            final ManyClipsDialog rangeDialog = new ManyClipsDialog();
            rangeDialog.setOptions(arguments);
            return rangeDialog;
        }
    }
}
