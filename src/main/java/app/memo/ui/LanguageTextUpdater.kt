/*
 * Writes the chosen locale's language name, with its first letter capitalized, into the fragment's
 * selected-language label. Nothing happens when the fragment has no view.
 */
package app.memo.ui

import android.widget.TextView
import com.melvoto.memo.QCMFragment
import com.melvoto.myquizmate.R
import java.util.Locale

internal class LanguageTextUpdater(
    private val fragment: QCMFragment
) : (Locale) -> Unit {
    override fun invoke(language: Locale) {
        fragment.view?.findViewById<TextView>(R.id.selected_language)?.let { textView ->
            textView.text = language.displayLanguage.toString().capitalize()
        }
    }
}
