/*
 * Edits environment entries and lists saved accounts on one MVI screen. onViewCreated routes
 * toolbar, button, selection, text and account-row events to the view model. renderState copies
 * the view model's state onto the widgets, and one-off effects reach handleEffect. The text fields
 * both send their edits and are rewritten by renderState, so their watchers also see text set
 * while rendering. renderState uses the lateinit list adapter, so it needs onViewCreated to have
 * run.
 */
package ru.quadenex.videocomfort.screens.environment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.environment_screen.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.di.AndroidInjectorInstaller
import ru.quadenex.videocomfort.extensions.setTextIfChanged
import ru.quadenex.videocomfort.utility.AppRestarter
import unnamed.AdapterDelegate
import unnamed.DelegationAdapter
import unnamed.DiffableItem
import unnamed.LayoutDelegate

class EnvironmentListFragment :
  BaseMviFragment<EnvironmentListViewState, EnvironmentListViewModel.Effect,
      EnvironmentListViewModel>(), AndroidInjectorInstaller.FragmentInjectable {

  companion object {
    private val SCOPE_NAME = "${EnvironmentListFragment::class.java.simpleName}_saved_account"
  }

  override val layoutId = R.layout.environment_screen
  /**
   * Assigned in onViewCreated; renderState touches it, so rendering before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var environmentItemListAdapter: EnvironmentListAdapter
  /**
   * Built with the fragment rather than per view, and diffed by ItemDiffCallback when renderState
   * hands it state.recyclerList.
   */
  private val accountAdapter = DelegationAdapter (
      DiffableItem.ItemDiffCallback(),
      savedAccountDelegate()
  )

  // Shows saved login/password pairs; tapping one passes them to the view model.
  private fun savedAccountDelegate(): AdapterDelegate<List<DiffableItem>> {
    // Claims only items of type EnvironmentRecyclerAccountViewState; rows are inflated from the
    // given layout without attaching to the parent.
    return LayoutDelegate<EnvironmentRecyclerAccountViewState, DiffableItem>(
        R.layout.account_item,
        { item, _, _ -> item is EnvironmentRecyclerAccountViewState },
        { holder ->
          holder.itemView.setOnClickListener {
            // The listener is set once when the holder is created, and holder.item is read at
            // click time, so a recycled row reports whichever account it now shows.
            viewModel.openAuthScreen(
                holder.item.login,
                holder.item.password
            )
          }

          holder.bind {
            // Text is written only when the bind argument list is empty; with a non-empty list the
            // labels keep what they showed before.
            if (it.isEmpty()) {
              holder.itemView.findViewById<TextView>(R.id.savedAccountLogin)!!.text =
                  holder.item.login
              holder.itemView.findViewById<TextView>(R.id.savedAccountPassword)!!.text =
                  holder.item.password
            }
          }
        },
        { parent, layoutResId ->
          LayoutInflater.from(parent.context)
              .inflate(layoutResId, parent, false)
        }
    )
  }

  override val layoutResId: Int
    get() = layoutId

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    environmentToolbar.setNavigationOnClickListener {
      viewModel.navigateBack()
    }
    // Each onViewCreated gets a fresh toolbar, so inflating the menu here does not duplicate
    // items.
    environmentToolbar.inflateMenu(R.menu.reset_menu)
    // Returning true consumes the reset item's click; any other item returns false so it is left
    // unhandled here.
    environmentToolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.resetEnvironment -> {
          viewModel.showResourceMessage()
          return@setOnMenuItemClickListener true
        }

        else -> return@setOnMenuItemClickListener false
      }
    }
    environmentApply.setOnClickListener {
      viewModel.incrementLoading()
    }
    environmentAdd.setOnClickListener {
      // Reads the four fields at tap time, in the order name, base URL, DMH URL, key payment URL.
      viewModel.onSaveClick(
          environmentName.text.toString(),
          environmentBaseUrl.text.toString(),
          environmentDmhUrl.text.toString(),
          environmentKeyPaymentUrl.text.toString()
      )
    }
    environmentDelete.setOnClickListener {
      viewModel.onDeleteClick()
    }

    environmentItemListAdapter = EnvironmentListAdapter(layoutInflater)
    environmentItemList.adapter = environmentItemListAdapter
    environmentItemList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) {
      }

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the adapter's items, which renderState replaces from state.dataList.
        viewModel.onItemClick(position)
      }
    }

    environmentName.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // afterTextChanged runs for typed edits and for text set in code, so the view model sees
        // both.
        viewModel.onNameChanged(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    environmentBaseUrl.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        viewModel.decrementLoading(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    environmentDmhUrl.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        viewModel.onUrlChanged(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    environmentKeyPaymentUrl.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        viewModel.onPasswordChanged(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    // With no item animator, rows that change on a new state redraw in place without change
    // animations.
    environmentAccountRecycler.itemAnimator = null
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    environmentAccountRecycler.layoutManager = layoutManager
    val dividerItemDecoration =
      DividerItemDecoration(context, layoutManager.orientation)
    environmentAccountRecycler.addItemDecoration(dividerItemDecoration)
    environmentAccountRecycler.adapter = accountAdapter

    // The environments load only on first creation; a recreated view renders the kept state.
    if (savedInstanceState == null) {
      viewModel.onRetry()
    }
  }

  override fun renderState(state: EnvironmentListViewState) {
    // Lists are compared with equals, so a new state whose list has equal contents skips the full
    // notifyDataSetChanged rebind; two states holding the same three entries bind those rows only
    // once.
    if (environmentItemListAdapter.items != state.dataList) {
      environmentItemListAdapter.items = state.dataList
      environmentItemListAdapter.notifyDataSetChanged()
    }

    environmentItemList.setSelection(state.selectedItemPosition)
    environmentName.setTextIfChanged(state.environmentName)
    environmentBaseUrl.setTextIfChanged(state.environmentBaseUrl)
    environmentDmhUrl.setTextIfChanged(state.environmentDmhUrl)
    environmentKeyPaymentUrl.setTextIfChanged(state.environmentKeyPaymentUrl)
    environmentName.isEnabled = state.environmentNameEnabled
    environmentBaseUrl.isEnabled = state.environmentBaseUrlEnabled
    environmentDmhUrl.isEnabled = state.environmentDmhUrlEnabled
    environmentKeyPaymentUrl.isEnabled = state.environmentKeyPaymentUrlEnabled
    // Button labels come from string resource ids, and visibility from View visibility constants
    // held in the state.
    environmentAdd.setText(state.addButtonTextRes)
    environmentAdd.visibility = state.addButtonVisibility
    environmentDelete.setText(state.deleteButtonTextRes)
    environmentDelete.visibility = state.deleteButtonVisibility
    environmentApply.isEnabled = state.isApplyButtonEnabled
    // Unlike the environment list, this adapter is given every state and left to diff it.
    accountAdapter.setItems(state.recyclerList)
  }


  override fun handleEffect(effect: EnvironmentListViewModel.Effect) {
    when (effect) {
      is EnvironmentListViewModel.Effect.CloseEffect -> {
        // The only effect handled; it restarts the whole app rather than just leaving this screen.
        AppRestarter.restartApp(requireContext())
      }
    }
  }

  override fun createViewModel(factory: ViewModelProvider.Factory): EnvironmentListViewModel {
    // The view model is scoped to this fragment, so it outlives view recreation; this is why
    // onViewCreated loads data only when there is no saved state.
    return ViewModelProviders.of(this, factory)[EnvironmentListViewModel::class.java]
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
