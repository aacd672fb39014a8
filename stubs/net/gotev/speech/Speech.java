// Stand-in for the gotev speech library's Speech singleton, which no registry serves: it speaks
// through its text-to-speech engine and listens through its speech-recognition engine.
package net.gotev.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import net.gotev.speech.engine.BaseSpeechRecognitionEngine;
import net.gotev.speech.engine.BaseTextToSpeechEngine;
import net.gotev.speech.ui.SpeechProgressView;

import java.util.Locale;

/**
 * Made by its public constructor and stored by hand, where the library builds it through a static
 * init.
 */
public final class Speech {
    /** The one instance; the activity that creates it stores it here. */
    public static Speech instance;

    public final Context context;
    private final BaseSpeechRecognitionEngine speechRecognitionEngine;
    private final BaseTextToSpeechEngine textToSpeechEngine;

    public Speech(Context context, String callingPackage, TextToSpeech.OnInitListener onInitListener,
                  BaseSpeechRecognitionEngine speechRecognitionEngine, BaseTextToSpeechEngine textToSpeechEngine) {
        this.context = context;
        this.speechRecognitionEngine = speechRecognitionEngine;
        this.textToSpeechEngine = textToSpeechEngine;
        speechRecognitionEngine.initSpeechRecognizer(context, callingPackage);
        textToSpeechEngine.initTextToSpeech(context, onInitListener);
    }

    /**
     * Null until stored; the library's getInstance throws when not initialized.
     */
    public static Speech getInstance() {
        return instance;
    }

    public BaseSpeechRecognitionEngine getSpeechRecognitionEngine() {
        return speechRecognitionEngine;
    }

    public BaseTextToSpeechEngine getTextToSpeechEngine() {
        return textToSpeechEngine;
    }

    public void setLocale(Locale locale) {
        speechRecognitionEngine.setLocale(locale);
        textToSpeechEngine.setLocale(locale);
    }

    public Locale getSpeechToTextLanguage() {
        return speechRecognitionEngine.getLocale();
    }

    public void say(String message) {
        textToSpeechEngine.say(message);
    }

    public void startListening(SpeechProgressView progressView, SpeechDelegate delegate)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        speechRecognitionEngine.startListening(progressView, delegate);
    }
}
