// Stand-in for the gotev speech library's supported-languages listener.
package net.gotev.speech;

import java.util.List;

public interface SupportedLanguagesListener {
    /** The languages could not be obtained, for the given reason. */
    void onNotSupported(UnsupportedReason reason);

    /** The recognizer's supported language tags. */
    void onSupportedLanguages(List<String> languages);
}
