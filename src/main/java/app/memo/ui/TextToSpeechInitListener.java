/*
 * Logs the startup result of the TextToSpeech engine under the activity's tag. Success is logged
 * as info, and failure and any other status are logged as errors.
 */
package app.memo.ui;

import android.speech.tts.TextToSpeech;

import com.melvoto.memo.MainPagerActivity;

import net.gotev.speech.Logger;

/**
 * Logs the result of starting the TextToSpeech engine.
 */

public final class TextToSpeechInitListener implements TextToSpeech.OnInitListener {

    public final MainPagerActivity activity;

    public TextToSpeechInitListener(final MainPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        switch (status) {
            case TextToSpeech.SUCCESS:
                Logger.info(activity.tag, "TextToSpeech engine successfully started");
                break;
            case TextToSpeech.ERROR:
                Logger.error(activity.tag, "Error while initializing TextToSpeech engine!");
                break;
            // A status that is neither SUCCESS nor ERROR is logged with its raw number, so
            // unexpected values still show up.
            default:
                Logger.error(activity.tag, "Unknown TextToSpeech status: " + status);
                break;
        }
    }
}
