package ru.quadenex.videocomfort.mycameras

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles
import io.swagger.server.network.models.BakedFileType
import io.swagger.server.network.models.CameraType
import javax.inject.Inject
import ru.quadenex.core.extensions.subscribeIoObserveMain
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractor
import ru.quadenex.videocomfort.domain.interactor.camera.ClipDownloadInteractor
import unnamed.h9
import unnamed.pa

class ClipsViewModel @Inject constructor(
    private val clipInteractor: ClipDownloadInteractor,
    private val cameraInteractor: CameraInteractor,
    private val gson: Gson,
) : BaseMviViewModel<ClipsState, ClipsViewModel.ViewState>() {
    sealed class ViewState {
        /** Request to download a clip */
        data class DownloadClip(
            val uri: String,
            val title: String,
            val token: String?
        ) : ViewState()

        /**
         * Error that has happened as response of clip request
         * @param errorMessage error description
         * (or null (no message or unknown exception from network))
         * */
        data class NetworkError(val errorMessage: String?) : ViewState()

        data class ClipsLoadingFailed(val throwable: Throwable) : ViewState()
    }

    data class Item(
        val file: BakedFileType,
        val camera: CameraType?
    )

    private var state = ClipsState.ClipsContent()

    override fun initialState(): ClipsState {
        return state
    }

    override fun onInit() {
        super.onInit()
        addDisposable(
            createContentState()
                .subscribe(::setState, Throwable::printStackTrace))
    }

    /**
     * Keeps the last content in `state` so later copies (removing a clip, refreshing quota) start
     * from it and keep the current list.
     */
    private fun setState(content: ClipsState.ClipsContent) {
        state = content
        super.setState(content)
    }

    override fun onLoadingChanged(loading: Boolean) {
        setState(ClipsState.ClipsLoadingState(loading))
    }

//================================= Downloading / deleting clips =====================================

    /**
     * Requests download of the clip
     * @param item cloud video clip for downloading
     * */
    fun downloadClip(item: BakedFileType) {
        // No download info means nothing is posted.
        val info = clipInteractor.buildDownloadInfo(item) ?: return
        postAction(ViewState.DownloadClip(info.uri, info.title, info.token))
    }

    /**
     * Deletes [item] video clip, requests it again for its camera and then reloads the clips
     * @param item Baked cloud video file
     * */
    fun retryCreateClip(item: BakedFileType) {
        // A clip with no camera uid cannot be requested again, so the retry does nothing.
        val cameraUid = item.cameraUid ?: return
        val observable = subscribeIoObserveMain(clipInteractor.deleteClip(item.id))
            .a {
                postAction(ViewState.NetworkError(it.message))
            }
            .a(pa.b())
            .a(clipInteractor.downloadFile(cameraUid = cameraUid, clip = item))
            .a(h9.a())
            .a({
                val response = ErrorResponse.parse(gson, it)
                // Picks the first non-blank message under "till", then under "base", then the
                // first message of any key; the text stays null when none exist.
                val text = response.getMessage("till")?.ifBlank { null }
                    ?: response.getMessage("base")?.ifBlank { null }
                    ?: response.messages?.values?.firstOrNull()?.firstOrNull()
                postAction(ViewState.NetworkError(text))
            })
            .a(pa.b())
            .a(clipInteractor.getClips())
        // On failure the clip is dropped from the list before the error is posted, so it does not
        // stay shown after the failed retry.
        doRequestSingle(
            observable = observable,
            onSuccess = { items -> onClipsReceived(items); },
            onError = {
                removeClipFromState(item)
                postAction(ViewState.ClipsLoadingFailed(it))
            }
        )
    }

    private fun removeClipFromState(clip: BakedFileType) {
        clip.cameraUid?.let { cameraInteractor.evictCamera(it) }
        val newState = state.run {
            copy(
                clips = clips.filterNot { it.file.id == clip.id }
            )
        }
        setState(newState)
    }

    fun createClip() {
        val observable =
            subscribeIoObserveMain(Single.zip(
                observeCanCreateClip(),
                cameraInteractor.loadCameras(),
                BiFunction { canCreate: Boolean, cams: List<CameraType> -> canCreate to cams }))
        // Nothing opens when creation is not allowed; errors are only printed.
        addDisposable(
            observable.subscribe({ (canCreate, cams) ->
                if (canCreate) {
                    routeToCreateClip(cams)
                }
            }, Throwable::printStackTrace))
    }

    /**
     * Deletes the clip and removes its item from state
     * @param id clip id
     * */
    fun deleteClip(id: Int) {
        // The list changes only after the delete succeeds; a failure leaves it unchanged and posts
        // the error message.
        doRequestCompletable(
            observable = clipInteractor.deleteClip(id),
            onComplete = {
                val newState = state.run {
                    copy(
                        clips = clips.filterNot { it.file.id == id }
                    )
                }
                setState(newState)
            },
            onError = { postAction(ViewState.NetworkError(it.message)) })
    }

    fun updateClips() {
        doRequestSingle(
            observable = subscribeIoObserveMain(clipInteractor.getClips()),
            onSuccess = { items -> onClipsReceived(items); },
            onError = { postAction(ViewState.ClipsLoadingFailed(it)) })
    }

    private fun observeCanCreateClip(): Single<Boolean> {
        return cameraInteractor.hasCameras().map {
            // Creating needs at least one camera and clip creation being available.
            it && clipInteractor.isAvailable()
        }
    }

    private fun routeToCreateClip(cameras: List<CameraType>) {
        // One camera opens the create page directly and several open camera selection. A single
        // camera with no uid opens nothing.
        when (cameras.size) {
            // No cameras: nothing to open
            0 -> Unit
            1 -> {
                cameras.first().uid?.let {
                    openPage(R.id.createClipFragment, CreateClipFragmentArgs.Builder(it).build().toBundle())
                }
            }
            else -> openPage(R.id.selectCameraForClipFragment)
        }
    }

    private fun createContentState(clips: List<Item>? = null):
            Single<ClipsState.ClipsContent> = Singles
        .zip(observeCanCreateClip(), cameraInteractor.getQuota())
        .map {
            val (canCreate, quota) = it
            val current = if (isStateEmpty()) ClipsState.ClipsContent() else state
            // With no clips passed, the current list is kept, so the init load only refreshes
            // creation flags and quota. The quota is null unless getQuota returns exactly one
            // entry.
            return@map current
                .copy(
                    clips = clips ?: current.clips,
                    canCreateClips = canCreate,
                    hasCreateVideosPermission = clipInteractor.isAvailable(),
                    quota = quota.singleOrNull()
                )
        }

    private fun onClipsReceived(clips: List<BakedFileType>) {
        val items = clips.map {
            // The camera is null when the clip has no camera uid.
            Item(
                it, it.cameraUid?.let { cam ->
                    cameraInteractor.findCamera(cam)
                }
            )
        }
        val observable = subscribeIoObserveMain(createContentState(items))
        addDisposable(
            observable.subscribe(
                ::setState, Throwable::printStackTrace
            )
        )
    }
}
