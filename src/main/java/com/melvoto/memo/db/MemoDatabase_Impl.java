/*
 * Implements the memo database on Room. It builds the SQLite open helper whose delegate creates,
 * drops and validates four tables: note_table, lesson_table, classlevel_table and
 * schoolsubject_table. It also hands out one lazily created DAO per table. RoomOpenHelper drives
 * the delegate: createAllTables and onCreate run for a new database, onValidateSchema checks an
 * existing one, and onOpen stores the opened database in mDatabase and starts the invalidation
 * tracker that createInvalidationTracker builds over the same four table names. The DAO getters
 * pass this instance to each DAO, so all DAOs share its connection, transactions and tracker.
 */
package com.melvoto.memo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

/**
 * Fills in the abstract RoomDatabase hooks and the four DAO accessors declared by MemoDatabase.
 */
public final class MemoDatabase_Impl extends MemoDatabase {
    /**
     * Each DAO field is volatile so that the unlocked first read in the matching getter sees a
     * fully built DAO once another thread has stored it; null means the DAO is not created yet.
     */
    private volatile ClassLEvelDao _classLEvelDao;
    private volatile LessonDao _lessonDao;
    private volatile NoteDao _noteDao;
    private volatile SchoolSubjectDao _schoolSubjectDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 is the schema version. RoomOpenHelper compares it, and the
        // identity hash passed after the delegate, with what the file holds to choose between
        // create, migrate and validate.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is a nullable INTEGER PRIMARY KEY, so it aliases SQLite's rowid: inserting a
                // Note whose id is null stores a new auto-assigned id instead of failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table` (`description` TEXT NOT NULL, `fileName` TEXT, `date` INTEGER NOT NULL, `files` TEXT NOT NULL, `embedding` TEXT NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_table` (`content` TEXT NOT NULL, `parentfileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT NOT NULL, `date` INTEGER NOT NULL, `isHeader` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
                // classlevel_table is keyed by name alone, while schoolsubject_table is keyed by
                // the pair (name, parentName), so two subjects may share a name under different
                // parents, such as (Math, A) and (Math, B).
                _db.execSQL("CREATE TABLE IF NOT EXISTS `classlevel_table` (`name` TEXT NOT NULL, `date` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `schoolsubject_table` (`name` TEXT NOT NULL, `parentName` TEXT NOT NULL, `date` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`name`, `parentName`))");
                // room_master_table holds the schema identity hash that RoomOpenHelper reads on
                // later opens to detect a changed schema; INSERT OR REPLACE keeps that row single.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b72f29d9ba6bbb59309ce7aa3950748a')");
            }

            @Override // room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four entity tables are dropped; createAllTables later overwrites the
                // room_master_table row.
                _db.execSQL("DROP TABLE IF EXISTS `note_table`");
                _db.execSQL("DROP TABLE IF EXISTS `lesson_table`");
                _db.execSQL("DROP TABLE IF EXISTS `classlevel_table`");
                _db.execSQL("DROP TABLE IF EXISTS `schoolsubject_table`");
                if (MemoDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) MemoDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MemoDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) MemoDatabase_Impl.this.mCallbacks.get(_i));
                        Intrinsics.checkNotNullParameter(_db, "db");
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so that the tracker setup and the onOpen callbacks below
                // see an instance already bound to the opened connection.
                MemoDatabase_Impl.this.mDatabase = _db;
                MemoDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MemoDatabase_Impl.this.mCallbacks != null) {
                    int _size = MemoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MemoDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any FTS sync triggers before the migrations alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Rebuilds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file, in creation order. The first mismatch returns
            // false with an Expected/Found message and skips the remaining tables; only when all
            // four match is the result valid.
            @Override // room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsNote = new HashMap<>(6);
                // The Column arguments are name, SQL type, NOT NULL flag, primary-key position (0
                // when the column is not in the key), default value and a created-from flag;
                // fileName and id are the only nullable note columns.
                _columnsNote.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsNote.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                _columnsNote.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsNote.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, 1));
                _columnsNote.put("embedding", new TableInfo.Column("embedding", "TEXT", true, 0, null, 1));
                // id has key position 1 but notNull false, matching the nullable INTEGER PRIMARY
                // KEY in createAllTables. If the two disagree, this TableInfo no longer equals
                // what TableInfo.read finds.
                _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // Both sets are empty because no table declares foreign keys or indices, so any
                // index added to a table must also be added here or validation fails.
                HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNote = new HashSet<>(0);
                TableInfo _infoNote = new TableInfo("note_table", _columnsNote, _foreignKeysNote, _indicesNote);
                TableInfo _existingNote = TableInfo.read(_db, "note_table");
                if (!_infoNote.equals(_existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "note_table(com.melvoto.memo.db.Note).\n Expected:\n" + _infoNote + "\n Found:\n" + _existingNote);
                }
                HashMap<String, TableInfo.Column> _columnsLesson = new HashMap<>(8);
                _columnsLesson.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsLesson.put("parentfileName", new TableInfo.Column("parentfileName", "TEXT", true, 0, null, 1));
                _columnsLesson.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
                _columnsLesson.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                _columnsLesson.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsLesson.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsLesson.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0, null, 1));
                _columnsLesson.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysLesson = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLesson = new HashSet<>(0);
                TableInfo _infoLesson = new TableInfo("lesson_table", _columnsLesson, _foreignKeysLesson, _indicesLesson);
                TableInfo _existingLesson = TableInfo.read(_db, "lesson_table");
                if (!_infoLesson.equals(_existingLesson)) {
                    return new RoomOpenHelper.ValidationResult(false, "lesson_table(com.melvoto.memo.db.LessonFile).\n Expected:\n" + _infoLesson + "\n Found:\n" + _existingLesson);
                }
                HashMap<String, TableInfo.Column> _columnsClassLevel = new HashMap<>(3);
                _columnsClassLevel.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsClassLevel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsClassLevel.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysClassLevel = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesClassLevel = new HashSet<>(0);
                TableInfo _infoClassLevel = new TableInfo("classlevel_table", _columnsClassLevel, _foreignKeysClassLevel, _indicesClassLevel);
                TableInfo _existingClassLevel = TableInfo.read(_db, "classlevel_table");
                if (!_infoClassLevel.equals(_existingClassLevel)) {
                    return new RoomOpenHelper.ValidationResult(false, "classlevel_table(com.melvoto.memo.db.ClassLevel).\n Expected:\n" + _infoClassLevel + "\n Found:\n" + _existingClassLevel);
                }
                HashMap<String, TableInfo.Column> _columnsSchoolSubject = new HashMap<>(4);
                _columnsSchoolSubject.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                // Positions 1 and 2 give the order of the composite key, matching PRIMARY
                // KEY(name, parentName).
                _columnsSchoolSubject.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 2, null, 1));
                _columnsSchoolSubject.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsSchoolSubject.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSchoolSubject = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSchoolSubject = new HashSet<>(0);
                TableInfo _infoSchoolSubject = new TableInfo("schoolsubject_table", _columnsSchoolSubject, _foreignKeysSchoolSubject, _indicesSchoolSubject);
                TableInfo _existingSchoolSubject = TableInfo.read(_db, "schoolsubject_table");
                if (!_infoSchoolSubject.equals(_existingSchoolSubject)) {
                    return new RoomOpenHelper.ValidationResult(false, "schoolsubject_table(com.melvoto.memo.db.SchoolSubject).\n Expected:\n" + _infoSchoolSubject + "\n Found:\n" + _existingSchoolSubject);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b72f29d9ba6bbb59309ce7aa3950748a", "4883f920ef839722b2231a735e342dc5");
        // The SQLite helper configuration takes the caller's context and database name, with the
        // RoomOpenHelper as its callback, and the configured factory builds the actual helper from
        // it.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and the tracker
        // watches only the four named tables, notifying observers after writes to any of them.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note_table", "lesson_table", "classlevel_table", "schoolsubject_table");
    }

    /**
     * Empties all four tables in one transaction, then checkpoints and vacuums to shrink the file;
     * assertNotMainThread rejects calls made on the main thread.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back all four deletes together.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `note_table`");
            _db.execSQL("DELETE FROM `lesson_table`");
            _db.execSQL("DELETE FROM `classlevel_table`");
            _db.execSQL("DELETE FROM `schoolsubject_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes logged pages back to the main file before VACUUM
            // runs; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs from the builder.
     * NoteDao_Impl reports none because it creates its own MemoConverter.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ClassLEvelDao.class, ClassLEvelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SchoolSubjectDao.class, SchoolSubjectDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so both methods return empty
        // collections.
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Uses double-checked lazy creation: the unlocked read returns the cached DAO on most calls,
     * and the second null check inside synchronized(this) stops two racing threads from building
     * two NoteDao_Impl instances. The other three getters follow the same pattern.
     */
    @Override // com.melvoto.memo.db.MemoDatabase
    public NoteDao noteDao() {
        if (this._noteDao != null) {
            return this._noteDao;
        }
        synchronized (this) {
            if (this._noteDao == null) {
                this._noteDao = new NoteDao_Impl(this);
            }
        }
        return this._noteDao;
    }

    @Override // com.melvoto.memo.db.MemoDatabase
    public LessonDao lessonDao() {
        if (this._lessonDao != null) {
            return this._lessonDao;
        }
        synchronized (this) {
            if (this._lessonDao == null) {
                this._lessonDao = new LessonDao_Impl(this);
            }
        }
        return this._lessonDao;
    }

    @Override // com.melvoto.memo.db.MemoDatabase
    public ClassLEvelDao classLEvelDao() {
        if (this._classLEvelDao != null) {
            return this._classLEvelDao;
        }
        synchronized (this) {
            if (this._classLEvelDao == null) {
                this._classLEvelDao = new ClassLEvelDao_Impl(this);
            }
        }
        return this._classLEvelDao;
    }

    @Override // com.melvoto.memo.db.MemoDatabase
    public SchoolSubjectDao schoolSubjectDao() {
        if (this._schoolSubjectDao != null) {
            return this._schoolSubjectDao;
        }
        synchronized (this) {
            if (this._schoolSubjectDao == null) {
                this._schoolSubjectDao = new SchoolSubjectDao_Impl(this);
            }
        }
        return this._schoolSubjectDao;
    }
}
