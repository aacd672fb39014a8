// Stand-in for the gotev speech library's Speech singleton (obfuscated fa.e_2), which no registry
// serves. One class answers every name the app gives it (LocaleManager, LocaleHelper, SpeechThrottle):
// it speaks through Android's TextToSpeech and listens through Android's SpeechRecognizer.
package fa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import speech.SpeechResultListener;

public final class e_2 {
    /** Stops requested sooner than this after the last action are throttled. */
    private static final long STOP_DELAY_MS = 1000L;

    /** The one instance; the activity that creates it stores it here. */
    public static e_2 d;

    public final Context a;
    private final String packageName;
    private final TextToSpeech tts;
    private Locale locale = Locale.getDefault();
    private SpeechRecognizer recognizer;
    private boolean locked;
    private long lastActionTime;

    public e_2(Context context, String packageName, TextToSpeech.OnInitListener initListener, ga.a_2 ttsEngine, ga.b_2 recognizerEngine) {
        this.a = context;
        this.packageName = packageName;
        this.tts = new TextToSpeech(context, initListener);
    }

    public static e_2 a() {
        return d;
    }

    public static e_2 getInstance() {
        return d;
    }

    public e_2 getSpeech() {
        return this;
    }

    public e_2 getSpeechThrottle() {
        return this;
    }

    public TextToSpeech getTts() {
        return tts;
    }

    public void d(Locale locale) {
        this.locale = locale;
        tts.setLanguage(locale);
    }

    public void setLocale(Locale locale) {
        d(locale);
    }

    public void updateLocale(Locale locale) {
        d(locale);
    }

    public Locale getLocale() {
        return locale;
    }

    /** The language speech is recognized in: the current locale. */
    public Locale b() {
        return locale;
    }

    public Locale getSpeechToTextLanguage() {
        return b();
    }

    public void say(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
    }

    public void log(String text) {
        say(text);
    }

    public void showMessage(String text) {
        say(text);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public long getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(long lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public boolean shouldThrottle() {
        return new Date().getTime() <= lastActionTime + STOP_DELAY_MS;
    }

    /** Stops listening; what was heard so far still arrives through onResult. */
    public void release() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void startListening(final SpeechProgressView progressView, final SpeechResultListener listener)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        if (!SpeechRecognizer.isRecognitionAvailable(a)) {
            throw new SpeechRecognitionNotAvailable();
        }
        if (recognizer != null) {
            recognizer.destroy();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(a);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                listener.onSpeechStart();
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                if (progressView != null) {
                    progressView.onRmsChanged(rmsdB);
                }
                listener.onRmsChanged(rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                locked = false;
                listener.onResult("");
            }

            @Override
            public void onResults(Bundle results) {
                locked = false;
                List<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                listener.onResult(heard == null || heard.isEmpty() ? "" : heard.get(0));
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                List<String> heard = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                listener.onPartialResults(heard == null ? new ArrayList<String>() : heard);
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, b().toLanguageTag())
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName);
        try {
            recognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new GoogleVoiceTypingDisabledException();
        }
        locked = true;
        lastActionTime = new Date().getTime();
    }
}
