package app.memo.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing, shared as a single instance.
 */

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance is enough because the listener keeps no state, so dialogs need not
     * allocate their own.
     */
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // nothing ever happens here to see, move along...
    }
}
