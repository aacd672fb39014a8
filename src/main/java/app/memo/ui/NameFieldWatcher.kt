/*
 * Dims the dialog's add button while the name field is empty and restores it once text is entered.
 * The dialog is read from the shared reference on each change, so the holder can assign it after
 * the watcher is created.
 */
package app.memo.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.melvoto.myquizmate.R

internal class NameFieldWatcher(
    private val dialogRef: Ref.ObjectRef<BottomSheetDialog>
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // The holder's dialog must be a BottomSheetDialog that has both the name and add views;
        // otherwise these lookups throw.
        val bottomSheet = dialogRef.element
        val userInput = bottomSheet.findViewById<EditText>(R.id.name)!!.text.toString()
        if (userInput.isEmpty()) {
            // Only the button's opacity changes here; its enabled state is not touched.
            bottomSheet.findViewById<TextView>(R.id.add)!!.alpha = 0.4f
        } else {
            bottomSheet.findViewById<TextView>(R.id.add)!!.alpha = 1f
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
