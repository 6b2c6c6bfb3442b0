/*
 * Shows one key's details and the intercoms it opens, rendering state from GapKeyViewViewModel in
 * MVI style. onViewCreated wires the toolbar's back and refresh actions to the view model. It also
 * sets up the recycler with a layout manager whose callback switches the collapsing toolbar's
 * scroll flags, and on first creation passes the navigation argument's key id to the view model.
 * renderState copies each state field into its view and gives the intercom list to the shared
 * adapter. Tapping an item's status icon shows a bubble dialog that dismissHandler closes after
 * 5000 ms; onDestroyView cancels that pending task.
 */
package ru.quadenex.videocomfort.gap.screens.key.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.quadenex.core.base.layout_manager.NotifyingLinearLayoutManager
import ru.quadenex.core.extensions.isListFullyVisible
import ru.quadenex.dmh.app.wiget.bubble.BubbleDialog
import ru.quadenex.dmh.app.wiget.bubble.BubbleLayout
import ru.quadenex.dmh.app.wiget.bubble.BubbleUtils
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType.Companion.ActiveType.ACTIVE
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType.Companion.ActiveType.INACTIVE
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType.Companion.ActiveType.NOT_SUPPORTED
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.utility.DelayedTasks
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

/**
 * GAP screen that displays key info
 */
internal class GapKeyViewFragment :
    BaseMviFragment<GapKeyViewViewState, GapKeyViewViewModel.Event, GapKeyViewViewModel>(),
    AndroidInjectorInstaller.FragmentInjectable {

    override val layoutResId: Int = R.layout.gap_key_view_screen

    /**
     * Built once per fragment with a single delegate; renderState replaces its items and
     * DiffableItem.ItemDiffCallback diffs the old and new lists.
     */
    private val adapter = DelegationAdapter(DiffableItem.ItemDiffCallback(), createAdapterDelegate())

    /**
     * Holds the delayed bubble dismissals so onDestroyView can cancel any still pending.
     */
    private val dismissHandler = DelayedTasks()

    private val args by navArgs<GapKeyViewFragmentArgs>()

    /**
     * These three fields are reassigned by every createBubble call; bubbleDialog is lateinit, so
     * anything reading it needs createBubble to have run first.
     */
    private var bubbleLayout: BubbleLayout? = null
    private lateinit var bubbleContent: TextView
    private lateinit var bubbleDialog: BubbleDialog

    /**
     * Builds a fresh layout, content view and dialog on each call, replacing the fields; it runs
     * in onViewCreated and again on every status-icon tap.
     */
    private fun createBubble() {
        bubbleLayout = BubbleLayout(requireContext())
        bubbleLayout?.let { layout ->
            layout.setBubbleColor(ContextCompat.getColor(requireContext(), R.color.md_white))
            layout.setShadowColor(Color.TRANSPARENT)
            // Pointer length, pointer width and corner radius are given in dp and converted to
            // pixels for the layout.
            layout.setLookLength(BubbleUtils.dpToPx(context, 8f))
            layout.setLookWidth(BubbleUtils.dpToPx(context, 14f))
            layout.setBubbleRadius(BubbleUtils.dpToPx(context, 20f))
            // Zero padding lets the inflated content fill the bubble.
            layout.setPadding(0, 0, 0, 0)
            bubbleContent = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_intercom_type_description, null) as TextView
            bubbleDialog = BubbleDialog(requireContext()).apply {
                setBubbleLayout(layout)
                setBubbleContent(bubbleContent)
                build()
            }
        }
    }

    override fun onDestroyView() {
        dismissHandler.cancelPending()
        // Relies on bubbleDialog having been set by createBubble in onViewCreated.
        bubbleDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBubble()

        view.findViewById<Toolbar>(ViewIds.gapKeyViewToolbar)!!.apply {
            setNavigationOnClickListener { viewModel.navigateBack() }

            inflateMenu(R.menu.menu_fragment_gap_key_view)
            // An anonymous function is used so that `return false` exits the listener for
            // unhandled items; only the refresh item returns true.
            setOnMenuItemClickListener(fun(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.gapKeyViewRefresh -> viewModel.incrementLoading()
                    else -> return false
                }
                return true
            })
        }

        view.findViewById<RecyclerView>(ViewIds.gapKeyViewRecycler)!!.apply {
            // The lambda checks whether the whole list fits on screen, passing in the current
            // flag-based collapsed state, and sets the collapsing toolbar's flags. A fitting list
            // gets SCROLL_FLAG_NO_SCROLL so the toolbar stays put; otherwise it scrolls, collapses
            // until pinned and snaps.
            val lm = NotifyingLinearLayoutManager(requireContext()) {
                val list = view.findViewById<RecyclerView>(ViewIds.gapKeyViewRecycler)!!
                val toHideToolBar = list.isListFullyVisible(isAppBarCollapsed())
                view
                    .findViewById<CollapsingToolbarLayout>(ViewIds.gapKeyViewCollapsingToolbar)!!
                    .updateLayoutParams<AppBarLayout.LayoutParams> {
                        scrollFlags =
                            if (toHideToolBar) SCROLL_FLAG_NO_SCROLL else SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or SCROLL_FLAG_SNAP
                    }
            }
            layoutManager = lm

            adapter = this@GapKeyViewFragment.adapter
        }

        // The key id is sent only on first creation; a recreation with saved state does not send
        // it again.
        if (savedInstanceState == null) {
            viewModel.setKeyId(args.idKey)
        }
    }

    /**
     * Reports true when the scroll flags equal 0, the value of SCROLL_FLAG_NO_SCROLL set by the
     * layout manager callback; it reads the flags, not the app bar's offset.
     */
    private fun isAppBarCollapsed(): Boolean {
        val appBarLayout = requireView().findViewById<CollapsingToolbarLayout>(
            ViewIds.gapKeyViewCollapsingToolbar
        )!!
        val params = appBarLayout.layoutParams as AppBarLayout.LayoutParams

        return params.scrollFlags == 0
    }

    /**
     * Uses view!!, so it needs the view to exist whenever a state arrives.
     */
    override fun renderState(state: GapKeyViewViewState) {
        view!!.findViewById<Toolbar>(ViewIds.gapKeyViewToolbar)!!.subtitle = state.dateAdded
        view!!.findViewById<TextView>(ViewIds.gapKeyViewNameTextView)!!.text = state.name
        view!!.findViewById<TextView>(ViewIds.gapKeyViewCodeTextView)!!.text = state.code
        view!!.findViewById<TextView>(ViewIds.gapKeyViewAddressTextView)!!.text = state.address
        view!!.findViewById<TextView>(ViewIds.gapKeyViewIntercomTitleGrayKeyTextView)!!
            .apply {
                // A zero count hides the badge; a count of 3 shows it with the text "3". The green
                // and red badges below follow the same rule.
                state.notSupportedIntercomsCount.let {
                    visibility = if (it == 0) View.GONE else View.VISIBLE
                    text = it.toString()
                }
            }
        view!!.findViewById<TextView>(ViewIds.gapKeyViewIntercomTitleGreenKeyTextView)!!
            .apply {
                state.activeIntercomsCount.let {
                    visibility = if (it == 0) View.GONE else View.VISIBLE
                    text = it.toString()
                }
            }
        view!!.findViewById<TextView>(ViewIds.gapKeyViewIntercomTitleRedKeyTextView)!!
            .apply {
                state.inactiveIntercomsCount.let {
                    visibility = if (it == 0) View.GONE else View.VISIBLE
                    text = it.toString()
                }
            }
        // A null list becomes empty, which clears the recycler.
        adapter.items = state.intercomsList.orEmpty()
    }


    /**
     * Matches any KeyViewIntercomItemType. The holder block sets the click listener once per
     * holder, while the bind block runs on every bind.
     */
    private fun createAdapterDelegate() = LayoutDelegate<KeyViewIntercomItemType, DiffableItem>(
        R.layout.item_intercom,
        { item, _, _ -> item is KeyViewIntercomItemType },
        { holder -> holder.run {
            // The listener reads `item` at click time, so it describes whichever item the holder
            // is bound to then.
            itemView.findViewById<View>(R.id.ic_status)!!.setOnClickListener {
                createBubble()
                bubbleContent.setText(item.statusDescription)
                bubbleDialog.run {
                    setAnchor(it)
                    show()
                }
                // The runnable reads the bubbleDialog property when it runs, so it dismisses the
                // dialog current at that moment; taps do not cancel earlier posted dismissals.
                dismissHandler.postDelayed(Runnable { bubbleDialog.dismiss() }, 5000)
            }
            bind { payloads ->
                val intercomImageResId = when (item.status) {
                    NOT_SUPPORTED -> R.drawable.intercom_not_supported_icon
                    ACTIVE -> R.drawable.intercom_active_icon
                    INACTIVE -> R.drawable.intercom_inactive_icon
                }
                val statusImageResId: Int
                val statusStringResId: Int
                // Online items get the wifi icon and online text; offline ones get the no-signal
                // icon and text.
                if (item.isOnline) {
                    statusImageResId = R.drawable.ic_intercom_wifi
                    statusStringResId = R.string.intercom_type_online
                } else {
                    statusImageResId = R.drawable.ic_intercom_no_signal
                    statusStringResId = R.string.intercom_type_no_signal
                }
                itemView.findViewById<TextView>(R.id.txt_intercom_status)!!.run {
                    setText(statusStringResId)
                    setCompoundDrawablesWithIntrinsicBounds(statusImageResId, 0, 0, 0)
                }
                itemView.findViewById<ImageView>(R.id.img_type)!!.setImageResource(intercomImageResId)
                // The description is set only on a full bind with no payloads; a partial bind
                // keeps the text already shown.
                if (payloads.isEmpty()) {
                    itemView.findViewById<TextView>(R.id.txt_type_desc)!!.text = item.description
                }
            }
        } },
        { parent, layoutId -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) }
    )

    override fun createViewModel(factory: ViewModelProvider.Factory): GapKeyViewViewModel =
        ViewModelProviders.of(this, factory)[GapKeyViewViewModel::class.java]

    /**
     * No one-off actions are handled; all output goes through renderState.
     */
    override fun handleAction(action: GapKeyViewViewModel.Event) {}
}
