/*
 * Backs a screen listing cloud video clips. It loads baked files, pairs each with its camera, and
 * combines them with create-availability and remaining quota into a ClipsContent state. It also
 * sends one-shot effects for downloads and errors. Each request runs its Single on io and is
 * observed on main before reaching the private setState. That setState caches the content in
 * clipsState, so later copies such as removing a clip or refreshing quota start from the last
 * list. Creating a clip zips availability with the camera list and opens either the create page or
 * camera selection.
 */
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClipsViewModel @Inject constructor(
    private val clipInteractor: ClipDownloadInteractor,
    private val cameraInteractor: CameraInteractor,
    private val gson: Gson,
) : BaseMviViewModel<ClipsState, ClipsViewModel.ClipsEffect>() {
    /**
     * One-shot events sent through postAction. Unlike state, they carry no lasting list.
     */
    sealed class ClipsEffect {
        /** Request to download a clip */
        data class DownloadEffect(
            val fileUri: String,
            val fileName: String,
            val token: String?
        ) : ClipsEffect()

        /**
         * Error that has happened as response of clip request
         * @param errorMessage error description
         * (or null (no message or unknown exception from network))
         * */
        data class ErrorEffect(val errorMessage: String?) : ClipsEffect()

        /**
         * Carries the raw failure when loading or reloading the clip list fails.
         */
        data class ContentEffect(val throwable: Throwable) : ClipsEffect()
    }

    /**
     * The camera is null when the file has no cameraUid or findCamera returns nothing for it.
     */
    data class ClipItem(
        val file: BakedFileType,
        val camera: CameraType?
    )

    /**
     * Starts as empty content, and initialState returns it, so the first emission is an empty
     * list.
     */
    private var clipsState = ClipsState.ClipsContent()

    override fun initialState(): ClipsState {
        return clipsState
    }

    init {
        // Called with no clips argument, so the list stays as it is and only canCreate, permission
        // and quota are filled. Failures are only printed.
        addDisposable(
            createContentState().subscribeIoObserveMain()
                .subscribe(::setState, Throwable::printStackTrace))
    }

    /**
     * Keeps the last content in `clipsState` so later copies (removing a clip, refreshing quota) start
     * from it and keep the current list.
     */
    private fun setState(content: ClipsState.ClipsContent) {
        // Cached before emitting, so any copy made after this call already sees the new content.
        clipsState = content
        super.setState(content)
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Loading states bypass the private setState, so clipsState keeps the last content while
        // loading shows.
        setState(ClipsState.ClipsLoadingState(loading))
    }

//================================= Downloading / deleting clips =====================================

    /**
     * Requests download of the clip
     * @param item cloud video clip for downloading
     * */
    fun downloadClip(item: BakedFileType) {
        // When no download info can be built, no effect is posted.
        val info = clipInteractor.buildDownloadInfo(item) ?: return
        postAction(ClipsEffect.DownloadEffect(info.uri, info.title, info.token))
    }

    /**
     * Deletes [item] video clip, requests it again for its camera and then reloads the clips
     * @param item Baked cloud video file
     * */
    fun retryCreateClip(item: BakedFileType) {
        // Without a camera uid nothing is deleted or requested.
        val cameraUid = item.cameraUid ?: return
        val observable = clipInteractor.deleteClip(item.id).subscribeIoObserveMain()
            .doOnError {
                // doOnError does not swallow the error. A delete failure also reaches onError
                // below, which removes the clip and posts a ContentEffect.
                postAction(ClipsEffect.ErrorEffect(it.message))
            }
            .observeOn(Schedulers.io())
            .andThen(clipInteractor.downloadFile(cameraUid = cameraUid, bakedFile = item)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError({
                val response = ErrorResponse.getInstance(gson, it)
                // The message is taken from "till", then "base", then the first message under any
                // key. Blank strings count as missing, and the result is null when none exist.
                val text = response.getMessage("till")?.ifBlank { null }
                    ?: response.getMessage("base")?.ifBlank { null }
                    ?: response.messages?.values?.firstOrNull()?.firstOrNull()
                postAction(ClipsEffect.ErrorEffect(text))
            }))
            .observeOn(Schedulers.io())
            .andThen(clipInteractor.getBakedFiles())
        // On success the whole list is reloaded. Any failure in the chain instead drops the clip
        // from local state.
        doRequestSingle(
            single = observable,
            onNextCallback = { items -> onClipsReceived(items); },
            onError = {
                removeClipFromState(item)
                postAction(ClipsEffect.ContentEffect(it))
            }
        )
    }

    private fun removeClipFromState(clip: BakedFileType) {
        // Evicts the camera entry so a later lookup does not reuse the cached camera.
        clip.cameraUid?.let { cameraInteractor.evictCamera(it) }
        val newState = clipsState.run {
            copy(
                clips = clips.filterNot { it.file.id == clip.id }
            )
        }
        setState(newState)
    }

    fun createClip() {
        val observable =
            Single.zip(
                observeCanCreateClip(),
                cameraInteractor.loadCameras(),
                BiFunction { canCreate: Boolean, cams: List<CameraType> -> canCreate to cams }).subscribeIoObserveMain()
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
        // The item is removed locally only after the server delete completes. On failure the list
        // is left unchanged.
        doRequestCompletable(
            comparable = clipInteractor.deleteClip(id),
            onCompleteCallback = {
                val newState = clipsState.run {
                    copy(
                        clips = clips.filterNot { it.file.id == id }
                    )
                }
                setState(newState)
            },
            onErrorCallback = { postAction(ClipsEffect.ErrorEffect(it.message)) })
    }

    fun loadClips() {
        doRequestSingle(
            single = clipInteractor.getBakedFiles().subscribeIoObserveMain(),
            onNextCallback = { items -> onClipsReceived(items); },
            onError = { postAction(ClipsEffect.ContentEffect(it)) })
    }

    private fun observeCanCreateClip(): Single<Boolean> {
        return cameraInteractor.hasCameras().map {
            // True only when at least one camera exists and clip creation is available.
            it && clipInteractor.isAvailable()
        }
    }

    private fun routeToCreateClip(cameras: List<CameraType>) {
        // Two cameras lead to the selection page. One camera with a null uid opens nothing.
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

    private fun createContentState(clips: List<ClipItem>? = null):
            Single<ClipsState.ClipsContent> = Singles
        .zip(observeCanCreateClip(), cameraInteractor.getRemainingClips())
        .map {
            val (canCreate, quota) = it
            // When the base state is empty, a fresh ClipsContent is the base instead of the cached
            // one.
            val current = if (isStateEmpty()) ClipsState.ClipsContent() else clipsState
            return@map current
                .copy(
                    clips = clips ?: current.clips,
                    canCreateClips = canCreate,
                    hasCreateVideosPermission = clipInteractor.isAvailable(),
                    counter = quota.singleOrNull()
                )
        }

    private fun onClipsReceived(clips: List<BakedFileType>) {
        val items = clips.map {
            ClipItem(
                it, it.cameraUid?.let { cam ->
                    cameraInteractor.findCamera(cam)
                }
            )
        }
        // Each fresh list also re-queries availability and quota, so the counter stays current.
        val observable = createContentState(items).subscribeIoObserveMain()
        addDisposable(
            observable.subscribe(
                ::setState, Throwable::printStackTrace
            )
        )
    }
}
