/*
 * Emits an event whenever a vertical scroll leaves the last adapter item fully visible, carrying
 * the item count at that moment. Subscribers read scrollEvents; the subject starts with a count of
 * 0 and replays the latest event to each new subscriber.
 */
package ru.quadenex.videocomfort.utility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BottomReachScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    data class ScrolledToBottom(val itemCount: Int)

    private val scrollEventsSubject = BehaviorSubject.createDefault<ScrolledToBottom>(ScrolledToBottom(0))

    val scrollEvents: Observable<ScrolledToBottom>
        get() = scrollEventsSubject

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val itemCount = layoutManager.itemCount
        // Converts the index to a 1-based count so it can equal itemCount: with 20 items, last
        // fully visible index 19 gives 20. NO_POSITION becomes null, which never matches.
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                .let { if (it == RecyclerView.NO_POSITION) null else it + 1 }

        // Calls with a dy of 0 emit nothing.
        if (dy == 0) {
            return
        } else if (lastVisibleItemPosition == itemCount) {
            scrollEventsSubject.onNext(ScrolledToBottom(itemCount))
        }
    }
}
