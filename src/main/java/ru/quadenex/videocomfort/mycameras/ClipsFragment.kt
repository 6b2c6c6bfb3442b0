/*
 * Shows a camera's clip list in a RecyclerView and turns user taps into calls on ClipsViewModel,
 * which answers with states and one-off effects. States either toggle the progress indicator or
 * push the clip list, the counter and the create button's visibility into the views. Effects open
 * an error dialog, show a notice or start a system download. A view model shared with the activity
 * delivers message events, and a clip-created message reloads the list. Deletion goes through the
 * nested DeleteDialog, which finds this fragment as its parent and forwards the confirmed id to
 * the view model.
 */
package ru.quadenex.videocomfort.mycameras

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kotlinpermissions.KotlinPermissions

import io.swagger.server.network.models.BakedFileType

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.mycameras.ClipsViewModel.ClipsEffect
import ru.quadenex.videocomfort.mycameras.ClipsViewModel.ClipsEffect.ContentEffect
import ru.quadenex.videocomfort.mycameras.ClipsViewModel.ClipsEffect.DownloadEffect
import ru.quadenex.videocomfort.mycameras.ClipsViewModel.ClipsEffect.ErrorEffect
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.DefaultErrorOptions
import ru.quadenex.videocomfort.ui.IdDialogOptions
import ru.quadenex.videocomfort.ui.ReadErrorDialog

import unnamed.EventViewModel
import unnamed.formatString
import unnamed.getDrawable
import unnamed.setGone

class ClipsFragment : BaseMviFragment<ClipsState, ClipsEffect, ClipsViewModel>(), ClipsAdapter.ClipActionListener {

    override val layoutId = R.layout.fragment_clips
    /**
     * Scoped to the activity rather than this fragment, so events posted by other screens in the
     * same activity reach the observer registered in onCreate.
     */
    private val sharedViewModel: EventViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(EventViewModel::class.java)
    }

    /**
     * Created in onCreate rather than onViewCreated, so the same adapter is reattached whenever
     * the view is rebuilt; onViewCreated relies on it already existing.
     */
    lateinit var clipsAdapter: ClipsAdapter

    override val layoutResId: Int get() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clipsAdapter = ClipsAdapter()
        clipsAdapter.setListener(this)
        // The fragment itself, not its view lifecycle, owns this observation, so it is registered
        // once per fragment instance; the cast expects every message event to be an
        // EventViewModel.MessageEvent.
        sharedViewModel.getMessageEvents().observe(this, ChangeObserver { onSharedAction(it as EventViewModel.MessageEvent) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.cancel)!!.setOnClickListener { goBack() }
        val rvClips = requireView().findViewById<RecyclerView>(R.id.clips)!!
        // With no item animator, list updates redraw rows in place without change animations.
        rvClips.itemAnimator = null
        rvClips.adapter = clipsAdapter
        val layoutManager = LinearLayoutManager(rvClips.context)
        rvClips.layoutManager = layoutManager
        rvClips.addItemDecoration(DividerItemDecoration(rvClips.context, layoutManager.orientation).apply {
            getDrawable(rvClips.context, R.drawable.divider)?.let { setDrawable(it) }
        })

        requireView().findViewById<ImageButton>(R.id.create_clip)!!.setOnClickListener {
            viewModel.createClip()
        }

        // Clips are requested on every view creation, so a rebuilt view refetches the list instead
        // of relying only on the last state.
        viewModel.loadClips()
    }

    override fun onDelete(content: BakedFileType) {
        viewModel.retryCreateClip(content)
    }

    override fun onOpen(content: BakedFileType) {
        // The download starts only after write access to external storage is granted, because
        // startDownload saves into the public Downloads directory; no handler is set for a
        // refusal.
        KotlinPermissions.with(requireActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onAccepted {
                viewModel.downloadClip(content)
            }
            .ask()
    }

    override fun onRename(content: BakedFileType, title: String) {
        // Opens the confirmation dialog with the clip's id and the given title as its message;
        // confirming it calls deleteClip with that id from DeleteDialog.onPositiveButton.
        DeleteDialog.newInstance(IdDialogOptions().also {
            it.id = content.id
            it.message = title
        }).showIfNotVisible(childFragmentManager)
    }

    override fun renderState(state: ClipsState) {
        // Because the when is returned as a value, it must cover every ClipsState subtype.
        return when (state) {
            is ClipsState.ClipsLoadingState -> {
                setLoading(state.loading)
            }
            is ClipsState.ClipsContent -> {
                renderContent(state)
            }
        }
    }

    private fun renderContent(state: ClipsState.ClipsContent) {
        clipsAdapter.setClips(state.clips, state.hasCreateVideosPermission)
        // The counter text is cleared when the state has no counter; otherwise, for example, uid 3
        // and total 10 are formatted into the clips_counter string.
        requireView().findViewById<TextView>(R.id.counters)!!.text = state.counter?.let {
            formatString(R.string.clips_counter, it.uid, it.total)
        }
        requireView().findViewById<ImageButton>(R.id.create_clip).setGone(!state.canCreateClips)
    }

    override fun handleAction(action: ClipsEffect) {
        return when (action) {
            is ContentEffect -> {
                showReadError(action.throwable)
            }
            is ErrorEffect -> {
                showErrorMessage(action.errorMessage)
            }
            is DownloadEffect -> {
                startDownload(action.fileUri, action.fileName, action.token)
            }
        }
    }

    override fun createViewModel(vmFactory: ViewModelProvider.Factory): ClipsViewModel {
        return ViewModelProviders.of(this, vmFactory).get(ClipsViewModel::class.java)
    }

    private fun startDownload(fileUri: String, fileName: String, token: String?) {
        // Nothing happens if the fragment has no context or the DownloadManager service cannot be
        // obtained.
        context?.let {
            val downloadManager = ContextCompat.getSystemService(it, DownloadManager::class.java)
            downloadManager?.let { manager ->
                val request = DownloadManager.Request(Uri.parse(fileUri))
                    .setTitle(fileName)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file is saved under fileName in the public Downloads folder, and the
                // completion notification stays visible after the download ends.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                token?.let {
                    // A non-null token is sent as the whole Cookie header value; with null, no
                    // cookie header is added.
                    request.addRequestHeader("Cookie", token)
                }

                manager.enqueue(request)
            }
        }
    }

    private fun showReadError(throwable: Throwable) {
        ReadErrorDialog()
            .setOptions(DefaultErrorOptions().also {
                it.fromThrowable(throwable)
            })
            .showIfNotVisible(childFragmentManager)
    }

    private fun showErrorMessage(message: String?) {
        // A null message falls back to the generic read_error text.
        showNotice(message ?: formatString(R.string.read_error))
    }

    private fun setLoading(loading: Boolean) {
        if (loading) showProgress() else hideProgress()
    }

    private fun onSharedAction(event: EventViewModel.MessageEvent) {
        // Only this exact message triggers a reload; every other event is ignored.
        if (event.message == "SHARED_ACTION_CLIP_CREATED") {
            viewModel.loadClips()
        }
    }

    class DeleteDialog : BaseDialog() {

        override fun onPositiveButton(dialog: DialogInterface) {
            super.onPositiveButton(dialog)
            // The dialog is shown on the fragment's childFragmentManager, so parentFragment is
            // normally a ClipsFragment; if it is not, the click does nothing beyond the base
            // handling.
            val parent = parentFragment

            if (parent is ClipsFragment) {
                parent.viewModel.deleteClip(getOptions().id)
            }
        }

        /**
         * The options are rebuilt from the arguments bundle on every call instead of being kept in
         * a field.
         */
        override fun getOptions() = IdDialogOptions(arguments)

        companion object DeleteDialogFactory {
            // Writes the fixed cancel and apply button texts, the title and the theme into the
            // caller's options object, changing it in place, then attaches it to a new dialog.
            fun newInstance(options: IdDialogOptions): BaseDialog {
                options.negativeId = R.string.delete_dialog_cancel
                options.positiveId = R.string.delete_dialog_apply
                options.themeId = R.style.BaseDialog
                options.titleId = R.string.delete_dialog_title

                return DeleteDialog().setOptions(options)
            }
        }
    }
}
