// Stand-in for Play Billing's BillingClientImpl (obfuscated c2.c_2); Play Billing is not served by any
// registry here. The client starts disconnected and, as no billing service speaks to it, stays so:
// the app's own connection attempt reports the billing service unavailable. Purchases it knows of are
// only those the store announces through the PURCHASES_UPDATED broadcast.
package c2;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class c_2 extends b_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** Library version sent to the billing service. */
    public final String b = "5.0.0";
    /** Handler of the main thread, where results are delivered. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Receiver of the store's purchase broadcasts. */
    public final r_2 d;
    public final Context e;
    public ServiceConnection g;
    /** Features of the connected service (subscriptions, extra params, acknowledge, offer tokens,
     * package name, multi-item, product details, alternative billing): none until one is connected. */
    public boolean h, j, k, l, m, n, o, q;
    /** Pending purchases enabled. */
    public final boolean p;
    /** Purchases the store has announced to this client. */
    final List<Purchase> owned = new ArrayList<>();
    final q_2 purchasesUpdatedListener;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public c_2(boolean enablePendingPurchases, Context context, q_2 purchasesUpdatedListener) {
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.d = new r_2(this.e, this);
    }

    /** Ready: connected to a billing service. */
    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return c;
    }

    /** Reports a failed purchase flow to the purchases listener, with no purchases. */
    public void c(f_2 billingResult) {
        purchasesUpdatedListener.onPurchasesUpdated(billingResult, null);
    }

    /** The result to report when a task could not be started. */
    public f_2 d() {
        return a == 0 || a == 3 ? p_2.j : p_2.result(6, "Internal error.");
    }

    /** Runs the task off the main thread; past ~95% of the timeout it is cancelled and onTimeout runs. */
    public Future f(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (Exception ex) {
            m3.i_2.g("BillingClient", "Async task throws exception!", ex);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                m3.i_2.f("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }
}
