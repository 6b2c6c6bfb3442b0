/*
 * Shows a camera's saved PTZ positions in a list with pull-to-refresh and passes user actions to
 * the view model. On view creation it reads the navigation arguments, starts the camera load once,
 * and wires up the list, refresh and back button. Swiping a row removes it and tapping one moves
 * the camera. renderState redraws the screen from each new state, and handleAction goes back on
 * PositionMoved or shows an error message. Previews load with the user token sent as a cookie.
 */
package ru.quadenex.videocomfort.screens.camera.positions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.quadenex.videocomfort.ViewIds
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller.FragmentInjectable
import ru.quadenex.videocomfort.network.IonSetup
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate
import unnamed.SwipeCallback

class CameraPositionsFragment :
    BaseMviFragment<CameraPositionViewState, CameraPositionViewModel.CameraPositionEffect, CameraPositionViewModel>(), FragmentInjectable {

    override val layoutResId = 2131558496
    /**
     * Set in onViewCreated, so it must be assigned before any row binds and calls loadPreview.
     */
    private lateinit var uToken: String
    /**
     * Built when the fragment is constructed with a single delegate, so every item it shows is
     * drawn as a position row.
     */
    private val listAdapter =
        DelegationAdapter<DiffableItem>(DiffableItem.ItemDiffCallback(), createListDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and the listeners are set up for every view; the camera is initialised only
        // when there is no saved state.
        val args = CameraPositionsFragmentArgs.fromBundle(arguments!!)
        uToken = args.uToken
        if (savedInstanceState == null) {
            // The view model comes from ViewModelProviders scoped to this fragment and outlives
            // recreation, so loading again after a restore would repeat work it already did.
            viewModel.initCamera(args.cameraUid, args.cdnToken)
        }
        setupRecyclerView()

        view.requireViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener {
            viewModel.incrementLoading()
        }

        view.requireViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            viewModel.navigateBack()
        }
    }

    private fun setupRecyclerView() {
        requireView().requireViewById<RecyclerView>(ViewIds.recyclerView).adapter = listAdapter
        val itemTouchHelper = ItemTouchHelper(object : SwipeCallback(requireContext()) {
            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                // The row's current adapter position is passed on, so the view model's list must
                // be in the same order as the adapter's items.
                viewModel.removeItem(holder.adapterPosition)
            }
        })
        itemTouchHelper.attachToRecyclerView(requireView().requireViewById<RecyclerView>(ViewIds.recyclerView))
    }

    private fun loadPreview(url: String, previewImage: ImageView) {
        // The preview request is authorised by the user token cookie.
        val cookie = String.format("utoken=%s", uToken)
        IonSetup.getIon(previewImage.context)
            .load(url)
            .addHeader("Cookie", cookie)
            .withBitmap()
            .smartSize(false)
            .placeholder(2131231250)
            .error(2131231250)
            .intoImageView(previewImage)
    }

    private fun createListDelegate(): AdapterDelegate<List<DiffableItem>> {
        return LayoutDelegate<CameraPositionItemViewState, DiffableItem>(
            2131558523,
            { item, _, _ -> item is CameraPositionItemViewState },
            { holder -> with(holder) {
                // Moving sends PositionMoved on success, which takes the user back.
                itemView.setOnClickListener { viewModel.moveToPosition(item.id) }
                bind { payloads ->
                    if (payloads.isEmpty()) {
                        itemView.requireViewById<TextView>(ViewIds.camPosTitleTextView).text = item.title
                        itemView.requireViewById<TextView>(ViewIds.savedDateTextView).text = item.savedData
                        loadPreview(item.preview, itemView.requireViewById(ViewIds.previewImage))
                    }
                }
            } },
            { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) })
    }


    override fun renderState(state: CameraPositionViewState) = state.run {
        // The whole list is handed over each time, and the diff callback decides which rows
        // change.
        listAdapter.setItems(camerasPositionList)
        // This only stops the refresh spinner; the spinner is started by the layout's own pull
        // gesture.
        if (!isLoading)
            requireView().requireViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
        requireView().requireViewById<TextView>(ViewIds.noCameraPositions).visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Effects are one-off events, kept apart from the state that renderState draws.
     */
    override fun handleAction(action: CameraPositionViewModel.CameraPositionEffect) {
        when (action) {
            is CameraPositionViewModel.CameraPositionEffect.PositionMoved -> onPositionMoved()
            is CameraPositionViewModel.CameraPositionEffect.ShowError -> showError(action.message)
        }
    }

    private fun onPositionMoved() = goBack()

    override fun createViewModel(factory: ViewModelProvider.Factory): CameraPositionViewModel =
        ViewModelProviders.of(this, factory)[CameraPositionViewModel::class.java]

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
