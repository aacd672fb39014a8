// Stand-in for the gotev speech library's text-to-speech engine, which no registry serves: it speaks
// through Android's TextToSpeech.
package net.gotev.speech.engine;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;
import java.util.UUID;

public final class BaseTextToSpeechEngine {
    private TextToSpeech textToSpeech;

    public void initTextToSpeech(Context context, TextToSpeech.OnInitListener onInitListener) {
        textToSpeech = new TextToSpeech(context, onInitListener);
    }

    public TextToSpeech getTextToSpeech() {
        return textToSpeech;
    }

    public void setLocale(Locale locale) {
        textToSpeech.setLanguage(locale);
    }

    public void say(String message) {
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
    }
}
