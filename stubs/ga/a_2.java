// Stand-in for a gotev speech library engine placeholder (obfuscated ga.a_2) handed to the Speech
// constructor; the stand-in Speech drives Android's TextToSpeech directly and needs nothing from it.
package ga;

public final class a_2 {
}
