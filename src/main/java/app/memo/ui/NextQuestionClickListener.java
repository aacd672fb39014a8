/*
 * Moves the quiz fragment to the question after the captured one, passing the next position and
 * the question linked from the current one.
 */
package app.memo.ui;

import android.view.View;

import com.melvoto.memo.QCMFragment;
import com.melvoto.memo.db.QCM;
import kotlin.jvm.internal.Intrinsics;

public final class NextQuestionClickListener implements View.OnClickListener {
    public final QCMFragment fragment;
    public final int index;
    public final QCM qcm;

    public NextQuestionClickListener(QCMFragment fragment, int index, QCM qcm) {
        this.fragment = fragment;
        this.index = index;
        this.qcm = qcm;
    }

    @Override
    public final void onClick(View view) {
        QCM next;
        next = qcm.getNext();
        // checkNotNull throws when the captured question has no next question, so this listener
        // works only for questions that have one.
        Intrinsics.checkNotNull(next);
        fragment.showQuestion(index + 1, next);
    }
}
