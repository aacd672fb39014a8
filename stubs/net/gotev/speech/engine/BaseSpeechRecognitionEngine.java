// Stand-in for the gotev speech library's speech-recognition engine, which no registry serves: it
// listens through Android's SpeechRecognizer.
package net.gotev.speech.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wraps Android's SpeechRecognizer: initSpeechRecognizer must come before startListening, which
 * builds a new recognizer on each call, asks for free-form partial results in the current locale,
 * and passes callbacks to the delegate and the optional progress view. A successful start sets
 * listening and lastActionTimestamp, and throttleAction is true until one second after that
 * timestamp.
 */
public final class BaseSpeechRecognitionEngine {
    /** Start or stop requests sooner than this after the last action are throttled. */
    private static final long TRANSITION_MINIMUM_DELAY_MS = 1000L;

    private Context context;
    private String callingPackage;
    private SpeechRecognizer recognizer;
    private Locale locale = Locale.getDefault();
    private boolean listening;
    private long lastActionTimestamp;

    public void initSpeechRecognizer(Context context, String callingPackage) {
        this.context = context;
        this.callingPackage = callingPackage;
    }

    /** The language speech is recognized in. */
    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public boolean isListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public long getLastActionTimestamp() {
        return lastActionTimestamp;
    }

    public void setLastActionTimestamp(long lastActionTimestamp) {
        this.lastActionTimestamp = lastActionTimestamp;
    }

    public boolean throttleAction() {
        return new Date().getTime() <= lastActionTimestamp + TRANSITION_MINIMUM_DELAY_MS;
    }

    /** Stops listening; what was heard so far still arrives through onSpeechResult. */
    public void stopListening() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void startListening(final SpeechProgressView progressView, final SpeechDelegate delegate)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new SpeechRecognitionNotAvailable();
        }
        if (recognizer != null) {
            recognizer.destroy();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                delegate.onStartOfSpeech();
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                if (progressView != null) {
                    progressView.onRmsChanged(rmsdB);
                }
                delegate.onSpeechRmsChanged(rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                // Any error code ends listening and is reported as an empty result.
                listening = false;
                delegate.onSpeechResult("");
            }

            @Override
            public void onResults(Bundle results) {
                listening = false;
                List<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the first hypothesis is passed on, and a missing or empty list gives an
                // empty string.
                delegate.onSpeechResult(heard == null || heard.isEmpty() ? "" : heard.get(0));
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                List<String> heard = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                delegate.onSpeechPartialResults(heard == null ? new ArrayList<String>() : heard);
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, callingPackage);
        try {
            recognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new GoogleVoiceTypingDisabledException();
        }
        listening = true;
        lastActionTimestamp = new Date().getTime();
    }
}
