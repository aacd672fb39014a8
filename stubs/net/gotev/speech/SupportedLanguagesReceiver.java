// Stand-in for the gotev speech library's supported-languages receiver: the final receiver of the
// GET_LANGUAGE_DETAILS ordered broadcast.
package net.gotev.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reports the broadcast result's supported languages sorted, or EMPTY_SUPPORTED_LANGUAGES when
 * that list is missing or empty.
 */
public final class SupportedLanguagesReceiver extends BroadcastReceiver {
    private final SupportedLanguagesListener listener;

    public SupportedLanguagesReceiver(Speech speech, SupportedLanguagesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = getResultExtras(true);
        ArrayList<String> languages = extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
        if (languages == null || languages.isEmpty()) {
            listener.onNotSupported(UnsupportedReason.EMPTY_SUPPORTED_LANGUAGES);
        } else {
            Collections.sort(languages);
            listener.onSupportedLanguages(languages);
        }
    }
}
