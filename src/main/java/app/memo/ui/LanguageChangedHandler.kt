/*
 * Writes the chosen locale's display language, capitalized, into the chat screen's
 * selected_language view. It runs as the callback given to pickSpeechLanguage. requireView throws
 * if the fragment has no view by then.
 */
package app.memo.ui

import android.widget.TextView
import com.melvoto.memo.ChatGPFragment
import com.melvoto.myquizmate.R
import java.util.Locale

class LanguageChangedHandler(private val fragment : ChatGPFragment) : Function1<Locale,Unit>  {
    override fun invoke(locale: Locale) {
        fragment.requireView()
            .findViewById<TextView>(
                R.id.selected_language
            )
            .setText(
                (
                    locale.displayLanguage
                        .toString()
                ).capitalize()
            );
    }
}
