// Stand-in for Play Billing's purchases receiver (obfuscated c2.s_2): turns the store's
// PURCHASES_UPDATED broadcast into Purchase objects for the client's purchases listener.
package c2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Unparsable entries are logged and dropped; only with response code 0 do parsed purchases join
 * the client's owned list, read by acknowledge and purchase queries.
 */
public final class s_2 extends BroadcastReceiver {
    /** Registered. */
    public boolean c;
    public final r_2 d;

    s_2(r_2 manager) {
        this.d = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alternative billing is not offered: only purchase updates are handled.
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        f_2 result = p_2.result(m3.i_2.a(extras, "BillingBroadcastManager"), m3.i_2.d(extras, "BillingBroadcastManager"));
        List<Purchase> purchases = new ArrayList<>();
        List<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException ex) {
                    m3.i_2.g("BillingBroadcastManager", "Got an exception trying to decode the purchase!", ex);
                }
            }
        }
        if (result.a == 0) {
            synchronized (d.client.owned) {
                d.client.owned.addAll(purchases);
            }
        }
        d.client.purchasesUpdatedListener.onPurchasesUpdated(result, purchases);
    }
}
