/*
 * Copies the seek bar's position into the dialog's response label and saves it as the quiz
 * duration preference on every change, whether the user or code moved it.
 */
package app.memo.ui

import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R

internal class SeekBarDurationListener(
    private val bottomSheet: BottomSheetDialog
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
        // The dialog must contain the response view, or the !! below throws.
        val textView = bottomSheet.findViewById<TextView>(R.id.response)
        textView!!.text = "$value"
        SharedPreferencesHelper.qcmDuration = value
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
