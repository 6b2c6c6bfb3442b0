/*
 * Shows a camera's saved PTZ positions and lets the user delete one or move the camera to one.
 * initCamera must run first: it stores the camera id and token that later calls use, then loads
 * the positions. The loaded positions are mapped into item states and stored together with an
 * empty flag. Deletion updates the list before the server call. Failures and finished moves are
 * sent as one-shot CameraPositionEffect actions, and the loading flag follows the request count
 * reported by the base class.
 */
package ru.quadenex.videocomfort.screens.camera.positions

import io.swagger.server.network.models.UserCamerasPtzPositions
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.utility.ResourceProvider
import unnamed.CameraApi
import io.reactivex.functions.Function

class CameraPositionViewModel @Inject constructor(
    private val ptzInteractor: CameraApi,
    private val resourceProvider: ResourceProvider
) : BaseMviViewModel<CameraPositionViewState, CameraPositionViewModel.CameraPositionEffect>() {
    /**
     * Both are lateinit, so calling any request method before initCamera throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraUid: String
    private lateinit var cdnToken: String

    override fun initialState(): CameraPositionViewState = CameraPositionViewState()

    /**
     * The count holds the number of running requests: 2 gives loading true, and 0 gives false.
     */
    override fun onLoadingCountChanged(count: Int) {
        setState(currentState().withLoading(count > 0))
    }

    fun initCamera(cameraUid: String, cdnToken: String) {
        this.cameraUid = cameraUid
        this.cdnToken = cdnToken
        loadCamerasPosition(cameraUid, cdnToken)
    }

    /**
     * Reloads the positions using the id and token stored by initCamera.
     */
    fun incrementLoading() {
        loadCamerasPosition(cameraUid, cdnToken)
    }

    private fun loadCamerasPosition(cameraUid: String, cdnToken: String) {
        val loadCamerasPositions = ptzInteractor.userCamerasPtzPositionsIndex(cameraUid)
            .map(PtzPositionsMapper(cdnToken))

        doRequest(
            loadCamerasPositions,
            { ptzItems ->
                setState(currentState().withPositions(ptzItems).withEmpty(ptzItems.isEmpty()))
            },
            { throwable -> throwable.printStackTrace() }
        )
    }

    fun removeItem(index: Int) {
        val cameraPositions = currentState().camerasPositionList
        // An out-of-range index or a position without an id leaves the state unchanged.
        cameraPositions.getOrNull(index)?.id?.let {
            // The position is removed from the list before the server confirms the deletion
            val positions = cameraPositions.filter { position ->
                position.id != it
            }
            // The empty flag is recomputed so that removing the last position switches the screen
            // to its empty state.
            setState(currentState().withPositions(positions).withEmpty(positions.isEmpty()))

            // The success callback is empty because the list was already updated above.
            doRequest(
                ptzInteractor.userCamerasPtzPositionsDelete(cameraUid, it).toObservable<Void>(),
                {},
                {
                    postAction(CameraPositionEffect.ShowError(resourceProvider.getString(R.string.ptz_cannot_delete_position)))
                    it.printStackTrace()
                }
            )
        }
    }

    fun moveToPosition(position: Int) {
        // The goto request is subscribed only after isCameraAvailable emits; an error from either
        // call reaches the error callback.
        doRequestCompletable(ptzInteractor.isCameraAvailable(cameraUid).flatMapCompletable {
            ptzInteractor.gotoPtzPosition(cameraUid, position)
        }, { postAction(CameraPositionEffect.PositionMoved) }, {
            postAction(CameraPositionEffect.ShowError(resourceProvider.getString(R.string.ptz_cannot_move_position)))
            it.printStackTrace()
        })
    }

    /**
     * Maps response to list of [CameraPositionItemViewState]
     */
    private class PtzPositionsMapper(private val cdnToken: String) :
        Function<UserCamerasPtzPositions, List<CameraPositionItemViewState>> {
        override fun apply(t: UserCamerasPtzPositions): List<CameraPositionItemViewState> {
            // Produces one item per server position in the same order, and each item gets the CDN
            // token.
            return t.ptzPositions.map { createCameraPositionItem(it, cdnToken) }
        }
    }

    sealed class CameraPositionEffect {
        object PositionMoved : CameraPositionEffect()
        class ShowError(val message: String) : CameraPositionEffect()
    }
}
