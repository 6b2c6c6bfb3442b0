/*
 * Declares how a bookmark item is saved, with the saved item delivered later through an RxJava
 * Single.
 */
package unnamed;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.model.BookmarkItem;

public interface BookmarkStore {

    @NotNull
    public Single<BookmarkItem> save(@NotNull BookmarkItem item);
}
