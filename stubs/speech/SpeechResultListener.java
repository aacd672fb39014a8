// Stand-in for the gotev speech library's recognition delegate, under the name the app uses
// (speech.SpeechResultListener).
package speech;

import java.util.List;

public interface SpeechResultListener {
    void onSpeechStart();

    void onRmsChanged(float value);

    void onPartialResults(List<String> results);

    void onResult(String result);
}
