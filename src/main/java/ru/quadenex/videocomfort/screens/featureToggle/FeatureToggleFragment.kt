/*
 * Shows feature toggles as a RecyclerView list with close and save buttons, driven by the MVI base
 * class, which feeds each FeatureToggleViewState to render and has no actions for this screen.
 * onViewCreated builds the adapter and list, and render then pushes the state's items into the
 * adapter and enables or disables save. Row clicks call decrementLoading with the row's name,
 * close calls navigateBack and save calls saveEnabledFeatures. Because the adapter is lateinit,
 * render must not run before onViewCreated has assigned it.
 */
package ru.quadenex.videocomfort.screens.featureToggle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.extensions.ViewExtensionsKt
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

class FeatureToggleFragment : BaseMviFragment<FeatureToggleViewState, BaseMviViewModel.Placeholder, FeatureToggleViewModel>(), AndroidInjectorInstaller.FragmentInjectable {
    override val layoutResId: Int = 2131558499
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DelegationAdapter<DiffableItem>

    /**
     * Listeners are set on every resume, but setOnClickListener replaces the previous one, so
     * repeated resumes do not stack handlers.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<ImageButton>(ViewIds.closeImageButton)!!.setOnClickListener { viewModel.navigateBack() }
        requireView().findViewById<Button>(ViewIds.saveButton)!!.setOnClickListener { viewModel.saveEnabledFeatures() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single delegate is registered, so only FeatureToggleItemViewState items can be shown;
        // ItemDiffCallback decides which rows change when setItems is called.
        adapter = DelegationAdapter<DiffableItem>(DiffableItem.ItemDiffCallback(),
            createFeatureToggleDelegate()
        )
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter = adapter
        // The divider takes its direction from the layout manager, which is vertical by default.
        val deviderItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!.addItemDecoration(deviderItemDecoration)

        // Skipped when the fragment is restored from saved state, so incrementLoading runs only on
        // first creation.
        if (savedInstanceState == null) {
            viewModel.incrementLoading()
        }
    }

    override fun render(state: FeatureToggleViewState) {
        adapter.setItems(state.itemList)
        requireView().findViewById<Button>(ViewIds.saveButton)!!.isEnabled = state.isEnabled
    }

    override fun handleAction(action: BaseMviViewModel.Placeholder) {
        // no actions for this screen
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): FeatureToggleViewModel {
        return ViewModelProviders.of(this, factory)
            .get(FeatureToggleViewModel::class.java)
    }

    private fun createFeatureToggleDelegate(): AdapterDelegate<List<DiffableItem>> {
        return LayoutDelegate<FeatureToggleItemViewState, DiffableItem>(
            2131558525,
            { item, items, position -> item is FeatureToggleItemViewState },
            { holder ->
                holder.itemView.setOnClickListener {
                    // holder.item is read at click time, so the name sent is that of whatever item
                    // the recycled holder is bound to at that moment.
                    viewModel.decrementLoading(holder.item.name)
                }
                // An empty payload list means a full bind, so the name is set only then; a payload
                // bind refreshes just the switch, enabled state and text color.
                holder.bind { payloads ->
                    if (payloads.isEmpty()) {
                        holder.itemView.findViewById<TextView>(ViewIds.nameTextView)!!.text = holder.item.name
                    }
                    holder.itemView.findViewById<SwitchCompat>(ViewIds.switchCompat)!!.isChecked = holder.item.isChecked
                    // The row's isEnabled flag is passed down through the whole row view.
                    ViewExtensionsKt.setEnabledRecursive(holder.itemView, holder.item.isEnabled)
                    holder.itemView.findViewById<TextView>(ViewIds.nameTextView)!!.setTextColor(holder.item.nameTextColor)
                }
            },
            { parent, layoutRes ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            }
        )
    }
}
