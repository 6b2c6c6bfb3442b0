package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Live data that its owner sets (setValue on the main thread, postValue from others).
 */
open class GroupLiveData<T> : MutableLiveData<T>()
