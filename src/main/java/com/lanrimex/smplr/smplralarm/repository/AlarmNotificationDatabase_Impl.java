package com.lanrimex.smplr.smplralarm.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.lanrimex.smplr.smplralarm.repository.dao.DaoAlarmNotification;
import com.lanrimex.smplr.smplralarm.repository.dao.DaoAlarmNotification_Impl;
import com.lanrimex.smplr.smplralarm.repository.dao.DaoNotification;
import com.lanrimex.smplr.smplralarm.repository.dao.DaoNotificationChannel;
import com.lanrimex.smplr.smplralarm.repository.dao.DaoNotificationChannel_Impl;
import com.lanrimex.smplr.smplralarm.repository.dao.DaoNotification_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import w2.g_2;

import y2.i_2;
import y2.j_2;

/**
 * Room database over three tables at schema version 5. Create statements, validation maps and the
 * invalidation table list must all describe the same columns.
 */
@SuppressWarnings("unchecked")
public final class AlarmNotificationDatabase_Impl extends AlarmNotificationDatabase {
  /**
   * Volatile so the unlocked first read in the DAO getters never sees a half-built instance.
   */
  private volatile DaoAlarmNotification _daoAlarmNotification;

  private volatile DaoNotificationChannel _daoNotificationChannel;

  private volatile DaoNotification _daoNotification;

  @Override
  @NonNull
  protected j_2 createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 goes with the two hashes passed as the last arguments. The first hash must equal
    // the one written into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final i_2 db) {
        // The primary key has no AUTOINCREMENT, so callers supply alarm_notification_id. Inserting
        // an existing id collides with that row.
        db.z("CREATE TABLE IF NOT EXISTS `alarm_notification_table` (`alarm_notification_id` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `week_days` TEXT, `isActive` INTEGER NOT NULL, `info_pairs` TEXT, `speak_alarm` INTEGER NOT NULL, `speak_weather` INTEGER NOT NULL, PRIMARY KEY(`alarm_notification_id`))");
        // No FOREIGN KEY is declared on fk_alarm_notification_id, so SQLite does not enforce the
        // link or cascade deletes.
        db.z("CREATE TABLE IF NOT EXISTS `notification_channel_table` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_alarm_notification_id` INTEGER NOT NULL, `importance` INTEGER NOT NULL, `show_badge` INTEGER NOT NULL, `name` TEXT, `description` TEXT)");
        // Like the channel table, this table's fk_alarm_notification_id is plain INTEGER with no
        // constraint.
        db.z("CREATE TABLE IF NOT EXISTS `notification_table` (`full_screen_intent_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_alarm_notification_id` INTEGER NOT NULL, `small_icon` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `big_text` TEXT, `auto_cancel` INTEGER NOT NULL, `first_button` TEXT, `second_button` TEXT)");
        db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room compares on open. It must match the expected
        // hash, or the schema is treated as changed.
        db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b94dbe5f1a3302dd4625dfdaef17fa2')");
      }

      @Override
      public void dropAllTables(@NonNull final i_2 db) {
        // room_master_table is left in place. Only the three entity tables are dropped.
        db.z("DROP TABLE IF EXISTS `alarm_notification_table`");
        db.z("DROP TABLE IF EXISTS `notification_channel_table`");
        db.z("DROP TABLE IF EXISTS `notification_table`");
        if (mCallbacks != null) {
          // Each registered callback is invoked with db after all drops finish.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final i_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final i_2 db) {
        // The database is assigned before the invalidation tracker is set up and before callbacks
        // run, so both see the opened db.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final i_2 db) {
        w2.c_2.a(db);
      }

      @Override
      public void onPostMigrate(@NonNull final i_2 db) {
      }

      // Tables are checked in a fixed order and the first mismatch is returned. Its message holds
      // both the expected and the found description.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final i_2 db) {
        // The capacity of 8 matches the column count. Any column added at the create statement
        // must also be added here, or validation fails on every open.
        final HashMap<String, g_2.a_2> _columnsAlarmNotificationTable = new HashMap<String, g_2.a_2>(8);
        // The fourth argument is 1 only for the primary-key column and 0 for all others.
        _columnsAlarmNotificationTable.put("alarm_notification_id", new g_2.a_2("alarm_notification_id", "INTEGER", true, 1, null, 1));
        _columnsAlarmNotificationTable.put("hour", new g_2.a_2("hour", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("min", new g_2.a_2("min", "INTEGER", true, 0, null, 1));
        // Passes false for week_days and info_pairs, matching the TEXT columns that have no NOT
        // NULL.
        _columnsAlarmNotificationTable.put("week_days", new g_2.a_2("week_days", "TEXT", false, 0, null, 1));
        _columnsAlarmNotificationTable.put("isActive", new g_2.a_2("isActive", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("info_pairs", new g_2.a_2("info_pairs", "TEXT", false, 0, null, 1));
        _columnsAlarmNotificationTable.put("speak_alarm", new g_2.a_2("speak_alarm", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("speak_weather", new g_2.a_2("speak_weather", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAlarmNotificationTable = new HashSet(0);
        final HashSet _indicesAlarmNotificationTable = new HashSet(0);
        final g_2 _infoAlarmNotificationTable = new g_2("alarm_notification_table", _columnsAlarmNotificationTable, _foreignKeysAlarmNotificationTable, _indicesAlarmNotificationTable);
        final g_2 _existingAlarmNotificationTable = g_2.a(db, "alarm_notification_table");
        // The whole table description must be equal. A nullability or type difference in a single
        // column fails validation.
        if (!_infoAlarmNotificationTable.equals(_existingAlarmNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm_notification_table(com.lanrimex.smplr.smplralarm.repository.entity.AlarmNotificationEntity).\n"
                  + " Expected:\n" + _infoAlarmNotificationTable + "\n"
                  + " Found:\n" + _existingAlarmNotificationTable);
        }
        // The six entries mirror the notification_channel_table create statement.
        final HashMap<String, g_2.a_2> _columnsNotificationChannelTable = new HashMap<String, g_2.a_2>(6);
        _columnsNotificationChannelTable.put("channel_id", new g_2.a_2("channel_id", "INTEGER", true, 1, null, 1));
        _columnsNotificationChannelTable.put("fk_alarm_notification_id", new g_2.a_2("fk_alarm_notification_id", "INTEGER", true, 0, null, 1));
        _columnsNotificationChannelTable.put("importance", new g_2.a_2("importance", "INTEGER", true, 0, null, 1));
        _columnsNotificationChannelTable.put("show_badge", new g_2.a_2("show_badge", "INTEGER", true, 0, null, 1));
        _columnsNotificationChannelTable.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsNotificationChannelTable.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotificationChannelTable = new HashSet(0);
        final HashSet _indicesNotificationChannelTable = new HashSet(0);
        final g_2 _infoNotificationChannelTable = new g_2("notification_channel_table", _columnsNotificationChannelTable, _foreignKeysNotificationChannelTable, _indicesNotificationChannelTable);
        final g_2 _existingNotificationChannelTable = g_2.a(db, "notification_channel_table");
        if (!_infoNotificationChannelTable.equals(_existingNotificationChannelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_channel_table(com.lanrimex.smplr.smplralarm.repository.entity.NotificationChannelEntity).\n"
                  + " Expected:\n" + _infoNotificationChannelTable + "\n"
                  + " Found:\n" + _existingNotificationChannelTable);
        }
        // The nine entries mirror the notification_table create statement.
        final HashMap<String, g_2.a_2> _columnsNotificationTable = new HashMap<String, g_2.a_2>(9);
        _columnsNotificationTable.put("full_screen_intent_id", new g_2.a_2("full_screen_intent_id", "INTEGER", true, 1, null, 1));
        _columnsNotificationTable.put("fk_alarm_notification_id", new g_2.a_2("fk_alarm_notification_id", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("small_icon", new g_2.a_2("small_icon", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("message", new g_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("big_text", new g_2.a_2("big_text", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("auto_cancel", new g_2.a_2("auto_cancel", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("first_button", new g_2.a_2("first_button", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("second_button", new g_2.a_2("second_button", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotificationTable = new HashSet(0);
        final HashSet _indicesNotificationTable = new HashSet(0);
        final g_2 _infoNotificationTable = new g_2("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final g_2 _existingNotificationTable = g_2.a(db, "notification_table");
        if (!_infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_table(com.lanrimex.smplr.smplralarm.repository.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b94dbe5f1a3302dd4625dfdaef17fa2", "ccb0507dd8cc19fb29c201f435033bdf");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final j_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here raise change notifications. A new table must be added to this
    // list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm_notification_table","notification_channel_table","notification_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below block.
    super.assertNotMainThread();
    final i_2 _db = super.getOpenHelper().b0();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.z("DELETE FROM `alarm_notification_table`");
      _db.z("DELETE FROM `notification_channel_table`");
      _db.z("DELETE FROM `notification_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is ended, and the checkpoint and VACUUM are attempted,
      // even if a delete throws.
      super.endTransaction();
      // A FULL checkpoint moves WAL pages into the main file so that VACUUM can reclaim them. The
      // result cursor is closed at once because only the side effect is needed.
      _db.d0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.x0()) {
        // VACUUM runs only when _db.x0() returns false.
        _db.z("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The required converters of each DAO are keyed by its interface class.
    _typeConvertersMap.put(DaoAlarmNotification.class, DaoAlarmNotification_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoNotificationChannel.class, DaoNotificationChannel_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoNotification.class, DaoNotification_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is always empty.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<v2.a_2> getAutoMigrations(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecs) {
    // An empty list means no automatic migrations exist between versions.
    final List<v2.a_2> _autoMigrations = Arrays.asList(new v2.a_2[0]);
    return _autoMigrations;
  }

  @Override
  public DaoAlarmNotification getDaoAlarmNotification() {
    // Double-checked locking. The unlocked read avoids taking the lock once the DAO exists, and
    // the re-check inside the lock stops two threads from each creating one.
    if (_daoAlarmNotification != null) {
      return _daoAlarmNotification;
    } else {
      synchronized(this) {
        if(_daoAlarmNotification == null) {
          _daoAlarmNotification = new DaoAlarmNotification_Impl(this);
        }
        return _daoAlarmNotification;
      }
    }
  }

  @Override
  public DaoNotificationChannel getDaoNotificationChannel() {
    if (_daoNotificationChannel != null) {
      return _daoNotificationChannel;
    } else {
      synchronized(this) {
        if(_daoNotificationChannel == null) {
          _daoNotificationChannel = new DaoNotificationChannel_Impl(this);
        }
        return _daoNotificationChannel;
      }
    }
  }

  @Override
  public DaoNotification getDaoNotification() {
    if (_daoNotification != null) {
      return _daoNotification;
    } else {
      synchronized(this) {
        if(_daoNotification == null) {
          _daoNotification = new DaoNotification_Impl(this);
        }
        return _daoNotification;
      }
    }
  }
}
