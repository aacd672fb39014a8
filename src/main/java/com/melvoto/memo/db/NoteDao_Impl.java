/*
 * Implements NoteDao against note_table through the shared RoomDatabase. The constructor builds
 * prepared-statement adapters for insert, delete by id, update by id and delete-all. The
 * suspend-style insert, delete and update each run one adapter call inside a transaction through
 * CoroutinesRoom.execute, while getAllNotes and deleteAllNotes run blocking on the caller's
 * thread. The files and embedding lists are stored as JSON text: Gson writes them when a statement
 * is bound and parses them back when rows are read.
 */
package com.melvoto.memo.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import converters.MemoConverter;

public final class NoteDao_Impl implements NoteDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;
    private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;
    private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;
    private final MemoConverter __memoConverter = new MemoConverter();

    public NoteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR ABORT, inserting a Note whose non-null id already exists fails with a
        // constraint error and the transaction in insert rolls back; a null id lets SQLite assign
        // the next rowid.
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
            @Override // room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `note_table` (`description`,`fileName`,`date`,`files`,`embedding`,`id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Note value) {
                // Bind indexes are 1-based and follow the column order in createQuery: description
                // 1, fileName 2, date 3, files 4, embedding 5, id 6.
                if (value.getDescription() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDescription());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFileName());
                }
                statement.bindLong(3, value.getDate());
                MemoConverter converter = NoteDao_Impl.this.__memoConverter;
                List<String> files = value.getFiles();
                Objects.requireNonNull(converter);
                // The files list is stored as a JSON array string, for example ["a.pdf","b.pdf"],
                // in the NOT NULL files column.
                String _tmp = new Gson().toJson(files);
                Intrinsics.checkNotNullExpressionValue(_tmp, "Gson().toJson(value)");
                statement.bindString(4, _tmp);
                MemoConverter converter2 = NoteDao_Impl.this.__memoConverter;
                List<Double> embedding = value.getEmbedding();
                Objects.requireNonNull(converter2);
                // The embedding is stored the same way as a JSON number array, for example
                // [0.12,-0.5], and getAllNotes parses it back into Doubles.
                String _tmp2 = new Gson().toJson(embedding);
                Intrinsics.checkNotNullExpressionValue(_tmp2, "Gson().toJson(value)");
                statement.bindString(5, _tmp2);
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    // The Integer id is widened through intValue to the long that SQLite binds.
                    statement.bindLong(6, value.getId().intValue());
                }
            }
        };
        // Deletes match on id only. A Note with a null id binds NULL, and id = NULL matches no
        // row, so nothing is removed.
        this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override // room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `note_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Note value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
            }
        };
        // Every column is rewritten, including id, and the WHERE clause uses the same id, so the
        // matching row keeps its key.
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override // room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `note_table` SET `description` = ?,`fileName` = ?,`date` = ?,`files` = ?,`embedding` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Note value) {
                if (value.getDescription() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDescription());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFileName());
                }
                statement.bindLong(3, value.getDate());
                MemoConverter converter = NoteDao_Impl.this.__memoConverter;
                List<String> files = value.getFiles();
                Objects.requireNonNull(converter);
                String _tmp = new Gson().toJson(files);
                Intrinsics.checkNotNullExpressionValue(_tmp, "Gson().toJson(value)");
                statement.bindString(4, _tmp);
                MemoConverter converter2 = NoteDao_Impl.this.__memoConverter;
                List<Double> embedding = value.getEmbedding();
                Objects.requireNonNull(converter2);
                String _tmp2 = new Gson().toJson(embedding);
                Intrinsics.checkNotNullExpressionValue(_tmp2, "Gson().toJson(value)");
                statement.bindString(5, _tmp2);
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getId().intValue());
                }
                // Parameter 7 is the WHERE id; with a null id no row matches and the update
                // changes nothing.
                if (value.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getId().intValue());
                }
            }
        };
        // Backs deleteAllNotes, which must release the statement after each use so later calls can
        // reuse it.
        this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
            @Override // room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from note_table";
            }
        };
    }

    /**
     * No converter classes need to come from the database builder because this DAO creates its own
     * MemoConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.melvoto.memo.db.NoteDao
    public Object insert(final Note note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // setTransactionSuccessful is reached only after the insert returns, so a failed
                // insert leaves endTransaction to roll back.
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    NoteDao_Impl.this.__insertionAdapterOfNote.insert(note);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.melvoto.memo.db.NoteDao
    public Object delete(final Note note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    NoteDao_Impl.this.__deletionAdapterOfNote.handle(note);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.melvoto.memo.db.NoteDao
    public Object update(final Note note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    NoteDao_Impl.this.__updateAdapterOfNote.handle(note);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.melvoto.memo.db.NoteDao
    public List<Note> getAllNotes(String path) {
        // The file's notes and those saved without a file name. Rows come newest first by date.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from note_table WHERE fileName = ? OR fileName is NULL order by date desc", 1);
        // A null path binds NULL, and fileName = NULL is never true in SQL, so then only rows with
        // a NULL fileName are returned.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        // Throws if called inside a suspending transaction, where this blocking read is not
        // allowed.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name and reused for every row; a missing column
            // throws instead of reading the wrong one.
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
            int _cursorIndexOfEmbedding = CursorUtil.getColumnIndexOrThrow(_cursor, "embedding");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            ArrayList<Note> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String filesJson = null;
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpFileName = _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName);
                long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                // files is NOT NULL in the schema, so filesJson should hold text;
                // checkNotNullParameter below throws if a NULL is ever read.
                if (!_cursor.isNull(_cursorIndexOfFiles)) {
                    filesJson = _cursor.getString(_cursorIndexOfFiles);
                }
                Objects.requireNonNull(this.__memoConverter);
                Intrinsics.checkNotNullParameter(filesJson, "value");
                // Parses the JSON array into a String[] and wraps it as a list; stored text
                // ["a.pdf"] gives the Note a one-element files list.
                Object filesArray = new Gson().fromJson(filesJson, String[].class);
                Intrinsics.checkNotNullExpressionValue(filesArray, "Gson().fromJson(value, Array<String>::class.java)");
                List _tmpFiles = ArraysKt.toList((Object[]) filesArray);
                String embeddingJson = _cursor.isNull(_cursorIndexOfEmbedding) ? null : _cursor.getString(_cursorIndexOfEmbedding);
                Objects.requireNonNull(this.__memoConverter);
                Intrinsics.checkNotNullParameter(embeddingJson, "value");
                // The embedding is decoded the same way, giving boxed Doubles in stored order.
                Object embeddingArray = new Gson().fromJson(embeddingJson, Double[].class);
                Intrinsics.checkNotNullExpressionValue(embeddingArray, "Gson().fromJson(value, Array<Double>::class.java)");
                List _tmpEmbedding = ArraysKt.toList((Object[]) embeddingArray);
                // id is read only when it is not NULL, so the Note's Integer id stays null rather
                // than becoming 0.
                Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                _result.add(new Note(_tmpDescription, _tmpFileName, _tmpDate, _tmpFiles, _tmpEmbedding, _tmpId));
            }
            return _result;
        } finally {
            // Both steps run even if parsing throws: the cursor is closed and the statement goes
            // back to Room's query pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row in note_table, including notes without a file name, in one transaction on
     * the calling thread.
     */
    @Override // com.melvoto.memo.db.NoteDao
    public void deleteAllNotes() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllNotes.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Placed in finally after endTransaction, so the shared statement is returned even
            // when the delete throws.
            this.__preparedStmtOfDeleteAllNotes.release(_stmt);
        }
    }
}
