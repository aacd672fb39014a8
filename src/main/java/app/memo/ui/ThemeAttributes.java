/*
 * Holds a single-entry int array containing the timerColor attribute id.
 */
package app.memo.ui;

import com.melvoto.myquizmate.R;

public final class ThemeAttributes {
    public static final int[] attrs = {R.attr.timerColor};
}
