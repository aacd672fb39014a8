package app.memo.ui

import net.gotev.speech.Speech

/**
 * Speaks the text aloud, for use wherever a String callback is expected.
 */
object ShowMessageLambda : Function1<String,Unit> {
    override fun invoke(text: String) {
        Speech.getInstance().say(text)
    }
}
