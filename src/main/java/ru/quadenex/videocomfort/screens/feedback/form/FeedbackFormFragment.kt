/*
 * Feedback form screen that mirrors the view model's state into the topic label and the message
 * field. Typing flows back through decrementLoading, and toolbar taps go to incrementLoading and
 * onSendClick. One-off actions open either an error dialog with ready text or a dialog built from
 * string resources.
 */
package ru.quadenex.videocomfort.screens.feedback.form

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import kotlinx.android.synthetic.main.fragment_feedback_form.*

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller.FragmentInjectable
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DialogOptions

class FeedbackFormFragment : BaseMviFragment<FeedbackFormViewState, FeedbackFormViewModel.Action, FeedbackFormViewModel>(),
        FragmentInjectable {

  override val layoutResId: Int = R.layout.fragment_feedback_form

  val args: FeedbackFormFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The topic is also set in createViewModel, so both paths put the navigation argument into the
    // view model.
    viewModel.setTopic(args.topic)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbarView = formToolbar

    toolbarView.setNavigationIcon(R.drawable.ic_arrow_back)
    toolbarView.setTitle(R.string.feedback_form_title)
    // The back arrow calls incrementLoading, which in the view model navigates back.
    toolbarView.setNavigationOnClickListener { viewModel.incrementLoading() }
    toolbarView.inflateMenu(R.menu.menu_feedback_form)

    toolbarView.setOnMenuItemClickListener { menuItem ->
      return@setOnMenuItemClickListener if (menuItem.itemId == R.id.menuFeedbackFormSend) {
        viewModel.onSendClick()
        true
      } else false
    }

    formMessage.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) = Unit
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
      // Every keystroke replaces messageText in the state, which causes renderState to run again.
      override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
        viewModel.decrementLoading(text.toString())
      }
    })
    showKeyboard(formMessage)
  }

  override fun renderState(state: FeedbackFormViewState) {
    if (state.isLoadingVisible) {
      restoreBackground()
      showProgress()
    } else {
      clearBackground()
      hideProgress()
    }

    formTopicValue.text = state.topicText
    val oldText = formMessage.text.toString()

    // Setting text only when it differs stops a loop, because setText fires onTextChanged, which
    // sets state and renders again. After typing "a", the state already holds "a", so the field is
    // left alone.
    if (oldText != state.messageText) {
      formMessage.setText(state.messageText)
    }
  }

  /**
   * ShowErrorMessage carries ready text, while ShowDialogMessage carries string resource ids for
   * the title and the message.
   */
  override fun handleEffect(action: FeedbackFormViewModel.Action) {
    if (action is FeedbackFormViewModel.Action.ShowErrorMessage) {
      ErrorDialog()
              .setOptions(
                      DialogOptions().apply {
                        setMessage(action.message)
                        setPositiveId(android.R.string.ok)
                        setThemeId(R.style.AlertDialog_Sp)
                        setTitleId(R.string.feedback_alert_title)
                      }
              )
              .showIfNotVisible(childFragmentManager)
    } else if (action is FeedbackFormViewModel.Action.ShowDialogMessage) {
      BaseDialog()
              .setOptions(
                      DialogOptions().apply {
                        setMessageId(action.messageRes)
                        setPositiveId(android.R.string.ok)
                        setThemeId(R.style.AlertDialog_Sp)
                        setTitleId(action.titleRes)
                      }
              )
              .showIfNotVisible(childFragmentManager)
    }
  }

  override fun createViewModel(factory: ViewModelProvider.Factory): FeedbackFormViewModel {
    // The topic is set before the base class fills in the initial state, which reads it.
    return ViewModelProviders.of(this, factory).get(FeedbackFormViewModel::class.java).also { it.setTopic(args.topic) }
  }

  /**
   * Error dialog that puts the form back into an editable state however it is dismissed.
   */
  class ErrorDialog : BaseDialog() {
    override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      (parentFragment as FeedbackFormFragment?)!!.apply {
        hideProgress()
        showKeyboard(formMessage)
      }
    }
  }
}
