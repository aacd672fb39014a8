/*
 * Routes one observer class to four different reactions on the chapter-selection fragment, chosen
 * by the type given at construction. Every branch first calls take() on the OnceValue it receives
 * and returns when that gives null, then inspects the wrapped state. Loading and error outcomes
 * drive content sending or an error display. A lesson-file success decides between loading the
 * current file and opening the quiz, and an action result advances chunked sending. The fragment's
 * currentFile, chunkedData and pageIndex are shared state that the branches read, and the default
 * branch also changes pageIndex.
 */
package app.memo.ui;

import action.ActionEmpty;
import action.ActionState;
import action.ActionSuccess;
import androidx.lifecycle.Observer;
import app.outcome.ErrorOutcome;
import app.outcome.LessonFilesSuccess;
import app.outcome.LoadingState;
import app.outcome.Outcome;
import com.melvoto.memo.SelectChapterFromGradeAndSubjectFragment;
import com.melvoto.memo.db.LessonFile;
import app.common.util.OnceValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChapterObserver implements Observer {
    // Selects which of the fragment's observed results this instance handles.
    public final int type;
    public final SelectChapterFromGradeAndSubjectFragment fragment;

    /**
     * type is read on every onChanged call: 0, 1 and 2 pick their own branches, and any other
     * value falls to the default branch.
     */
    public ChapterObserver(SelectChapterFromGradeAndSubjectFragment selectChapterFromGradeAndSubjectFragment, int type) {
        this.type = type;
        this.fragment = selectChapterFromGradeAndSubjectFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // The null check on take() gates the whole branch; the state itself is then read
                // from the value field rather than from take()'s result.
                OnceValue onceValue = (OnceValue) value;
                if (onceValue.take() == null) {
                    return;
                }
                Outcome contentState = (Outcome) onceValue.value;
                // A LoadingState triggers sending content and an ErrorOutcome shows the load
                // error; any other outcome, success included, is ignored.
                if (contentState instanceof LoadingState) {
                    fragment.sendChunkedContent();
                    return;
                } else {
                    if (contentState instanceof ErrorOutcome) {
                        fragment.showLoadError();
                        return;
                    }
                    return;
                }
            case 1:
                OnceValue onceValue2 = (OnceValue) value;
                if (onceValue2.take() == null) {
                    return;
                }
                Outcome lessonFilesState = (Outcome) onceValue2.value;
                // Only a LessonFilesSuccess reaches the file decision; an ErrorOutcome shows the
                // error and other outcomes do nothing.
                if (lessonFilesState instanceof LessonFilesSuccess) {
                    List files = ((LessonFilesSuccess) lessonFilesState).files;
                    // A non-empty list is matched against the current file's name; a null or empty
                    // list falls through to checking the current file's own content instead.
                    if (files != null && !files.isEmpty()) {
                        LessonFile lessonFile = fragment.currentFile;
                        String fileName = lessonFile == null ? null : lessonFile.getFileName();
                        // Collects every listed file whose name equals the current file's name;
                        // areEqual treats two nulls as equal, so with no current file, files with
                        // a null name count as matches.
                        ArrayList sameNameFiles = new ArrayList();
                        Iterator it = files.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.areEqual(((LessonFile) next).getFileName(), fileName)) {
                                sameNameFiles.add(next);
                            }
                        }
                        // No match loads the current file's content, while at least one match
                        // opens the quiz. Example: current name "a.txt" with listed names "a.txt"
                        // and "b.txt" gives one match and opens the quiz.
                        if (sameNameFiles.isEmpty()) {
                            fragment.loadCurrentFileContent();
                            return;
                        } else {
                            fragment.openQuizFragment();
                            return;
                        }
                    }
                    LessonFile lessonFile2 = fragment.currentFile;
                    String content = lessonFile2 == null ? null : lessonFile2.getContent();
                    String trimmed;
                    String cleaned = null;
                    // Content is trimmed and then stripped of every newline; the assignment inside
                    // the condition leaves cleaned null when content is null.
                    if (content != null && (trimmed = StringsKt.trim((CharSequence) content).toString()) != null) {
                        cleaned = StringsKt.replace(trimmed, "\n", "", false);
                    }
                    // Example: content " \n\n " trims to an empty string, so the file's content is
                    // loaded, while "Q1\nQ2" becomes "Q1Q2" and opens the quiz.
                    if (cleaned == null || cleaned.length() == 0) {
                        fragment.loadCurrentFileContent();
                        return;
                    } else {
                        fragment.openQuizFragment();
                        return;
                    }
                }
                if (lessonFilesState instanceof ErrorOutcome) {
                    fragment.showLoadError();
                    return;
                }
                return;
            case 2:
                OnceValue onceValue3 = (OnceValue) value;
                if (onceValue3.take() == null) {
                    return;
                }
                ActionState actionState = (ActionState) onceValue3.value;
                if (actionState instanceof ActionSuccess) {
                    // chunkedData must be non-null here because size() is called on it.
                    List chunks = fragment.chunkedData;
                    int pageIndex = fragment.pageIndex;
                    // With pages left, the next chunk is sent; an index already past the end returns
                    // quietly.
                    if (pageIndex < chunks.size()) {
                        fragment.sendChunkedContent();
                    }
                    return;
                }
                // ActionEmpty sends the next chunk without any index check; other action states
                // are ignored.
                if (actionState instanceof ActionEmpty) {
                    fragment.sendChunkedContent();
                    return;
                }
                return;
            default:
                OnceValue onceValue4 = (OnceValue) value;
                if (onceValue4.take() == null) {
                    return;
                }
                // The default branch handles any type other than 0, 1 or 2. A LoadingState
                // increments pageIndex before sending, so the send sees the advanced index:
                // pageIndex 2 becomes 3 before sendChunkedContent runs.
                Outcome chunkState = (Outcome) onceValue4.value;
                if (chunkState instanceof LoadingState) {
                    fragment.pageIndex++;
                    fragment.sendChunkedContent();
                    return;
                } else {
                    if (chunkState instanceof ErrorOutcome) {
                        fragment.showLoadError();
                        return;
                    }
                    return;
                }
        }
    }
}
