// Stand-in for the gotev speech library's SpeechRecognitionNotAvailable: no speech recognizer on the device.
package net.gotev.speech;

public class SpeechRecognitionNotAvailable extends Exception {
    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
