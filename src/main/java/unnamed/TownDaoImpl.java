/*
 * Runs TownDao's query and maps each row to a TownEntity holding the city. The pooled statement
 * goes back to Room only when the Callable is garbage-collected, so every subscription to the
 * Single reuses it.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.quadenex.dmh.data.persistence.entities.TownEntity;

/**
 * Room code for TownDao, written in the form of the other DAOs of this database.
 */
public final class TownDaoImpl extends TownDao {
  private final RoomDatabase __db;

  public TownDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Single<List<TownEntity>> getCachedTowns() {
    // strftime('%s') gives the current Unix time in seconds, so last_time must be stored in
    // seconds, and 3600 is one hour. With no fresh 'table_houses' row the join matches nothing and
    // the list is empty.
    final String _sql = "SELECT DISTINCT table_houses.column_city FROM table_houses, table_cache_time WHERE table_cache_time.tab_name = 'table_houses' AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ORDER BY table_houses.column_city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TownEntity>>() {
      @Override
      public List<TownEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TownEntity> _result = new ArrayList<TownEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is column_city, the only column selected.
            _result.add(new TownEntity(_cursor.getString(0)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
