package app.memo.ui

import fa.e_2 as LocaleManager

/**
 * Passes text straight to the shared message display, for use wherever a String callback is
 * expected.
 */
object ShowMessageLambda : Function1<String,Unit> {
    override fun invoke(text: String) {
        LocaleManager.getInstance().showMessage(text)
    }
}
