/*
 * Implements the notification-channel DAO on a Room database by pairing fixed SQL strings with
 * binders and a row reader. The binders copy a NotificationChannelEntity's six fields into
 * numbered statement slots, and the reader copies them back out of a cursor. The constructor
 * builds one insert, one delete and one update adapter plus a reusable threshold-delete statement,
 * all tied to the same database. Each write method wraps its single adapter or statement call in
 * its own transaction. The read method maps every row of the table into a new list, keeping a null
 * name or description as null.
 */
package com.lanrimex.smplr.smplralarm.repository.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.lanrimex.smplr.smplralarm.repository.entity.NotificationChannelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DaoNotificationChannel_Impl extends DaoNotificationChannel {
  /**
   * The database that every adapter and statement runs against. Each public method asserts against
   * it and opens its transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationChannelEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationChannelEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationChannelEntity;

  /**
   * Compiled statement reused across calls to the threshold delete. It must be acquired before
   * binding and released after use so that later calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationBefore;

  public DaoNotificationChannel_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationChannelEntity = new EntityInsertionAdapter<NotificationChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a channel id of 0 into NULL and stores any other id as given, so an entity
        // with id 0 sends NULL for the key while one with id 7 targets key 7. OR REPLACE makes a
        // row that clashes on a unique key get replaced instead of raising a conflict error.
        return "INSERT OR REPLACE INTO `notification_channel_table` (`channel_id`,`fk_alarm_notification_id`,`importance`,`show_badge`,`name`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationChannelEntity value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getFkAlarmNotificationId());
        stmt.bindLong(3, value.getImportance());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false, which the cursor reader turns back
        // into a boolean.
        _tmp = value.getShowBadge() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A missing name is bound as SQL NULL rather than handed to bindString; the description
        // below follows the same rule.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfNotificationChannelEntity = new EntityDeletionOrUpdateAdapter<NotificationChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on channel id alone, so the entity's other fields do not affect which
        // row goes.
        return "DELETE FROM `notification_channel_table` WHERE `channel_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationChannelEntity value) {
        stmt.bindLong(1, value.getChannelId());
      }
    };
    this.__updateAdapterOfNotificationChannelEntity = new EntityDeletionOrUpdateAdapter<NotificationChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Slot seven repeats the channel id to pick the row, and slot one writes that same id
        // back, so the key stays unchanged. OR REPLACE settles a unique-constraint clash by
        // removing the clashing row.
        return "UPDATE OR REPLACE `notification_channel_table` SET `channel_id` = ?,`fk_alarm_notification_id` = ?,`importance` = ?,`show_badge` = ?,`name` = ?,`description` = ? WHERE `channel_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationChannelEntity value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getFkAlarmNotificationId());
        stmt.bindLong(3, value.getImportance());
        final int _tmp;
        _tmp = value.getShowBadge() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getChannelId());
      }
    };
    this.__preparedStmtOfDeleteNotificationBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From notification_channel_table WHERE fk_alarm_notification_id < ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column is read and written as a number, a 0/1 flag
   * or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final NotificationChannelEntity ent) {
    // Runs the insert in its own transaction and returns the row id the adapter reports.
    // setTransactionSuccessful is reached only if the insert does not throw, so endTransaction
    // commits on success and rolls back on an exception.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationChannelEntity.insertAndReturnId(ent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NotificationChannelEntity... ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entities go in one transaction, so a failure on any of them rolls back the whole
      // batch.
      __insertionAdapterOfNotificationChannelEntity.insert(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationChannelEntity ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the keyed update; a channel id that matches no row changes nothing.
      __updateAdapterOfNotificationChannelEntity.handle(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationChannelEntity notRem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationChannelEntity.handle(notRem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationBefore(final int notificationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and released in finally after
    // the transaction ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, notificationId);
    __db.beginTransaction();
    try {
      // Removes rows whose fk_alarm_notification_id is strictly below the argument: with 10, a row
      // holding 9 is deleted, while rows holding 10 or 11 stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationBefore.release(_stmt);
    }
  }

  @Override
  public List<NotificationChannelEntity> getNotificationChannel() {
    final String _sql = "SELECT * From notification_channel_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both released in finally, so they are freed even if
    // mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop. A missing column throws
      // instead of letting a read land on the wrong field.
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfFkAlarmNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_alarm_notification_id");
      final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
      final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "show_badge");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is presized from the row count, so an empty table yields an empty list rather
      // than null.
      final List<NotificationChannelEntity> _result = new ArrayList<NotificationChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationChannelEntity _item;
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final int _tmpFkAlarmNotificationId;
        _tmpFkAlarmNotificationId = _cursor.getInt(_cursorIndexOfFkAlarmNotificationId);
        final int _tmpImportance;
        _tmpImportance = _cursor.getInt(_cursorIndexOfImportance);
        final boolean _tmpShowBadge;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowBadge);
        // Any nonzero stored flag reads as true, matching the 1 or 0 that the adapters write.
        _tmpShowBadge = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new NotificationChannelEntity(_tmpChannelId,_tmpFkAlarmNotificationId,_tmpImportance,_tmpShowBadge,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
