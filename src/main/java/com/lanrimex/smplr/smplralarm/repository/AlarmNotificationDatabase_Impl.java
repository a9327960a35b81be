/*
 * Implements a Room database over three tables: alarm rows with hour, minute, week days and flags,
 * plus channel rows and notification rows that each carry an alarm id column. createOpenHelper
 * wraps a schema delegate at version 5 in a RoomOpenHelper and hands it to the configured SQLite
 * helper factory; the delegate creates, drops, validates and opens the schema. The invalidation
 * tracker watches the same three tables, and clearAllTables empties them in one transaction. Each
 * DAO getter creates its implementation lazily, once per database instance, using double-checked
 * locking on this.
 */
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

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AlarmNotificationDatabase_Impl extends AlarmNotificationDatabase {
  /**
   * Null until the first getDaoAlarmNotification call; volatile so that the unsynchronized first
   * read in the getter sees an instance fully built by another thread.
   */
  private volatile DaoAlarmNotification _daoAlarmNotification;

  /**
   * Lazily created by getDaoNotificationChannel; volatile for the same reason as the field above.
   */
  private volatile DaoNotificationChannel _daoNotificationChannel;

  /**
   * Lazily created by getDaoNotification; volatile for the same reason as the fields above.
   */
  private volatile DaoNotification _daoNotification;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 5. The first hash passed after it is the same value
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored hash
    // with it to detect a schema that changed without a version change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // alarm_notification_id is an INTEGER primary key without AUTOINCREMENT, unlike the keys
        // of the other two tables. week_days and info_pairs are nullable TEXT, while hour, min and
        // the flags isActive, speak_alarm and speak_weather are NOT NULL INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_notification_table` (`alarm_notification_id` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `week_days` TEXT, `isActive` INTEGER NOT NULL, `info_pairs` TEXT, `speak_alarm` INTEGER NOT NULL, `speak_weather` INTEGER NOT NULL, PRIMARY KEY(`alarm_notification_id`))");
        // channel_id is AUTOINCREMENT, so SQLite assigns increasing ids and never reuses one after
        // a delete. fk_alarm_notification_id is an ordinary column with no FOREIGN KEY clause, so
        // SQLite does not tie it to alarm_notification_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_channel_table` (`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_alarm_notification_id` INTEGER NOT NULL, `importance` INTEGER NOT NULL, `show_badge` INTEGER NOT NULL, `name` TEXT, `description` TEXT)");
        // Same key pattern as the channel table: full_screen_intent_id is assigned by SQLite, and
        // the alarm id is a plain NOT NULL column. small_icon and auto_cancel are NOT NULL
        // integers; the text fields and both button labels may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`full_screen_intent_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_alarm_notification_id` INTEGER NOT NULL, `small_icon` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `big_text` TEXT, `auto_cancel` INTEGER NOT NULL, `first_button` TEXT, `second_button` TEXT)");
        // room_master_table keeps one row with a fixed id. INSERT OR REPLACE overwrites that row
        // instead of adding a second one if this runs against an existing table.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b94dbe5f1a3302dd4625dfdaef17fa2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the three data tables, leaving room_master_table, and then tells each
        // registered callback that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `alarm_notification_table`");
        db.execSQL("DROP TABLE IF EXISTS `notification_channel_table`");
        db.execSQL("DROP TABLE IF EXISTS `notification_table`");
        // mCallbacks can be null when no callbacks were registered, so every notifying loop here
        // is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after the tables exist. It only forwards the event to registered callbacks, since
        // createAllTables has already built the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The base class must hold the open database before the tracker is set up and the
        // callbacks run, because both may query through it.
        mDatabase = db;
        // Starts change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration step runs; this schema
        // declares no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Validation builds the expected shape of each table and compares it with what
        // TableInfo.read finds on disk, checking the alarm, channel and notification tables in
        // that order; the first mismatch returns failure. In each Column the boolean is NOT NULL,
        // the next integer is the column's position in the primary key (1 for the key, 0
        // otherwise), and null means no default value.
        final HashMap<String, TableInfo.Column> _columnsAlarmNotificationTable = new HashMap<String, TableInfo.Column>(8);
        _columnsAlarmNotificationTable.put("alarm_notification_id", new TableInfo.Column("alarm_notification_id", "INTEGER", true, 1, null, 1));
        _columnsAlarmNotificationTable.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("week_days", new TableInfo.Column("week_days", "TEXT", false, 0, null, 1));
        _columnsAlarmNotificationTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("info_pairs", new TableInfo.Column("info_pairs", "TEXT", false, 0, null, 1));
        _columnsAlarmNotificationTable.put("speak_alarm", new TableInfo.Column("speak_alarm", "INTEGER", true, 0, null, 1));
        _columnsAlarmNotificationTable.put("speak_weather", new TableInfo.Column("speak_weather", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the expected table has no foreign keys and no indices. These
        // sets take part in the equals comparison below.
        final HashSet _foreignKeysAlarmNotificationTable = new HashSet(0);
        final HashSet _indicesAlarmNotificationTable = new HashSet(0);
        final TableInfo _infoAlarmNotificationTable = new TableInfo("alarm_notification_table", _columnsAlarmNotificationTable, _foreignKeysAlarmNotificationTable, _indicesAlarmNotificationTable);
        final TableInfo _existingAlarmNotificationTable = TableInfo.read(db, "alarm_notification_table");
        if (!_infoAlarmNotificationTable.equals(_existingAlarmNotificationTable)) {
          // The failure message names the entity class and prints the expected and found
          // descriptions, so a mismatch shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "alarm_notification_table(com.lanrimex.smplr.smplralarm.repository.entity.AlarmNotificationEntity).\n"
                  + " Expected:\n" + _infoAlarmNotificationTable + "\n"
                  + " Found:\n" + _existingAlarmNotificationTable);
        }
        // Six expected columns; only channel_id is part of the key, and name and description may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsNotificationChannelTable = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationChannelTable.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
        _columnsNotificationChannelTable.put("fk_alarm_notification_id", new TableInfo.Column("fk_alarm_notification_id", "INTEGER", true, 0, null, 1));
        _columnsNotificationChannelTable.put("importance", new TableInfo.Column("importance", "INTEGER", true, 0, null, 1));
        _columnsNotificationChannelTable.put("show_badge", new TableInfo.Column("show_badge", "INTEGER", true, 0, null, 1));
        _columnsNotificationChannelTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNotificationChannelTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotificationChannelTable = new HashSet(0);
        final HashSet _indicesNotificationChannelTable = new HashSet(0);
        final TableInfo _infoNotificationChannelTable = new TableInfo("notification_channel_table", _columnsNotificationChannelTable, _foreignKeysNotificationChannelTable, _indicesNotificationChannelTable);
        final TableInfo _existingNotificationChannelTable = TableInfo.read(db, "notification_channel_table");
        if (!_infoNotificationChannelTable.equals(_existingNotificationChannelTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_channel_table(com.lanrimex.smplr.smplralarm.repository.entity.NotificationChannelEntity).\n"
                  + " Expected:\n" + _infoNotificationChannelTable + "\n"
                  + " Found:\n" + _existingNotificationChannelTable);
        }
        // Nine expected columns, keyed by full_screen_intent_id; the five TEXT columns may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(9);
        _columnsNotificationTable.put("full_screen_intent_id", new TableInfo.Column("full_screen_intent_id", "INTEGER", true, 1, null, 1));
        _columnsNotificationTable.put("fk_alarm_notification_id", new TableInfo.Column("fk_alarm_notification_id", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("small_icon", new TableInfo.Column("small_icon", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("big_text", new TableInfo.Column("big_text", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("auto_cancel", new TableInfo.Column("auto_cancel", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("first_button", new TableInfo.Column("first_button", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("second_button", new TableInfo.Column("second_button", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotificationTable = new HashSet(0);
        final HashSet _indicesNotificationTable = new HashSet(0);
        final TableInfo _infoNotificationTable = new TableInfo("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final TableInfo _existingNotificationTable = TableInfo.read(db, "notification_table");
        if (!_infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_table(com.lanrimex.smplr.smplralarm.repository.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        // Reached only when all three tables match, so the database is accepted as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b94dbe5f1a3302dd4625dfdaef17fa2", "ccb0507dd8cc19fb29c201f435033bdf");
    // Builds the configuration from the app context, the database name in config and the open
    // callback above. config.sqliteOpenHelperFactory then creates the helper that runs these
    // callbacks when it opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty and the tracker
    // observes just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm_notification_table","notification_channel_table","notification_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction. If any of them throws, setTransactionSuccessful
      // is never reached, and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `alarm_notification_table`");
      _db.execSQL("DELETE FROM `notification_channel_table`");
      _db.execSQL("DELETE FROM `notification_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a DELETE fails. The
      // FULL WAL checkpoint then writes logged pages into the main file, and its cursor is closed
      // at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when this call is nested in a caller's
      // still-open transaction the space-reclaiming step is left out.
      if (!_db.inTransaction()) {
        // VACUUM runs only when _db.inTransaction() returns false.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation says it needs, so the
    // converters can be checked against those supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoAlarmNotification.class, DaoAlarmNotification_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoNotificationChannel.class, DaoNotificationChannel_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoNotification.class, DaoNotification_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because the schema defines no auto-migration specs.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so any version change must rely on migrations or fallback settings
    // supplied in the database configuration.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public DaoAlarmNotification getDaoAlarmNotification() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // null check inside synchronized(this) keeps two racing threads from each creating an
    // instance.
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
    // Same double-checked pattern as getDaoAlarmNotification, locking on the database instance.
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
    // Same double-checked pattern, so each DAO is created at most once per database instance.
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
