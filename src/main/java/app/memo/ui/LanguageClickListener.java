/*
 * Handles a tap in a language dialog by turning the chosen entry into a Locale and passing it to
 * setPreferedLocale, then to the speech library's setLocale, then to the callback, in that order.
 */
package app.memo.ui;

import android.content.DialogInterface;

import com.melvoto.memo.common.SharedPreferencesHelper;
import net.gotev.speech.Speech;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;

public final class LanguageClickListener implements DialogInterface.OnClickListener {
    public final List supportedLanguages;
    public final Function1 callBack;

    public LanguageClickListener(List supportedLanguages, Function1 callBack) {
        this.supportedLanguages = supportedLanguages;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which indexes supportedLanguages directly, so the list must hold language tags in the
        // same order as the dialog items.
        Locale locale = Locale.forLanguageTag((String) supportedLanguages.get(which));
        SharedPreferencesHelper.INSTANCE.setPreferedLocale(locale);
        Speech.getInstance().setLocale(locale);
        callBack.invoke(locale);
    }
}
