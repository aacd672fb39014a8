// Stand-in for a gotev speech library engine placeholder (obfuscated ga.b_2) handed to the Speech
// constructor; the stand-in Speech drives Android's SpeechRecognizer directly and needs nothing from it.
package ga;

public final class b_2 {
}
