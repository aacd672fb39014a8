// Stand-in for ML Kit's recognized text (com.google.mlkit.vision.text.Text).
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    /**
     * All recognized text, lines separated by line breaks; empty when the image holds no text.
     */
    public String getText() {
        return text;
    }
}
