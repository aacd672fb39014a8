// Stand-in for the gotev speech library's supported-languages listener (obfuscated fa.h_2).
package fa;

import java.util.List;

public interface h_2 {
    /** The languages could not be obtained, for the given reason. */
    void a(net.gotev.speech.a_2 reason);

    /** The recognizer's supported language tags. */
    void b(List<String> languages);
}
