// Stand-in for the gotev speech library's supported-languages receiver (obfuscated fa.d_2): the final
// receiver of the GET_LANGUAGE_DETAILS ordered broadcast.
package fa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Collections;

public final class d_2 extends BroadcastReceiver {
    private final h_2 listener;

    public d_2(e_2 speech, h_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = getResultExtras(true);
        ArrayList<String> languages = extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
        if (languages == null || languages.isEmpty()) {
            listener.a(net.gotev.speech.a_2.EMPTY_SUPPORTED_LANGUAGES);
        } else {
            Collections.sort(languages);
            listener.b(languages);
        }
    }
}
