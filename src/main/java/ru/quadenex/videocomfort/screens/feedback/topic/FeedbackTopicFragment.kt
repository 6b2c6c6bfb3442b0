/*
 * Shows the feedback topics as a one-column list with dividers and forwards user actions to
 * FeedbackTopicViewModel. onViewCreated sets up the toolbar, recycler and adapter, then asks the
 * view model to load topics only on first creation. Each new state goes through renderState, which
 * toggles the progress indicator and background by the loading flag and hands the list to the
 * adapter. Tapping a row passes that row's topic text to openFeedbackForm, the back icon calls
 * onBackClick, and a ShowErrorMessage effect opens an error dialog.
 */
package ru.quadenex.videocomfort.screens.feedback.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.fragment_topics.*

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.SpiceFragment
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DialogOptions
import ru.quadenex.videocomfort.ui.ViewUtils2

import unnamed.AdapterDelegate
import unnamed.DelegateViewHolder
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

class FeedbackTopicFragment : BaseMviFragment<FeedbackTopicViewState, FeedbackTopicViewModel.ViewEffect, FeedbackTopicViewModel>(),
                              AndroidInjectorInstaller.FragmentInjectable {

    /**
     * Set in onViewCreated, and renderState calls setItems on it, so a state rendered before the
     * view exists would hit an uninitialized lateinit property.
     */
    lateinit var adapter: DelegationAdapter<DiffableItem>

    override val layoutId: Int = R.layout.fragment_topics

    /**
     * ViewModelProviders.of(this, ...) scopes the view model to this fragment, so the same
     * instance and its state outlive view recreation.
     */
    override fun createViewModel(factory: ViewModelProvider.Factory): FeedbackTopicViewModel = ViewModelProviders.of(this, factory).get(FeedbackTopicViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils2.hideKeyboard(view)
        topicsToolbar.setNavigationIcon(R.drawable.ic_cross)
        topicsToolbar.setTitle(R.string.feedback_topics_title)
        topicsToolbar.setNavigationOnClickListener { viewModel.onBackClick() }
        // With no item animator, list updates from setItems are applied without change animations.
        topicsRecycler.setItemAnimator(null)
        // A span count of one puts one topic per row, top to bottom.
        val layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        topicsRecycler.setLayoutManager(layoutManager)

        val decoration = DividerItemDecoration(context, layoutManager.orientation)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
        // The !! throws if the divider drawable cannot be resolved.
        decoration.setDrawable(drawable!!)
        topicsRecycler.addItemDecoration(decoration)
        this.adapter = DelegationAdapter(DiffableItem.ItemDiffCallback(), createAdapterDelegate())
        topicsRecycler.adapter = adapter
        // The topics load only on first creation; a recreated view renders the kept state.
        if (savedInstanceState == null) {
            viewModel.onRetry()
        }
    }

    private fun createAdapterDelegate(): AdapterDelegate<List<DiffableItem>> {
        return LayoutDelegate<FeedbackTopicItem, DiffableItem>(R.layout.item_feedback_topic,
            { item: Any?, items: List<*>?, position: Int -> item is FeedbackTopicItem },
            { holder: DelegateViewHolder<FeedbackTopicItem> ->
                holder.itemView.setOnClickListener { view: View? ->
                    viewModel.openFeedbackForm(
                        holder.item.topic
                    )
                }
                holder.bind { payloads ->
                    // Text is set only on a full bind, not on partial payload updates
                    if (payloads.isEmpty()) {
                        // This assumes the root of item_feedback_topic is a TextView, and any
                        // other root type throws ClassCastException.
                        val tx = holder.itemView as TextView
                        tx.text = holder.item.topic
                    }
                }
            }) { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
    }

    override fun renderState(data: FeedbackTopicViewState) {
        if (data.isLoadingVisible) {
            restoreBackground()
            showProgress()
        } else {
            clearBackground()
            hideProgress()
        }
        adapter.setItems(data.listState)
    }

    override fun handleAction(action: FeedbackTopicViewModel.ViewEffect) {
        // ShowErrorMessage is the only ViewEffect subtype, so every effect is handled here.
        if (action is FeedbackTopicViewModel.ViewEffect.ShowErrorMessage) {
            val dialog: BaseDialog = SpiceFragment.FatalErrorDialog()
            val options = DialogOptions()
            options.setMessage(action.message)
            dialog.setOptions(options).showIfNotVisible(childFragmentManager)
        }
    }

    companion object
}
