/*
 * Abstract base combining ClassLevelAdapter with TextRecognizerCreator and adding one shared zero
 * constant.
 */
package app.barcode;

public abstract class AbstractConstants extends ClassLevelAdapter implements TextRecognizerCreator {
  public static final int ZERO = 0;
}
