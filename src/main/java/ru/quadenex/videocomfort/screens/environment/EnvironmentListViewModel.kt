/*
 * Drives the environment selection screen as an MVI view model. The initial state lists the
 * environments the ServerConfig already holds, and loadEnvironments, run from onRetry, appends
 * fetched ones, selects the current environment and then loads its saved accounts. Selecting a row
 * fills the form from that entry, and the editMode flag, switched only through applyEditMode,
 * decides whether the two buttons mean add or save and delete or cancel. Saving adds a new entry
 * when row 0 is selected and otherwise updates the selected one. incrementLoading stores the
 * selected environment as current and posts CloseEffect.
 */
package ru.quadenex.videocomfort.screens.environment

import android.view.View
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.room.entities.Environment
import unnamed.ServerConfig

class EnvironmentListViewModel @Inject constructor(
    private val repository: ServerConfig
) : BaseMviViewModel<EnvironmentListViewState, EnvironmentListViewModel.Effect>() {

    /**
     * Captured once at construction, so a later setCurrentEnvironment call does not change which
     * entry loadEnvironments and loadSavedAccounts use.
     */
    private val currentEnvironment: Environment = repository.currentEnvironment

    override fun initialState(): EnvironmentListViewState =
        EnvironmentListViewState(dataList = repository.environments.toMutableList())

    /**
     * True while the form is editable; onSaveClick and onDeleteClick branch on it, and only
     * applyEditMode assigns it.
     */
    private var editMode = false

    /**
     * Reads the row at selectedItemPosition on every access; any position outside dataList, such
     * as -1 from indexOf, makes the list lookup throw.
     */
    private val selectedEnvironment: Environment
        get() = currentState().dataList[currentState().selectedItemPosition]

    sealed class Effect {
        object CloseEffect : Effect()
    }

    /**
     * Clears the four text fields but leaves the enabled flags, button texts, visibilities, list
     * and selection as they are.
     */
    private fun setEmptyForm() {
        setState(currentState().copy(
            environmentName = "",
            environmentBaseUrl = "",
            environmentDmhUrl = "",
            environmentKeyPaymentUrl = ""
        ))
    }

    /**
     * Starts from the stored environments and appends the fetched ones, so a failed fetch still
     * shows the stored list. Both paths build a new state from only the list and position, so
     * every other field takes its constructor default, and the selection goes to wherever
     * currentEnvironment is found, or -1.
     */
    private fun loadEnvironments() {
        val dataList = repository.environments.toMutableList()
        doRequestSingle(
            single = repository.fetchEnvironments(),
            onNextCallback = { items ->
                dataList += items

                val selectedItemPosition = dataList.indexOf(currentEnvironment)
                val newState = EnvironmentListViewState(
                    dataList = dataList,
                    selectedItemPosition = selectedItemPosition
                )
                setState(newState)

                if (selectedItemPosition > 0) {
                    // Only positions above 0 fill the form: row 0 is the new-entry row, and -1
                    // means the current environment is not in the list.
                    selectEnvironment(selectedItemPosition)
                }

                loadSavedAccounts(currentEnvironment.id!!)
            },
            onError = {
                val selectedItemPosition = dataList.indexOf(currentEnvironment)
                val newState = EnvironmentListViewState(
                    dataList = dataList,
                    selectedItemPosition = selectedItemPosition
                )
                setState(newState)
            }
        )
    }

    override fun onRetry() {
        loadEnvironments()
    }

    /**
     * Makes the selected row the current environment and closes the screen through
     * selectAndFinish.
     */
    fun incrementLoading() {
        selectAndFinish(selectedEnvironment)
    }

    /**
     * In edit mode the delete button reads cancel and only clears the form; otherwise it deletes
     * the selected entry if it has a non-negative id.
     */
    fun onDeleteClick() {
        if (editMode) {
            setEmptyForm()
        } else {
            val environment = selectedEnvironment
            // An entry without an id is never deleted, and the click does nothing.
            val id = environment.id ?: return
            if (id >= 0) {
                // After a successful delete the row is removed locally and the entry named demo
                // becomes selected and fills the form, with both buttons hidden. If demo is not in
                // the list, the position becomes -1. A failed delete leaves the state unchanged.
                doRequestCompletable(
                    comparable = repository.deleteEnvironment(environment),
                    onCompleteCallback = {
                        val dataList = currentState().dataList.toMutableList()
                        dataList.remove(environment)

                        val demo = repository.findEnvironmentByName("demo")
                        val selectedItemPosition = dataList.indexOf(demo)

                        val newState = currentState().copy(
                            dataList = dataList,
                            selectedItemPosition = selectedItemPosition,
                            environmentName = demo.name,
                            environmentBaseUrl = demo.baseUrl,
                            environmentDmhUrl = demo.dmhUrl,
                            environmentKeyPaymentUrl = demo.keyPaymentUrl,
                            addButtonVisibility = View.GONE,
                            deleteButtonVisibility = View.GONE
                        )
                        setState(newState)
                    },
                    onErrorCallback = {}
                )
            }
        }
    }

    fun showResourceMessage() {
        openPage(R.id.messageFragment)
    }

    /**
     * Replaces recyclerList with the fetched accounts mapped to view state; a failed fetch keeps
     * the previous list.
     */
    private fun loadSavedAccounts(environmentId: Int) {
        doRequestSingle(
            single = repository.fetchSavedAccounts(environmentId),
            onNextCallback = { it ->
                val newState =
                    currentState().copy(recyclerList = it.map { EnvironmentAccountMapperKt.toViewState(it) })
                setState(newState)
            },
            onError = {}
        )
    }

    /**
     * Fills the form for one row. Row 0 clears the fields and enters edit mode, while any other
     * row shows its stored values read-only.
     */
    private fun selectEnvironment(selectedItemPosition: Int) {
        // The first list entry stands for a new, not yet saved environment
        val isNewItem = selectedItemPosition == 0
        // applyEditMode sets state first. The copy below reads currentState() afterwards, so its
        // enabled flags and button texts survive.
        applyEditMode(isNewItem)

        val environment = currentState().dataList[selectedItemPosition]

        // Add and delete stay visible for row 0 and for fetched entries the repository did not
        // already hold by equality. They are hidden only for a stored, non-new entry.
        val isEnvironmentSaved = repository.environments.contains(environment)
        val newState = currentState().copy(
            selectedItemPosition = selectedItemPosition,
            environmentName = if (isNewItem) "" else environment.name,
            environmentBaseUrl = if (isNewItem) "" else environment.baseUrl,
            environmentDmhUrl = if (isNewItem) "" else environment.dmhUrl,
            environmentKeyPaymentUrl = if (isNewItem) "" else environment.keyPaymentUrl,
            addButtonVisibility = if (isEnvironmentSaved && !isNewItem) View.GONE else View.VISIBLE,
            deleteButtonVisibility = if (isEnvironmentSaved && !isNewItem) View.GONE else View.VISIBLE
        )
        setState(newState)
    }

    /**
     * editMode and the enabled flags always change together, and isApplyButtonEnabled is their opposite.
     */
    private fun applyEditMode(enabled: Boolean) {
        editMode = enabled
        val newState =
            currentState().copy(
                environmentBaseUrlEnabled = enabled,
                environmentDmhUrlEnabled = enabled,
                environmentKeyPaymentUrlEnabled = enabled,
                environmentWebsocketUrlEnabled = enabled,
                environmentNameEnabled = enabled,
                addButtonTextRes = if (enabled) {
                    R.string.save
                } else {
                    R.string.add
                },
                deleteButtonTextRes = if (enabled) {
                    R.string.cancel
                } else {
                    R.string.delete
                },
                isApplyButtonEnabled = !enabled
            )
        setState(newState)
    }

    /**
     * The environment is stored as current before CloseEffect is posted.
     */
    private fun selectAndFinish(environment: Environment) {
        repository.setCurrentEnvironment(environment)
        postAction(Effect.CloseEffect)
    }

    /**
     * This callback and the three below each copy their text into one form field: here
     * environmentKeyPaymentUrl, then name, DmhUrl and BaseUrl.
     */
    fun onPasswordChanged(s: String) {
        val newState = currentState().copy(environmentKeyPaymentUrl = s)
        setState(newState)
    }

    fun onNameChanged(s: String) {
        val newState = currentState().copy(environmentName = s)
        setState(newState)
    }

    fun onUrlChanged(s: String) {
        val newState = currentState().copy(environmentDmhUrl = s)
        setState(newState)
    }

    fun decrementLoading(s: String) {
        val newState = currentState().copy(environmentBaseUrl = s)
        setState(newState)
    }

    /**
     * Outside edit mode the button only switches edit mode on. Inside it, a blank name or base URL
     * aborts with no change, row 0 adds a new entry, and any other row updates the selected one.
     */
    fun onSaveClick(
        environmentName: String,
        environmentBaseUrl: String,
        environmentDmhUrl: String,
        environmentKeyPaymentUrl: String
    ) {
        if (editMode) {
            val empty = environmentName.isBlank() || environmentBaseUrl.isBlank()
            if (empty) return

            if (currentState().selectedItemPosition == 0) {
                // The id is left unset here and is filled from the value the add request emits,
                // converted with toInt.
                val environment = Environment(
                    name = environmentName,
                    baseUrl = environmentBaseUrl,
                    dmhUrl = environmentDmhUrl,
                    keyPaymentUrl = environmentKeyPaymentUrl
                )
                val single = repository.addEnvironment(environment)
                // On success the new entry is appended to the end of dataList and selected, edit
                // mode is left, and the form is refilled from the entry, overriding the cleared
                // fields. On error the form keeps what was typed.
                doRequestSingle(
                    single = single,
                    onNextCallback = {
                        setEmptyForm()
                        environment.id = it.toInt()

                        val dataList = currentState().dataList.toMutableList()
                        dataList.add(environment)
                        val selectedItemPosition = dataList.indexOf(environment)
                        applyEditMode(false)

                        val newState = currentState().copy(
                            dataList = dataList,
                            selectedItemPosition = selectedItemPosition,
                            environmentName = environment.name,
                            environmentBaseUrl = environment.baseUrl,
                            environmentDmhUrl = environment.dmhUrl,
                            environmentKeyPaymentUrl = environment.keyPaymentUrl
                        )
                        setState(newState)
                    },
                    onError = {}
                )
            } else {
                val selectedEnvironment = selectedEnvironment
                // The copy keeps the selected entry's id and other fields. dataList is not updated
                // with it; a successful update only leaves edit mode, and an error stays in edit
                // mode.
                val environment = selectedEnvironment.copy(
                    name = environmentName,
                    baseUrl = environmentBaseUrl,
                    dmhUrl = environmentDmhUrl,
                    keyPaymentUrl = environmentKeyPaymentUrl
                )
                doRequestCompletable(
                    comparable = repository.updateEnvironment(environment),
                    onCompleteCallback = { applyEditMode(false) },
                    onErrorCallback = {}
                )
            }
        } else {
            applyEditMode(true)
        }
    }

    fun onItemClick(position: Int) {
        // Clicking the row that is already selected does nothing, so its form contents and edit
        // mode are kept.
        if (position == currentState().selectedItemPosition) return
        selectEnvironment(position)
    }

    fun openAuthScreen(account: String, password: String) {
        // The login and password travel to the auth screen as navigation arguments.
        val directions = EnvironmentListFragmentDirections.actionEnvironmentListFragmentToAuthFragment()
        directions.setLogin(account)
        directions.setPassword(password)
        navigateToDirections(directions)
    }
}
