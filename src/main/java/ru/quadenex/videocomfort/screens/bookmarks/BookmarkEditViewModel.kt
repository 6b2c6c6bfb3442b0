/*
 * Saves an edited bookmark description through the store and publishes the outcome as LiveData
 * state. updateDescription writes the text into the item and saves it; success becomes
 * BookmarkUpdated and failure becomes UpdateFailed, both delivered on the main thread.
 */
package ru.quadenex.videocomfort.screens.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.quadenex.videocomfort.model.BookmarkItem
import unnamed.BookmarkStore
import unnamed.Consumer
import unnamed.MainThreadScheduler

class BookmarkEditViewModel @Inject constructor(private val repository: BookmarkStore) : ViewModel() {

    private var disposable: Disposable? = null

    private val mutableState = MutableLiveData<BookmarkEditState>()
    val state: LiveData<BookmarkEditState> = mutableState

    sealed class BookmarkEditState {
        data class UpdateFailed(val throwable: Throwable) : BookmarkEditState()
        data class BookmarkUpdated(val bookmark: BookmarkItem) : BookmarkEditState()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the latest save subscription so its callbacks cannot set state after the view
        // model is cleared.
        disposable?.dispose()
    }

    fun updateDescription(item: BookmarkItem, description: String) {
        // The passed item is changed in place before saving, so the caller's object holds the new
        // text even if the save fails.
        item.descriptionText = description
        // Results are observed on the main thread because LiveData.value may only be set there.
        disposable = repository.save(item).observeOn(MainThreadScheduler.get()).subscribe(
            Consumer { mutableState.value = BookmarkEditState.BookmarkUpdated(it) },
            Consumer { mutableState.value = BookmarkEditState.UpdateFailed(it) }
        )
    }
}
