// Stand-in for the gotev speech library's reason a language list is unavailable (obfuscated
// net.gotev.speech.a_2). The order matters: callers switch on the ordinal.
package net.gotev.speech;

public enum a_2 {
    GOOGLE_APP_NOT_FOUND,
    EMPTY_SUPPORTED_LANGUAGES
}
