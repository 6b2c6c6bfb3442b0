package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData whose value anyone holding it may set; it keeps the last value for new observers.
 */
open class GroupLiveData<T> : MutableLiveData<T>()
