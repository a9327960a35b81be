/*
 * Implements the notification DAO on a Room database, turning NotificationEntity objects into rows
 * of notification_table and back. The entity's notification id lives in the full_screen_intent_id
 * column, and that column is the key for both delete and update. The constructor builds the
 * insert, delete and update adapters and a reusable threshold-delete statement, all bound to one
 * database. Each write runs inside its own transaction. The two reads share the same
 * column-by-column mapping: one collects every row into a list, and the other looks up a single
 * row by its alarm reference and returns null when nothing matches. Nullable strings and the
 * auto-cancel flag are converted the same way in both directions.
 */
package com.lanrimex.smplr.smplralarm.repository.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.lanrimex.smplr.smplralarm.repository.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DaoNotification_Impl extends DaoNotification {
  /**
   * The database every adapter and statement runs on. Every public method asserts against it
   * before touching data.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotificationEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationEntity;

  /**
   * Compiled delete statement shared between calls. Each use must pair acquire with release so the
   * next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationBefore;

  public DaoNotification_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends NULL for the key when the notification id is 0 and passes any other id
        // through, so id 0 sends NULL for full_screen_intent_id while id 12 targets key 12. OR
        // REPLACE swaps out a row that clashes on a unique key instead of raising an error.
        return "INSERT OR REPLACE INTO `notification_table` (`full_screen_intent_id`,`fk_alarm_notification_id`,`small_icon`,`title`,`message`,`big_text`,`auto_cancel`,`first_button`,`second_button`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
        stmt.bindLong(2, value.getFkAlarmNotificationId());
        stmt.bindLong(3, value.getSmallIcon());
        // Null title, message, big text and button labels are bound as SQL NULL instead of being
        // passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getBigText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBigText());
        }
        final int _tmp;
        // auto_cancel is stored as 1 or 0, and the readers map any nonzero value back to true.
        _tmp = value.getAutoCancel() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getFirstButton() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstButton());
        }
        if (value.getSecondButton() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondButton());
        }
      }
    };
    this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on full_screen_intent_id only, which holds the entity's notification
        // id.
        return "DELETE FROM `notification_table` WHERE `full_screen_intent_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
      }
    };
    this.__updateAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // Slot ten repeats the notification id to choose the row, and slot one rewrites that same
        // id, so the key is unchanged. OR REPLACE resolves any unique-key clash by dropping the
        // clashing row.
        return "UPDATE OR REPLACE `notification_table` SET `full_screen_intent_id` = ?,`fk_alarm_notification_id` = ?,`small_icon` = ?,`title` = ?,`message` = ?,`big_text` = ?,`auto_cancel` = ?,`first_button` = ?,`second_button` = ? WHERE `full_screen_intent_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
        stmt.bindLong(2, value.getFkAlarmNotificationId());
        stmt.bindLong(3, value.getSmallIcon());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getBigText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBigText());
        }
        final int _tmp;
        _tmp = value.getAutoCancel() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getFirstButton() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstButton());
        }
        if (value.getSecondButton() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondButton());
        }
        stmt.bindLong(10, value.getNotificationId());
      }
    };
    this.__preparedStmtOfDeleteNotificationBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE From notification_table WHERE fk_alarm_notification_id < ?";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converters are needed, because each field maps directly to an integer or
   * string column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final NotificationEntity ent) {
    // The single insert runs in its own transaction and returns the adapter's row id. The
    // transaction commits only when setTransactionSuccessful is reached, so an exception rolls it
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(ent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NotificationEntity... ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction: either every entity is written or, on failure,
      // none is.
      __insertionAdapterOfNotificationEntity.insert(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationEntity ent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose full_screen_intent_id equals the entity's notification id; if no row
      // matches, nothing changes.
      __updateAdapterOfNotificationEntity.handle(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationEntity notRem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by notification id, so an entity carrying only the right id is enough to remove
      // its row.
      __deletionAdapterOfNotificationEntity.handle(notRem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotificationBefore(final int notificationId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, notificationId);
    __db.beginTransaction();
    try {
      // Deletes rows whose fk_alarm_notification_id is strictly below the argument: with 5, a row
      // holding 4 goes and a row holding 5 stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotificationBefore.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntity> getNotification() {
    final String _sql = "SELECT * From notification_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and pooled query are released in finally even if building an entity throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once per query; a missing column throws rather than
      // reading a wrong position.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "full_screen_intent_id");
      final int _cursorIndexOfFkAlarmNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_alarm_notification_id");
      final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "small_icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfBigText = CursorUtil.getColumnIndexOrThrow(_cursor, "big_text");
      final int _cursorIndexOfAutoCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_cancel");
      final int _cursorIndexOfFirstButton = CursorUtil.getColumnIndexOrThrow(_cursor, "first_button");
      final int _cursorIndexOfSecondButton = CursorUtil.getColumnIndexOrThrow(_cursor, "second_button");
      // Presized from the cursor's row count, so an empty table gives an empty list, never null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final int _tmpFkAlarmNotificationId;
        _tmpFkAlarmNotificationId = _cursor.getInt(_cursorIndexOfFkAlarmNotificationId);
        final int _tmpSmallIcon;
        _tmpSmallIcon = _cursor.getInt(_cursorIndexOfSmallIcon);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpBigText;
        if (_cursor.isNull(_cursorIndexOfBigText)) {
          _tmpBigText = null;
        } else {
          _tmpBigText = _cursor.getString(_cursorIndexOfBigText);
        }
        final boolean _tmpAutoCancel;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoCancel);
        _tmpAutoCancel = _tmp != 0;
        final String _tmpFirstButton;
        if (_cursor.isNull(_cursorIndexOfFirstButton)) {
          _tmpFirstButton = null;
        } else {
          _tmpFirstButton = _cursor.getString(_cursorIndexOfFirstButton);
        }
        final String _tmpSecondButton;
        if (_cursor.isNull(_cursorIndexOfSecondButton)) {
          _tmpSecondButton = null;
        } else {
          _tmpSecondButton = _cursor.getString(_cursorIndexOfSecondButton);
        }
        // The constructor takes the fields in column order, with the stored key passed first as
        // the notification id.
        _item = new NotificationEntity(_tmpNotificationId,_tmpFkAlarmNotificationId,_tmpSmallIcon,_tmpTitle,_tmpMessage,_tmpBigText,_tmpAutoCancel,_tmpFirstButton,_tmpSecondButton);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationEntity getNotificationById(final int alarmId) {
    final String _sql = "SELECT * From notification_table WHERE fk_alarm_notification_id = ? ";
    // The pooled query is acquired with one argument slot, which the next lines fill with the
    // alarm reference before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alarmId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "full_screen_intent_id");
      final int _cursorIndexOfFkAlarmNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_alarm_notification_id");
      final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "small_icon");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfBigText = CursorUtil.getColumnIndexOrThrow(_cursor, "big_text");
      final int _cursorIndexOfAutoCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_cancel");
      final int _cursorIndexOfFirstButton = CursorUtil.getColumnIndexOrThrow(_cursor, "first_button");
      final int _cursorIndexOfSecondButton = CursorUtil.getColumnIndexOrThrow(_cursor, "second_button");
      final NotificationEntity _result;
      // Only the first matching row is read. With two rows sharing the alarm reference, the one
      // that comes first in the cursor's unspecified order wins, and the other is ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        final int _tmpFkAlarmNotificationId;
        _tmpFkAlarmNotificationId = _cursor.getInt(_cursorIndexOfFkAlarmNotificationId);
        final int _tmpSmallIcon;
        _tmpSmallIcon = _cursor.getInt(_cursorIndexOfSmallIcon);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpBigText;
        if (_cursor.isNull(_cursorIndexOfBigText)) {
          _tmpBigText = null;
        } else {
          _tmpBigText = _cursor.getString(_cursorIndexOfBigText);
        }
        final boolean _tmpAutoCancel;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoCancel);
        // A stored 0 reads as false and any other value as true, mirroring the 1/0 written on
        // insert and update.
        _tmpAutoCancel = _tmp != 0;
        final String _tmpFirstButton;
        if (_cursor.isNull(_cursorIndexOfFirstButton)) {
          _tmpFirstButton = null;
        } else {
          _tmpFirstButton = _cursor.getString(_cursorIndexOfFirstButton);
        }
        final String _tmpSecondButton;
        if (_cursor.isNull(_cursorIndexOfSecondButton)) {
          _tmpSecondButton = null;
        } else {
          _tmpSecondButton = _cursor.getString(_cursorIndexOfSecondButton);
        }
        _result = new NotificationEntity(_tmpNotificationId,_tmpFkAlarmNotificationId,_tmpSmallIcon,_tmpTitle,_tmpMessage,_tmpBigText,_tmpAutoCancel,_tmpFirstButton,_tmpSecondButton);
      } else {
        // No row carries that alarm reference, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query slot returned in finally, on both the found and the
      // not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
