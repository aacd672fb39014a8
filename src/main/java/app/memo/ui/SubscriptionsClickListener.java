/*
 * Sends a click on the subscriptions screen to the hosting MainPagerActivity. Mode 0 opens the
 * token dialog, and any other mode starts the purchase query for the "premium_comfort" product.
 */
package app.memo.ui;

import android.view.View;

import com.melvoto.memo.MainPagerActivity;
import com.melvoto.memo.SubscriptionsFragment;

/**
 * Subscription events.
 */

public final class SubscriptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final SubscriptionsFragment fragment;

    public SubscriptionsClickListener(
        final SubscriptionsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is detached, and the cast
        // needs the host to be MainPagerActivity.
        switch (mode) {
            case 0: {
                ((MainPagerActivity) fragment.requireActivity()).showChatGptTokenDialog();
                break;
            }
            default: {
                ((MainPagerActivity) fragment.requireActivity()).connectAndQueryProduct("premium_comfort");
                break;
            }
        }
    }
}
