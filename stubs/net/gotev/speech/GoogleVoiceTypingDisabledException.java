// Stand-in for the gotev speech library's GoogleVoiceTypingDisabledException: the recognizer refused to start.
package net.gotev.speech;

public class GoogleVoiceTypingDisabledException extends Exception {
    public GoogleVoiceTypingDisabledException() {
        super("Google voice typing must be enabled");
    }
}
