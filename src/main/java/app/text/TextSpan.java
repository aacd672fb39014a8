/*
 * Read-only view of a span of text: its range, language, font name and orientation.
 */
package app.text;

public interface TextSpan {
    String getLanguage();
    boolean isVertical();
    int getStart();
    int getEnd();
    String getFontName();
    String getText();
}
