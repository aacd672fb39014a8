/*
 * Data access for lesson_table, whose rows map to LessonFile objects with eight columns: content,
 * parentfileName, fileType, fileName, path, date, isHeader and id. The constructor builds an
 * insert adapter, a delete adapter keyed by id, an update adapter keyed by id and a shared
 * delete-all statement, all on one RoomDatabase. Insert, update and delete are suspend entry
 * points run through CoroutinesRoom.execute inside transactions. Delete-all, read-all (ordered by
 * fileName) and an exact-match search by fileName block the caller. The isHeader flag is stored as
 * the integer 0 or 1 and is read back as true for any nonzero value.
 */
package com.melvoto.memo.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LessonDao_Impl implements LessonDao {
    /**
     * The database shared by every adapter, statement and query in this class.
     */
    private final RoomDatabase __db;

    /**
     * Binds the eight LessonFile fields to parameters 1 to 8, in the same order as the INSERT's
     * column list.
     */
    private final EntityInsertionAdapter<LessonFile> __insertionAdapterOfLessonFile;

    private final EntityDeletionOrUpdateAdapter<LessonFile> __deletionAdapterOfLessonFile;

    private final EntityDeletionOrUpdateAdapter<LessonFile> __updateAdapterOfLessonFile;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFiles;

    public LessonDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLessonFile = new EntityInsertionAdapter<LessonFile>(database) {
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint conflict into an exception. The exception escapes
                // insert and rolls back its transaction.
                return "INSERT OR ABORT INTO `lesson_table` (`content`,`parentfileName`,`fileType`,`fileName`,`path`,`date`,`isHeader`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LessonFile lessonFile) {
                // Each nullable String is checked and bound as SQL NULL when absent, so null
                // fields do not reach bindString.
                if (lessonFile.getContent() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, lessonFile.getContent());
                }
                if (lessonFile.getParentfileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, lessonFile.getParentfileName());
                }
                if (lessonFile.getFileType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, lessonFile.getFileType());
                }
                if (lessonFile.getFileName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, lessonFile.getFileName());
                }
                if (lessonFile.getPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, lessonFile.getPath());
                }
                statement.bindLong(6, lessonFile.getDate());
                // SQLite has no boolean type, so the flag is stored as 1 or 0. getAllFiles and
                // search turn it back into a boolean.
                statement.bindLong(7, (long) (lessonFile.isHeader() ? 1 : 0));
                // A null id is bound as SQL NULL. Otherwise the Integer's value is widened to long
                // for bindLong.
                if (lessonFile.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, lessonFile.getId().intValue());
                }
            }
        };
        // Deletes by id only. A LessonFile with a null id binds NULL, which `id = NULL` never
        // matches, so nothing is removed.
        this.__deletionAdapterOfLessonFile = new EntityDeletionOrUpdateAdapter<LessonFile>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `lesson_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LessonFile lessonFile) {
                if (lessonFile.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, lessonFile.getId().intValue());
                }
            }
        };
        // Rewrites all eight columns of the row whose id matches the object's id.
        this.__updateAdapterOfLessonFile = new EntityDeletionOrUpdateAdapter<LessonFile>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `lesson_table` SET `content` = ?,`parentfileName` = ?,`fileType` = ?,`fileName` = ?,`path` = ?,`date` = ?,`isHeader` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LessonFile lessonFile) {
                if (lessonFile.getContent() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, lessonFile.getContent());
                }
                if (lessonFile.getParentfileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, lessonFile.getParentfileName());
                }
                if (lessonFile.getFileType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, lessonFile.getFileType());
                }
                if (lessonFile.getFileName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, lessonFile.getFileName());
                }
                if (lessonFile.getPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, lessonFile.getPath());
                }
                statement.bindLong(6, lessonFile.getDate());
                statement.bindLong(7, (long) (lessonFile.isHeader() ? 1 : 0));
                // Parameters 8 (the new id) and 9 (the WHERE key) both come from getId. The id in
                // the row stays as it is, and a null id matches no row.
                if (lessonFile.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, lessonFile.getId().intValue());
                }
                if (lessonFile.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, lessonFile.getId().intValue());
                }
            }
        };
        // Compiled once and reused. deleteAllFiles acquires it and releases it around each use.
        this.__preparedStmtOfDeleteAllFiles = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from lesson_table";
            }
        };
    }

    /**
     * The row count returned by handle is discarded, so an id that is not present is not reported.
     */
    @Override
    public Object delete(final LessonFile lessonFile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction in finally rolls the work back if handle throws before
                // setTransactionSuccessful.
                LessonDao_Impl.this.__db.beginTransaction();
                try {
                    LessonDao_Impl.this.__deletionAdapterOfLessonFile.handle(lessonFile);
                    LessonDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LessonDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs on the calling thread. The assertion refuses a call made while a suspending transaction
     * is in progress.
     */
    @Override
    public void deleteAllFiles() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllFiles.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The statement is released only after the transaction has ended, so the shared
            // instance is free for the next caller.
            this.__preparedStmtOfDeleteAllFiles.release(statement);
        }
    }

    @Override
    public List<LessonFile> getAllFiles() {
        // Rows come back sorted by fileName. The pooled query object with zero arguments is
        // released in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from lesson_table order by fileName", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are resolved once, before the loop. A missing column throws here
            // instead of producing half-read rows.
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int parentfileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentfileName");
            int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int isHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHeader");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is pre-sized to the number of rows in the cursor.
            ArrayList<LessonFile> arrayList = new ArrayList<LessonFile>(cursor.getCount());
            while (cursor.moveToNext()) {
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String parentfileName = cursor.isNull(parentfileNameIndex) ? null : cursor.getString(parentfileNameIndex);
                String fileType = cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex);
                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                long date = cursor.getLong(dateIndex);
                // Any nonzero value counts as true, so a stored 2 reads as true and only 0 reads
                // as false.
                boolean isHeader = false;
                if (cursor.getInt(isHeaderIndex) != 0) {
                    isHeader = true;
                }
                // A NULL id stays null instead of becoming 0, which keeps it apart from a real id
                // of 0.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                // The arguments must stay in the order of LessonFile's constructor. A swap between
                // the String fields would still compile but would put values in the wrong fields.
                LessonFile lessonFile = new LessonFile(content, parentfileName, fileType, fileName, path, date, isHeader, id);
                arrayList.add(lessonFile);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final LessonFile lessonFile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                LessonDao_Impl.this.__db.beginTransaction();
                try {
                    LessonDao_Impl.this.__insertionAdapterOfLessonFile.insert(lessonFile);
                    LessonDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LessonDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<LessonFile> search(String query) {
        // The match is exact equality, not LIKE. A query of "notes" does not match a file named
        // "notes.txt".
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lesson_table WHERE fileName = ?", 1);
        // A null query binds NULL. Because `fileName = NULL` is never true, the result is an empty
        // list rather than every row with a null name.
        if (query == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, query);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs on the calling thread. The row mapping below is the same as in getAllFiles.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int parentfileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentfileName");
            int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int isHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHeader");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList<LessonFile> arrayList = new ArrayList<LessonFile>(cursor.getCount());
            while (cursor.moveToNext()) {
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String parentfileName = cursor.isNull(parentfileNameIndex) ? null : cursor.getString(parentfileNameIndex);
                String fileType = cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex);
                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                long date = cursor.getLong(dateIndex);
                boolean isHeader = false;
                if (cursor.getInt(isHeaderIndex) != 0) {
                    isHeader = true;
                }
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                LessonFile lessonFile = new LessonFile(content, parentfileName, fileType, fileName, path, date, isHeader, id);
                arrayList.add(lessonFile);
            }
            return arrayList;
        } finally {
            cursor.close();
            // The bound query is released in finally so it returns to Room's pool even when
            // reading fails.
            statement.release();
        }
    }

    /**
     * Performs the id-keyed UPDATE inside a transaction. A missing or null id changes no row and
     * raises no error.
     */
    @Override
    public Object update(final LessonFile lessonFile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                LessonDao_Impl.this.__db.beginTransaction();
                try {
                    LessonDao_Impl.this.__updateAdapterOfLessonFile.handle(lessonFile);
                    LessonDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LessonDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
