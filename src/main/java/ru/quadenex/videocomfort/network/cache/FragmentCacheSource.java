/*
 * Fetches camera fragments for one key into a FragmentCache through FragmentsSource, choosing the
 * cloud or recorder call by player input. Work runs on the IO scheduler and results are handled on
 * the main thread. Only one load runs at a time: ranges requested meanwhile are merged into
 * pending and fetched when the running load ends, whether it succeeded or failed.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.FragmentsSource;
import unnamed.MainThreadScheduler;
import unnamed.IoScheduler;

public class FragmentCacheSource extends CacheSource {
    @NonNull
    private final FragmentsSource api;
    @Nullable
    private final FragmentCache fragmentCache;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    private boolean loading = false;
    private TimeRange pending;

    public FragmentCacheSource(@NonNull FragmentsSource api,
                               @NonNull String cameraId,
                               @Nullable FragmentCache fragmentCache) {
        super(cameraId);
        this.api = api;
        this.fragmentCache = fragmentCache;
    }

    /**
     * Recorder input uses refreshCameraFragments; an error is handled like success so the queue
     * keeps moving.
     */
    private void fetchRecorder(@NonNull TimeRange range, @NonNull PlayerInput playerInput) {
        disposables.add(api.refreshCameraFragments(fragmentCache, key, range)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(type -> {
                    onLoaded(playerInput);
                }, error -> {
                    onLoaded(playerInput);
                }));
    }

    /**
     * Cloud input uses loadCameraFragments with the same completion handling.
     */
    private void fetchCloud(@NonNull TimeRange range, @NonNull PlayerInput playerInput) {
        disposables.add(api.loadCameraFragments(fragmentCache, key, range)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(type -> {
                    onLoaded(playerInput);
                }, error -> {
                    onLoaded(playerInput);
                }));
    }

    @Override
    void requestRange(@NonNull TimeRange range, @Nullable PlayerInput playerInput) {
        if (loading) {
            // Если в данный момент загружается другой диапазон, то дождемся конца,
            // а уже следом, по окончании первого набора, запросим этот
            pending = range.getUnion(pending);
        } else {
            load(range, playerInput);
        }
    }

    private void load(TimeRange range, @Nullable PlayerInput playerInput) {
        // Any other input, or null, starts no fetch and leaves loading false, so the next request
        // goes straight to load.
        loading = playerInput == PlayerInput.CLOUD || playerInput == PlayerInput.RECORDER;
        if (playerInput == PlayerInput.CLOUD) {
            fetchCloud(range, playerInput);
        } else if (playerInput == PlayerInput.RECORDER) {
            fetchRecorder(range, playerInput);
        }
    }

    @Override
    void reset() {
        // loading and pending are cleared with the running load.
        disposables.clear();
        loading = false;
        pending = null;
    }

    @Override
    @Nullable
    final FragmentCache getCache() {
        return fragmentCache;
    }

    /**
     * The pending range is fetched with the input of the load that just ended, not the input given
     * when it was queued; e.g. a range queued with RECORDER during a cloud load is fetched from
     * the cloud.
     */
    private void onLoaded(@Nullable PlayerInput playerInput) {
        loading = false;
        if (pending != null) {
            load(pending, playerInput);
            pending = null;
        }
    }
}
