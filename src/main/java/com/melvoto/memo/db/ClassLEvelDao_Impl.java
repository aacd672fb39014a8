/*
 * Data access for rows of classlevel_table, each mapped to a ClassLevel with a name, a date and a
 * rank. The constructor builds one insert adapter, one delete adapter and one update adapter, plus
 * a shared delete-all statement, all bound to the same RoomDatabase. Insert, update and delete are
 * Kotlin suspend entry points: each wraps its work in a Callable that CoroutinesRoom.execute runs
 * inside a transaction. The delete-all and read-all methods block the caller instead, and the read
 * returns rows ordered by rank.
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

public final class ClassLEvelDao_Impl implements ClassLEvelDao {
    /**
     * The database that every statement, query and transaction in this class goes through.
     */
    private final RoomDatabase __db;

    /**
     * Binds name, date and rank to parameters 1 to 3, in the same order as the column list of its
     * INSERT.
     */
    private final EntityInsertionAdapter<ClassLevel> __insertionAdapterOfClassLevel;

    private final EntityDeletionOrUpdateAdapter<ClassLevel> __deletionAdapterOfClassLevel;

    private final EntityDeletionOrUpdateAdapter<ClassLevel> __updateAdapterOfClassLevel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllClasses;

    public ClassLEvelDao_Impl(RoomDatabase database) {
        this.__db = database;
        // OR ABORT makes a constraint conflict fail the statement with an exception. The exception
        // leaves insert before setTransactionSuccessful, so the transaction rolls back.
        this.__insertionAdapterOfClassLevel = new EntityInsertionAdapter<ClassLevel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `classlevel_table` (`name`,`date`,`rank`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClassLevel classLevel) {
                // A null name is bound as SQL NULL. Date and rank are primitives and are always
                // bound as numbers.
                if (classLevel.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classLevel.getName());
                }
                statement.bindLong(2, classLevel.getDate());
                statement.bindLong(3, classLevel.getRank());
            }
        };
        // Rows are matched by name alone. A ClassLevel with a null name binds NULL, and in SQL
        // `name = NULL` is never true, so nothing is deleted.
        this.__deletionAdapterOfClassLevel = new EntityDeletionOrUpdateAdapter<ClassLevel>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `classlevel_table` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClassLevel classLevel) {
                if (classLevel.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classLevel.getName());
                }
            }
        };
        // Parameter 4, the WHERE key, comes from the same getName as parameter 1. The row is
        // therefore found by its current name, and only date and rank actually change. For
        // example, updating ("Math", 5, 2) rewrites the row named Math with date 5 and rank 2.
        this.__updateAdapterOfClassLevel = new EntityDeletionOrUpdateAdapter<ClassLevel>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `classlevel_table` SET `name` = ?,`date` = ?,`rank` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClassLevel classLevel) {
                if (classLevel.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, classLevel.getName());
                }
                statement.bindLong(2, classLevel.getDate());
                statement.bindLong(3, classLevel.getRank());
                if (classLevel.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, classLevel.getName());
                }
            }
        };
        // Compiled once and reused. Each caller must acquire it and release it afterwards, as
        // deleteAllClasses does.
        this.__preparedStmtOfDeleteAllClasses = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from classlevel_table";
            }
        };
    }

    /**
     * The true flag asks CoroutinesRoom to run the Callable for the suspend call in a transaction.
     * The Continuation is the one supplied by the Kotlin suspend caller. The row count from handle
     * is ignored, so deleting a name that is not present is not an error.
     */
    @Override
    public Object delete(final ClassLevel classLevel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction sits in finally. If handle throws before
                // setTransactionSuccessful, the transaction is rolled back rather than committed.
                ClassLEvelDao_Impl.this.__db.beginTransaction();
                try {
                    ClassLEvelDao_Impl.this.__deletionAdapterOfClassLevel.handle(classLevel);
                    ClassLEvelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassLEvelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs synchronously on the calling thread. The assertion rejects a call made while a
     * suspending transaction is in progress.
     */
    @Override
    public void deleteAllClasses() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllClasses.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the shared statement
            // goes back to the pool only once its work has been committed or rolled back.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllClasses.release(statement);
        }
    }

    @Override
    public List<ClassLevel> getAllClasses() {
        // Takes a pooled query object with zero bind arguments. It must be released in finally so
        // it can return to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from classlevel_table order by rank", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // These look-ups throw if a column is missing from the result, for example after a
            // schema change.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            // The initial capacity is the row count, so the list does not grow while it is filled.
            ArrayList<ClassLevel> arrayList = new ArrayList<ClassLevel>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only name is checked for NULL. Date and rank are read straight into primitives.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                long date = cursor.getLong(dateIndex);
                int rank = cursor.getInt(rankIndex);
                ClassLevel classLevel = new ClassLevel(name, date, rank);

                arrayList.add(classLevel);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Every column maps to a String, long or int, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Same transaction pattern as delete, but it uses the insertion adapter, whose OR ABORT
     * conflict handling is described above.
     */
    @Override
    public Object insert(final ClassLevel classLevel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ClassLEvelDao_Impl.this.__db.beginTransaction();
                try {
                    ClassLEvelDao_Impl.this.__insertionAdapterOfClassLevel.insert(classLevel);
                    ClassLEvelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassLEvelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the name-keyed UPDATE inside a transaction. A name with no matching row changes nothing
     * and raises no error.
     */
    @Override
    public Object update(final ClassLevel classLevel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ClassLEvelDao_Impl.this.__db.beginTransaction();
                try {
                    ClassLEvelDao_Impl.this.__updateAdapterOfClassLevel.handle(classLevel);
                    ClassLEvelDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassLEvelDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
