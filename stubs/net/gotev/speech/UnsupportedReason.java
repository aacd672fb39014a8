// Stand-in for the gotev speech library's reason a language list is unavailable. The order matters:
// callers switch on the ordinal.
package net.gotev.speech;

public enum UnsupportedReason {
    GOOGLE_APP_NOT_FOUND,
    EMPTY_SUPPORTED_LANGUAGES
}
