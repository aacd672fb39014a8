/*
 * Stores and reads SchoolSubject objects as rows of schoolsubject_table on a Room database, where
 * each row is found by the pair of name and parentName. The constructor builds one reusable
 * statement holder per kind of write, and each holder binds the entity's fields to its SQL
 * placeholders in a fixed order. The insert, delete and update calls hand their work to
 * CoroutinesRoom.execute and wrap it in an explicit transaction. deleteAllSubjects and
 * getAllSubjects run on the caller's thread instead. All of them share the single database kept in
 * __db.
 */
package com.melvoto.memo.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SchoolSubjectDao_Impl implements SchoolSubjectDao {

    /**
     * The database that every adapter and query runs against; it also provides the transaction
     * calls that each write wraps around its statement.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SchoolSubject> __insertionAdapterOfSchoolSubject;
    private final EntityDeletionOrUpdateAdapter<SchoolSubject> __deletionAdapterOfSchoolSubject;
    private final EntityDeletionOrUpdateAdapter<SchoolSubject> __updateAdapterOfSchoolSubject;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubjects;

    /**
     * Each anonymous adapter supplies its SQL through createQuery and its parameter binding
     * through bind; they are kept in fields so the same objects serve every later call.
     */
    public SchoolSubjectDao_Impl(final RoomDatabase sqlDatabase) {
        this.__db = sqlDatabase;
        this.__insertionAdapterOfSchoolSubject = new EntityInsertionAdapter<SchoolSubject>(sqlDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites the row that has the same name and parentName.
                return "INSERT OR REPLACE INTO `schoolsubject_table` (`name`,`parentName`,`date`,`rank`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SchoolSubject schoolSubject) {
                // Null strings are bound as SQL NULL through bindNull; date and rank go through
                // bindLong with no null check, the int rank widening to long.
                if (schoolSubject.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, schoolSubject.getName());
                }
                if (schoolSubject.getParentName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, schoolSubject.getParentName());
                }
                supportSQLiteStatement.bindLong(3, schoolSubject.getDate());
                supportSQLiteStatement.bindLong(4, schoolSubject.getRank());
            }
        };
        // Rows are matched on name and parentName only, so the date and rank of the passed object
        // play no part in which row is removed.
        this.__deletionAdapterOfSchoolSubject = new EntityDeletionOrUpdateAdapter<SchoolSubject>(sqlDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `schoolsubject_table` WHERE `name` = ? AND `parentName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SchoolSubject schoolSubject) {
                if (schoolSubject.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, schoolSubject.getName());
                }
                if (schoolSubject.getParentName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, schoolSubject.getParentName());
                }
            }
        };
        // Placeholders 1 to 4 carry the new values and 5 to 6 the key that finds the row. Both
        // come from the same object, so the key columns are rewritten with the values they already
        // hold and a row cannot be renamed this way. For example, ("Math", "School", date, rank 3)
        // changes only the date and rank of the row keyed by "Math" and "School".
        this.__updateAdapterOfSchoolSubject = new EntityDeletionOrUpdateAdapter<SchoolSubject>(sqlDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `schoolsubject_table` SET `name` = ?,`parentName` = ?,`date` = ?,`rank` = ? WHERE `name` = ? AND `parentName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SchoolSubject schoolSubject) {
                if (schoolSubject.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, schoolSubject.getName());
                }
                if (schoolSubject.getParentName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, schoolSubject.getParentName());
                }
                supportSQLiteStatement.bindLong(3, schoolSubject.getDate());
                supportSQLiteStatement.bindLong(4, schoolSubject.getRank());
                // A null name binds NULL here, and NULL = NULL is never true in SQL, so such an
                // object matches no row; the same holds for the DELETE above.
                if (schoolSubject.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, schoolSubject.getName());
                }
                if (schoolSubject.getParentName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, schoolSubject.getParentName());
                }
            }
        };
        // One compiled statement is shared across calls, so every acquire must be paired with a
        // release.
        this.__preparedStmtOfDeleteAllSubjects = new SharedSQLiteStatement(sqlDatabase) {
            @Override
            public String createQuery() {
                return "delete from schoolsubject_table";
            }
        };
    }

    @Override
    public Object insert(final SchoolSubject schoolSubject, Continuation<? super Unit> continuation) {
        // The true flag tells CoroutinesRoom that the work is a transaction; the Object returned
        // is the suspend result handed back through the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction is marked successful only after the insert returns; if the
                // insert throws, endTransaction in the finally block rolls it back.
                SchoolSubjectDao_Impl.this.__db.beginTransaction();
                try {
                    SchoolSubjectDao_Impl.this.__insertionAdapterOfSchoolSubject.insert(schoolSubject);
                    SchoolSubjectDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SchoolSubjectDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SchoolSubject schoolSubject, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SchoolSubjectDao_Impl.this.__db.beginTransaction();
                try {
                    // handle binds the key and runs the DELETE; if no row matches, nothing is
                    // removed and no error is raised.
                    SchoolSubjectDao_Impl.this.__deletionAdapterOfSchoolSubject.handle(schoolSubject);
                    SchoolSubjectDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SchoolSubjectDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final SchoolSubject schoolSubject, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SchoolSubjectDao_Impl.this.__db.beginTransaction();
                try {
                    // If the new values break a table constraint, OR ABORT makes the statement
                    // fail, and the exception skips setTransactionSuccessful, so the change is
                    // rolled back.
                    SchoolSubjectDao_Impl.this.__updateAdapterOfSchoolSubject.handle(schoolSubject);
                    SchoolSubjectDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SchoolSubjectDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAllSubjects() {
        // This method blocks instead of suspending, so it is rejected when called from inside a
        // suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSubjects.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release happens in finally, after the transaction ends, so the shared statement
            // is handed back even when the delete throws.
            this.__preparedStmtOfDeleteAllSubjects.release(statement);
        }
    }

    @Override
    public List<SchoolSubject> getAllSubjects(String parentName) {
        // The pooled query is acquired with one argument slot for parentName and is released in
        // the finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from schoolsubject_table where parentName = ? order by rank", 1);
        // A null parentName binds NULL, which the equality test never matches, so the result is an
        // empty list and not the rows with no parent.
        if (parentName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parentName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up once by name so the loop does not depend on the order
            // of the table's columns; a missing column throws before any row is read.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int parentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            // The list is sized from the row count, so an empty result gives an empty list, never
            // null.
            ArrayList<SchoolSubject> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Rows come back in ascending rank order from the query; rows with equal rank have
                // no guaranteed order between them.
                arrayList.add(new SchoolSubject(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(parentNameIndex) ? null : cursor.getString(parentNameIndex), cursor.getLong(dateIndex), cursor.getInt(rankIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // if building a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * No type converters are required, because every column maps directly to a string or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
