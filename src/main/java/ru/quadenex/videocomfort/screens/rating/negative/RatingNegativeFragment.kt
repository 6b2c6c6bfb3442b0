/*
 * Negative rating screen: collects a free-text message, passes each edit to decrementLoading, and
 * sends or closes through an activity-scoped RatingNegativeViewModel. The star count arrives as a
 * navigation argument and is handed to the view model in onCreate, before any button can trigger a
 * message that includes it.
 */
package ru.quadenex.videocomfort.screens.rating.negative

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment

class RatingNegativeFragment : BaseMviFragment<RatingNegativeViewState, RatingNegativeViewModel.Effect, RatingNegativeViewModel>() {

    val args: RatingNegativeFragmentArgs by navArgs()

    // Layout resource of the negative rating screen
    override val layoutResId: Int = 2131558510

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // rating is a notNull delegate, so it must be set here before buildMessage reads it, or
        // that read throws IllegalStateException.
        viewModel.rating = args.rating
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(ViewIds.ratingNegativeSend)!!.setOnClickListener {
            viewModel.onSendButtonClick()
        }
        requireView().findViewById<Button>(ViewIds.ratingNegativeCloseButton)!!.setOnClickListener {
            viewModel.onCloseButtonClick()
        }
        requireView().findViewById<EditText>(ViewIds.ratingNegativeMessageEdit)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the one setText causes in renderState;
                // decrementLoading ignores unchanged text.
                viewModel.decrementLoading(s.toString())
            }
        })
    }

    /**
     * Shared with the activity, so rating is overwritten each time this fragment is created.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): RatingNegativeViewModel =
        ViewModelProviders.of(requireActivity(), factory)[RatingNegativeViewModel::class.java]

    override fun renderState(state: RatingNegativeViewState) {
        requireView().findViewById<Button>(ViewIds.ratingNegativeSend)!!.isEnabled = state.isSendButtonEnabled

        val messageText = requireView().findViewById<EditText>(ViewIds.ratingNegativeMessageEdit)!!
        // Writing only on a difference avoids re-firing the TextWatcher and resetting the cursor
        // while the user types.
        if (messageText.text.toString() != state.messageText) {
            messageText.setText(state.messageText)
        }
    }

    override fun handleAction(action: RatingNegativeViewModel.Effect) = Unit
}
