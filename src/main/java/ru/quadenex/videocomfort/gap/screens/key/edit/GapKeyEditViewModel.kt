/*
 * Drives an edit screen for one key. init stores the key id and starts two requests: one loads the
 * key's date and name through KeyViewMapper, and the other loads an address from
 * keyTypeInteractor.getToken(). Results are folded into the immutable GapKeyEditViewState through
 * setState(currentState().withX(...)), while one-off outcomes go out as ViewEffect values through
 * postAction. The delete and edit handlers reuse the stored keyId, so init must run first or they
 * act on id 0.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit

import androidx.annotation.StringRes
import com.google.gson.Gson
import javax.inject.Inject
import ru.quadenex.dmh.data.repository.models.KeyViewMapper
import ru.quadenex.dmh.domain.interactor.ItemsInteractor
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseMetas
import unnamed.Client
import unnamed.DeleteKeyInteractor
import unnamed.GetKeyInteractor
import unnamed.ResourceProvider

class GapKeyEditViewModel @Inject constructor(
    private val getKeyInteractor: GetKeyInteractor,
    private val deleteKeyInteractor: DeleteKeyInteractor,
    private val editKeyInteractor: Client,
    private val keyTypeInteractor: ItemsInteractor,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider
) : BaseMviViewModel<GapKeyEditViewState, GapKeyEditViewModel.ViewEffect>() {

    /**
     * Set only by init; it starts at 0 and is read by requestKey, onDeleteKeyClicked and
     * onEditClicked.
     */
    private var keyId = 0
    fun init(keyId: Int) {
        this.keyId = keyId

        requestKey()
        // A failed address request only posts an error and leaves address at its previous value;
        // the screen stays open.
        doRequestSingle(keyTypeInteractor.getToken(),
                onNextCallback = {
                    setState(currentState().withAddress(it))
                },
                onErrorCallback = {
                    postAction(ViewEffect.ShowError(resourceProvider.getString(R.string.gap_edit_key_server_address_failed)))
                }
            )
    }

    private fun requestKey() {
        // If loading or mapping the key fails, the screen navigates back rather than posting an
        // error effect.
        doRequestSingle(getKeyInteractor.getKeyWithDevices(keyId)
            .map { KeyViewMapper.map(it, resourceProvider) },
                onNextCallback = {
                    setState(currentState().withDateAndName(it.dateAdded, it.name))
                },
                onErrorCallback = {
                    navigateBack()
                }
            )
    }

    fun onDeleteKeyClicked() {
        doRequestCompletable(deleteKeyInteractor.deleteKey(keyId),
                onCompleteCallback = {
                    postAction(ViewEffect.ShowMessageRes(R.string.gap_edit_key_key_removed))
                    backTo(R.id.gapKeyViewFragment, true)
                },
                onErrorCallback = {
                    ErrorResponseMetas.parse(gson, it)?.let {
                        // When the error body parses as ErrorResponseMetas, its message is shown,
                        // or an empty string if that message is null. Otherwise the throwable's
                        // localized message is shown, falling back to toString().
                        postAction(ViewEffect.ShowError(it.message ?: ""))
                    } ?: postAction(ViewEffect.ShowError(it.localizedMessage ?: it.toString()))
                }
            )
    }

    fun onEditClicked() {
        // Sends the name currently held in state. On success, the response's description, or an
        // empty string, replaces that name through decrementLoading.
        doRequestSingle(editKeyInteractor.editKey(keyId, currentState().name),
                onNextCallback = {
                    decrementLoading(it.description ?: "")
                    postAction(ViewEffect.ShowMessageRes(R.string.success_key_thumbnail_changed))
                },
                onErrorCallback = {
                    ErrorResponseMetas.parse(gson, it)?.let {
                        postAction(ViewEffect.ShowError(it.message ?: ""))
                    } ?: postAction(ViewEffect.ShowError(it.localizedMessage ?: it.toString()))
                }
            )
    }

    /**
     * Only replaces name in state; isShowLoading is left unchanged.
     */
    fun decrementLoading(name: String) {
        setState(currentState().withName(name))
    }

    fun setDeleteDialogShown(isShown: Boolean) {
        setState(currentState().withDeleteDialogShown(isShown))
    }

    override fun initialState(): GapKeyEditViewState {
        return GapKeyEditViewState()
    }

    /**
     * Copies the base class's loading flag into isShowLoading so the view can read it from state.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState().withLoading(isLoading))
    }

    /**
     * ShowMessageRes carries a string resource id for the view to resolve, while ShowError carries
     * text that is already resolved.
     */
    sealed class ViewEffect {
        data class ShowMessageRes(
            @StringRes val messageRes: Int
        ) : ViewEffect()

        data class ShowError(
            val message: String
        ) : ViewEffect()
    }
}
