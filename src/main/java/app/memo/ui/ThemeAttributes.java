package app.memo.ui;

/**
 * Attribute ids for reading a styled value from a theme.
 */
public final class ThemeAttributes {
    public static final int[] attrs = {2130903236};
}
