/*
 * Sends a view click to one of seven actions, chosen by which constructor built the listener. Each
 * constructor fixes kind and stores a target and a payload; the matching branch in onClick casts
 * them back to their types. Kinds 0, 1 and 3 pass the stored item to a callback, and kind 2 passes
 * a reply's message text. Kinds 4 to 6 read a name typed into a bottom sheet dialog held in a
 * Kotlin ref. Kind 4 then opens a document picker, while kinds 5 and 6 create a folder, record a
 * new class level or subject and dismiss the dialog.
 */
package app.memo.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvoto.memo.SelectChapterFromGradeAndSubjectFragment;
import com.melvoto.memo.SelectClassLevelFragment;
import com.melvoto.memo.SelectSchoolSubjectFragment;
import com.melvoto.memo.db.ClassLevel;
import com.melvoto.memo.db.LessonFile;
import com.melvoto.memo.db.SchoolSubject;
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.Reply;
import com.melvoto.myquizmate.R;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import cysarex.viewmodel.CysaRexContinuationKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several screens; {@code kind} selects the action.
 */

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick and is set only by the constructors, each of which uses its own
     * value from 0 to 6.
     */
    public final int kind;
    /**
     * Holds a callback, a fragment or a dialog ref depending on kind, and the casts in onClick
     * depend on that pairing.
     */
    public final Object target;
    public final Object payload;

    /**
     * For kinds 5 and 6 the fragment is the target and the dialog ref is the payload.
     */
    public ActionClickListener(final SelectClassLevelFragment target,
                                 final Ref.ObjectRef payload) {
        kind = 5;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(final SelectSchoolSubjectFragment target,
                                 final Ref.ObjectRef payload) {
        kind = 6;
        this.target = target;
        this.payload = payload;
    }

    public ActionClickListener(
        final Function1 clickListener, final ClassLevel classLevel) {
        kind = 0;
        target = clickListener;
        payload = classLevel;
    }

    public ActionClickListener(
        final Function1 clickListener, final LessonFile lessonFile) {
        kind = 1;
        target = clickListener;
        payload = lessonFile;
    }

    public ActionClickListener(
        final Function1 clickListener, final SchoolSubject subject) {
        kind = 3;
        target = clickListener;
        payload = subject;
    }

    public ActionClickListener(
        final Function1 speakCallBack,
        final Reply reply) {
        kind = 2;
        target = speakCallBack;
        payload = reply;
    }

    /**
     * Kind 4 stores the dialog ref as target and the fragment as payload, the reverse of kinds 5
     * and 6, and its branch casts them that way.
     */
    public ActionClickListener(
        final Ref.ObjectRef target,
        final SelectChapterFromGradeAndSubjectFragment payload) {
        kind = 4;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Implementation of {@code OnClickListener}.
     *
     * @param v For instance, the Button that was clicked.
     */
    @Override
    public void onClick(View v) {
        // A kind outside 0 to 6 would match no case and do nothing, but no constructor sets one.
        switch (kind) {
            case 0: {
                var clickListener = (Function1) target;
                clickListener.invoke((ClassLevel) payload);
                break;
            }
            case 1: {
                var clickListener = (Function1) target;
                clickListener.invoke((LessonFile) payload);
                break;
            }
            case 2: {
                var speakCallBack = (Function1) target;
                var reply = (Reply) payload;
                // requireNonNull throws NullPointerException when the reply has no message, so the
                // callback never receives null.
                speakCallBack.invoke(Objects.requireNonNull(reply.getMessage()));
                break;
            }
            case 3: {
                var clickListener = (Function1) target;
                clickListener.invoke((SchoolSubject) payload);
                break;
            }
            case 4: {
                // The dialog is read from the ref's element when the click happens, not when the
                // listener is built, so the ref may be filled in after construction.
                var bottomSheetDialog = (Ref.ObjectRef) target;
                var fragment = (SelectChapterFromGradeAndSubjectFragment) payload;

                // Read the name typed into the dialog
                final var editText = (EditText) ((BottomSheetDialog) bottomSheetDialog.element).findViewById(R.id.name);

                //noinspection ConstantConditions
                final var fileName = editText.getText().toString();
                // An empty name starts nothing and leaves the dialog open for the user to type.
                if (fileName != null && fileName.length() != 0) {
                    fragment.showProgress();
                    // The picker result comes back later through the fragment's activity result
                    // callback with request code 10200, and the typed name is already stored on
                    // the fragment by then.
                    fragment.fileName = fileName;

                    final var types = new String[]{"image/*", "application/pdf"};
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // EXTRA_LOCAL_ONLY asks the picker to offer only content already on the
                    // device.
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

                    // The broad type is narrowed by EXTRA_MIME_TYPES on the following lines, so
                    // only images and PDFs can be picked, and a .docx file, for example, cannot be
                    // chosen.
                    intent.setType("*/*");

                    intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
                    //noinspection deprecation
                    fragment.startActivityForResult(intent, 10200);
                    ((BottomSheetDialog) bottomSheetDialog.element).dismiss();

                }
                break;
            }
            case 5: {
                final var fragment = (SelectClassLevelFragment) target;
                var bottomSheetDialog = (Ref.ObjectRef) payload;

                fragment.showProgress();
                // Read the name typed into the dialog
                final var editText = (EditText) ((BottomSheetDialog) bottomSheetDialog.element).findViewById(R.id.name);

                //noinspection ConstantConditions
                final var className = editText.getText().toString();

                // We have a className, save it
                var fileDir = fragment.requireActivity().getExternalFilesDir(null);
                // For a class named "Grade 5" this gives appfiles/Grade 5 inside the app's
                // external files directory. mkdirs creates any missing parents, and its result is
                // ignored, so a folder that already exists is fine.
                var file = new File(fileDir, "appfiles/" + className);
                file.mkdirs();
                var viewModel = fragment.getClassLevelViewModel();
                // Each value comes from its own Date call, and the int cast keeps only the low 32
                // bits. For example, 1,700,000,000,000 ms becomes -807,049,216.
                var classLevel = new ClassLevel(className, new Date().getTime(), (int) new Date().getTime());
                // Store the new class level in the view model's scope
                CysaRexContinuationKt.cysaRex(viewModel, classLevel);
                ((BottomSheetDialog) bottomSheetDialog.element).dismiss();
                break;
            }
            case 6: {
                final var fragment = (SelectSchoolSubjectFragment) target;
                var bottomSheetDialog = (Ref.ObjectRef) payload;

                fragment.showProgress();

                // Read the name typed into the dialog
                final var editText = (EditText) ((BottomSheetDialog) bottomSheetDialog.element).findViewById(R.id.name);

                //noinspection ConstantConditions
                final var subjectName = editText.getText().toString();

                // We have a subject name, save it
                Context context = fragment.getContext();
                var fileDir = context == null ? null : context.getExternalFilesDir(null);
                // For grade 7 and subject "Math" this gives appfiles/7/Math, one level below the
                // folders made for class levels.
                var file = new File(fileDir, "appfiles/" + fragment.grade + "/" + subjectName);
                file.mkdirs();
                var viewModel = fragment.getSubjectViewModel();
                // A null grade throws NullPointerException here, after the folder step has already
                // run.
                var subject = new SchoolSubject(subjectName, Objects.requireNonNull(fragment.grade),
                    new Date().getTime(), (int) new Date().getTime());
                // Store the new subject in the view model's scope
                viewModel.addSubject(subject);
                ((BottomSheetDialog) bottomSheetDialog.element).dismiss();
                break;
            }
        }
    }
}
