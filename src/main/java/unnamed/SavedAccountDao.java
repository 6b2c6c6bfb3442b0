/*
 * Room access to saved accounts for each environment. It can insert an account, list accounts
 * newest first, trim the list to the latest entries, and delete by exact login and password.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.data.room.entities.SavedAccount;

@Dao
public interface SavedAccountDao {

    @NotNull
    @Insert
    Maybe<Long> insert(@NotNull SavedAccount savedAccount);

    @NotNull
    @Query("SELECT * FROM saved_accounts WHERE environment_id = :environmentId ORDER BY timestamp DESC")
    Maybe<List<SavedAccount>> getAccountsForEnvironment(int environmentId);

    /**
     * The subquery picks the sixth-newest timestamp (OFFSET 5), and older rows are deleted. For
     * example, with timestamps 10 down to 1, it finds 5 and deletes 4 through 1, which keeps six
     * rows. With six or fewer rows, the subquery yields NULL and nothing is deleted.
     */
    @NotNull
    @Query("DELETE FROM saved_accounts WHERE environment_id = :environmentId AND timestamp < (SELECT timestamp FROM saved_accounts WHERE environment_id = :environmentId ORDER BY timestamp DESC LIMIT 1 OFFSET 5)")
    Completable deleteExcessAccounts(int environmentId);

    @NotNull
    @Query("DELETE FROM saved_accounts WHERE login = :login AND password = :password")
    Completable deleteByCredentials(@NotNull String login, @NotNull String password);
}
