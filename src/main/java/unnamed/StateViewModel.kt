/*
 * Base ViewModel whose subclasses publish Idle or Ready through setState, while observers get a
 * read-only LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class StateViewModel : ViewModel() {

    sealed class State {
        object Idle : State()
        object Ready: State()
    }

    private val _state = GroupLiveData<State>()
    val state: LiveData<State> = _state

    protected fun setState(state: State) {
        _state.setValue(state)
    }
}
