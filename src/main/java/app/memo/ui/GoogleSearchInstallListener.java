package app.memo.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melvoto.memo.MainPagerActivity;

/**
 * Opens the store page of the Google app when the dialog's positive button is pressed.
 */

public final class GoogleSearchInstallListener implements DialogInterface.OnClickListener {

    public final MainPagerActivity activity;

    /**
     * The activity is held for as long as the listener lives.
     */
    public GoogleSearchInstallListener(final MainPagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a button of the dialog has been clicked.
     *
     * @param dialog The DialogInterface where the click happened.
     * @param which  The button that was clicked. If the click did not happen on a
     *               button, this is the ListView position that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; negative, neutral or list clicks just close the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The market scheme needs a store app; without one the dialog just closes.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
            } catch (ActivityNotFoundException e) {
                // no store app on this device
            }
        }
    }
}
