/*
 * Serves the main pager activity as an observer of chat-request state and as a handler for billing
 * results. For each entry of a product list, launchBillingFlow builds purchase-flow parameters,
 * validates them and assembles a request Bundle. If the client call returns response code 0, it
 * starts ProxyBillingActivity with the returned BUY_INTENT; otherwise a result object is handed to
 * client.c. onChanged resets the dialog and calls connectAndQueryProduct on a success with
 * choices, and shows an error banner for an empty success or an error. onPurchasesUpdated and
 * handlePurchases pass purchases to the activity's acknowledgePurchase.
 */
package app.memo.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import chatgpt.ChatGptError;
import chatgpt.ChatGptState;
import chatgpt.ChatGptSuccess;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvoto.memo.MainPagerActivity;
import com.melvoto.memo.common.MessageType;
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPChoicesFromView;
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPResponseFromView;
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.MessageFromView;
import com.melvoto.myquizmate.R;
import app.common.util.ActivityExtensionsKt;
import app.common.util.OnceValue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MainPagerObserver implements Observer, c2.m_2, c2.n_2, c2.q_2 {
    /**
     * Every method reads or writes state on this activity: its billingClient, chatGptDialog,
     * languages field or acknowledgePurchase.
     */
    public final MainPagerActivity activity;

    public MainPagerObserver(MainPagerActivity mainPagerActivity, int id) {
        this.activity = mainPagerActivity;
    }

    /**
     * Runs one pass per element of productDetailsList. Each pass wraps that element into a
     * one-item params list, checks it, and either starts the purchase screen or hands a result to
     * client.c. The continue statements end a pass early and move on to the next element.
     */
    public void launchBillingFlow(c2.f_2 billingResult, List productDetailsList) {
        MainPagerActivity mainPagerActivity = this.activity;
        Iterator it = productDetailsList.iterator();
        while (it.hasNext()) {
            c2.g_2 product = (c2.g_2) it.next();
            c2.e_2.a_2.a_3 paramsBuilder = new c2.e_2.a_2.a_3();
            paramsBuilder.a = product;
            // paramsBuilder.b is first set from product.a() when that is non-null, but the offer
            // lookup below overwrites it in every case.
            if (product.a() != null) {
                Objects.requireNonNull(product.a());
                paramsBuilder.b = product.a().a;
            }
            List list = product.h;
            c2.g_2.c_2 offerDetails;
            String str;
            // Takes the first element of product.h: a null list leaves str null, while an empty
            // list makes get(0) throw IndexOutOfBoundsException.
            if (list != null && (offerDetails = (c2.g_2.c_2) list.get(0)) != null) {
                str = offerDetails.a;
            } else {
                str = null;
            }
            // checkNotNull throws when no string was found, and the exception leaves the whole
            // loop, so products after this one are not processed either.
            Intrinsics.checkNotNull(str);
            paramsBuilder.b = str;
            Objects.requireNonNull(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            Objects.requireNonNull(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
            // Wraps the single params object in a one-entry list, stores that list in the
            // activity's languages field, and copies it into arrayList for the checks below.
            List productParams = mainPagerActivity.languages = CollectionsKt.listOf(new c2.e_2.a_2(paramsBuilder));
            ArrayList arrayList = new ArrayList(productParams);
            boolean hasProducts = !arrayList.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            c2.e_2.a_2 firstParams = (c2.e_2.a_2) arrayList.get(0);
            // Validation covers every entry: a null entry is rejected. Each entry after the first
            // must carry the same d string as the first unless its own string is "play_pass_subs".
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                c2.e_2.a_2 params = (c2.e_2.a_2) arrayList.get(i4);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (i4 != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            String packageName = firstParams.a.b();
            // A second pass requires every entry to share the first entry's b() string unless
            // either the first or the current entry has the "play_pass_subs" d string; the first
            // entry always passes against itself.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                c2.e_2.a_2 params = (c2.e_2.a_2) it2.next();
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            // flowParams.a is true when the first entry's b() string is non-empty. b and c start
            // null, d gets a new object with a null a and zero b, f an empty list and g false, and
            // e is built from arrayList by m3.q_2.k.
            c2.e_2 flowParams = new c2.e_2();
            flowParams.a = hasProducts && !((c2.e_2.a_2) arrayList.get(0)).a.b().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if ((TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true) {
                if (hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
            }
            c2.e_2.b_2 updateParams = new c2.e_2.b_2();
            updateParams.a = null;
            updateParams.b = 0;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList();
            flowParams.g = false;
            flowParams.e = m3.q_2.k(arrayList);
            // The activity's billingClient is cast to c2.c_2, whose boolean fields h, j, k, l, m,
            // n, o, p and q gate each path below.
            c2.b_2 billingClient = mainPagerActivity.billingClient;
            c2.c_2 client = (c2.c_2) billingClient;
            // When client.a() returns false, c2.p_2.j goes to client.c and nothing is launched for
            // this product.
            if (!client.a()) {
                client.c(c2.p_2.j);
            } else {
                // skuDetailsList is filled from flowParams.f, which was set to an empty list
                // above. That leaves skuDetails null and sends the Bundle building into the
                // product-params branch.
                ArrayList skuDetailsList = new ArrayList();
                skuDetailsList.addAll(flowParams.f);
                m3.q_2 productParamsList = flowParams.e;
                Iterator skuIterator = skuDetailsList.iterator();
                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                m3.o_2 productIterator = (m3.o_2) productParamsList.iterator();
                // The first element of flowParams.e supplies the productId and productType used
                // for the request.
                c2.e_2.a_2 firstProductParams = (c2.e_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                if (skuDetails != null) {
                    throw null;
                }
                c2.g_2 firstProduct = firstProductParams.a;
                String productId = firstProduct.c;
                String productType = firstProduct.d;
                // The checks run in order and the first one that fails ends this pass, each
                // handing its own c2.p_2 result to client.c: a "subs" type without h, extra
                // parameters without j, more than one sku without n, or product params without o.
                if (productType.equals("subs") && !client.h) {
                    m3.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                    client.c(c2.p_2.l);
                } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g ? 0 : 1) != 0 && !client.j) {
                    m3.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    client.c(c2.p_2.f);
                } else if (skuDetailsList.size() > 1 && !client.n) {
                    m3.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    client.c(c2.p_2.m);
                } else if (!productParamsList.isEmpty() && !client.o) {
                    m3.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    client.c(c2.p_2.o);
                } else {
                    Future future;
                    // With j set, the request goes through c2.k_2 with a Bundle of options;
                    // otherwise c2.i_2 gets only the product id and type.
                    if (client.j) {
                        boolean apiSupportsPending = client.k;
                        boolean pendingPurchasesEnabled = client.p;
                        boolean alternativeBillingEnabled = client.q;
                        String libraryVersion = client.b;
                        int helperConstant = m3.i_2.a;
                        // The Bundle starts with client.b under "playBillingLibraryVersion"; each
                        // optional key below is added only when its source value is non-empty,
                        // non-zero or true, so an absent option leaves no key at all.
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = flowParams.d.b;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("obfuscatedProfileId", flowParams.c);
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("originalExternalTransactionId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // enablePendingPurchases needs both client.k and client.p, while
                        // enableAlternativeBilling follows client.q alone.
                        if (apiSupportsPending && pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBillingEnabled) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!skuDetailsList.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator skuTokenIterator = skuDetailsList.iterator();
                            if (skuTokenIterator.hasNext()) {
                                Objects.requireNonNull((SkuDetails) skuTokenIterator.next());
                                throw null;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                if (1 < skuDetailsList.size()) {
                                    Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // firstProductParams was already dereferenced, so the list is
                            // non-empty and size() - 1 is never negative. Every entry's offer
                            // token goes to offerTokens, non-empty f and g strings go to their
                            // lists, and entries after the first add their c and d strings to the
                            // additional lists. Example: two entries give two offer tokens and one
                            // additional sku with its type.
                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            for (int i2 = 0; i2 < productParamsList.size(); i2++) {
                                c2.e_2.a_2 params = (c2.e_2.a_2) productParamsList.get(i2);
                                c2.g_2 details = params.a;
                                if (!details.f.isEmpty()) {
                                    skuDetailsTokens.add(details.f);
                                }
                                offerTokens.add(params.b);
                                if (!TextUtils.isEmpty(details.g)) {
                                    serializedDocIds.add(details.g);
                                }
                                if (i2 > 0) {
                                    additionalSkus.add(((c2.e_2.a_2) productParamsList.get(i2)).a.c);
                                    additionalSkuTypes.add(((c2.e_2.a_2) productParamsList.get(i2)).a.d);
                                }
                            }
                            // SKU_OFFER_ID_TOKEN_LIST is put on this path even when empty, while
                            // the other lists are added only when non-empty.
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // Carrying the offer-token key requires client.l; without it c2.p_2.n goes
                        // to client.c and continue moves on to the next product.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.l) {
                            client.c(c2.p_2.n);
                            continue;
                        }
                        if (skuDetails != null) {
                            throw null;
                        }
                        int skuPackageNameSet;
                        // skuPackageNameSet records whether skuPackageName was added, and it feeds
                        // the version choice below.
                        if (!TextUtils.isEmpty(firstProductParams.a.b())) {
                            bundle.putString("skuPackageName", firstProductParams.a.b());
                            skuPackageNameSet = 1;
                        } else {
                            skuPackageNameSet = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // When the activity's intent carries a non-empty PROXY_PACKAGE extra, its
                        // name and installed versionName are added; a package the PackageManager
                        // cannot find is recorded as "package not found" and the launch goes on.
                        Intent activityIntent = mainPagerActivity.getIntent();
                        if (activityIntent == null) {
                            m3.i_2.f("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException ex) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Picks the highest version the flags allow: 17 with o and product params,
                        // else 15 with m and a skuPackageName, else 9 with k, else 6. Example: o
                        // false, m true and a package name set give 15.
                        int apiVersion = client.o && !productParamsList.isEmpty() ? 17 : client.m && skuPackageNameSet != 0 ? 15 : client.k ? 9 : 6;
                        future = client.f(new c2.k_2(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.c);
                    } else {
                        future = client.f(new c2.i_2(client, productId, productType), 5000L, null, client.c);
                    }
                    try {
                        // get blocks the calling thread for up to 5000 ms. A timeout or
                        // cancellation hands c2.p_2.k to client.c, and any other exception hands
                        // c2.p_2.j.
                        Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = m3.i_2.a(resultBundle, "BillingClient");
                        String debugMessage = m3.i_2.d(resultBundle, "BillingClient");
                        // A non-zero response code is stored with the Bundle's debug message in a
                        // new c2.f_2, which goes to client.c before the loop moves to the next
                        // product.
                        if (responseCode != 0) {
                            m3.i_2.f("BillingClient",
                                    "Unable to buy item, Error response code: " + responseCode);
                            c2.f_2 errorResult = new c2.f_2();
                            errorResult.a = responseCode;
                            errorResult.b = debugMessage;
                            client.c(errorResult);
                            continue;
                        }
                        // Code 0 starts ProxyBillingActivity from the activity, carrying the
                        // BUY_INTENT PendingIntent taken from the result Bundle.
                        Intent buyIntent = new Intent(mainPagerActivity, ProxyBillingActivity.class);
                        buyIntent.putExtra("BUY_INTENT",
                                (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                        mainPagerActivity.startActivity(buyIntent);
                        c2.f_2 launchResult = c2.p_2.i;
                    } catch (TimeoutException | CancellationException ex) {
                        m3.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                        client.c(c2.p_2.k);
                    } catch (Exception ex) {
                        m3.i_2.g("BillingClient",
                                "Exception while launching billing flow. Try to reconnect", ex);
                        client.c(c2.p_2.j);
                    }
                }
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        MainPagerActivity mainPagerActivity = this.activity;
        OnceValue onceValue = (OnceValue) value;
        // The state comes straight from the OnceValue's value field; take() is not consulted here.
        ChatGptState chatGptState = (ChatGptState) onceValue.value;
        // Both error paths show their banner with this ERROR message type.
        MessageType messageType = MessageType.ERROR;
        if (chatGptState instanceof ChatGptSuccess) {
            ChatGPResponseFromView chatGPResponseFromView = ((ChatGptSuccess) chatGptState).data;
            // A success with at least one choice closes the dialog and restores the search icon
            // before calling connectAndQueryProduct with "premium_classic"; a success with no
            // choices is handled as an error.
            if (chatGPResponseFromView.getChoices().size() > 0) {
                MessageFromView message = ((ChatGPChoicesFromView) chatGPResponseFromView.getChoices().get(0)).getMessage();
                if (message != null) {
                    message.getContent();
                }
                // Each view lookup re-reads chatGptDialog and checks it for null, so a missing
                // dialog or view is skipped rather than throwing.
                AppCompatDialog dialog = mainPagerActivity.chatGptDialog;
                EditText editText = dialog == null ? null : (EditText) dialog.findViewById(R.id.gpt_key);
                String.valueOf(editText == null ? null : editText.getText());
                AppCompatDialog dialog2 = mainPagerActivity.chatGptDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                AppCompatDialog dialog3 = mainPagerActivity.chatGptDialog;
                ImageView searchIcon = dialog3 == null ? null : (ImageView) dialog3.findViewById(R.id.search);
                if (searchIcon != null) {
                    // The search icon comes back and the clear icon is hidden.
                    searchIcon.setVisibility(View.VISIBLE);
                }
                AppCompatDialog dialog4 = mainPagerActivity.chatGptDialog;
                ImageView clearIcon = dialog4 != null ? (ImageView) dialog4.findViewById(R.id.clear) : null;
                if (clearIcon != null) {
                    clearIcon.setVisibility(View.GONE);
                }
                mainPagerActivity.connectAndQueryProduct("premium_classic");
                return;
            }
            // With zero choices, the progress bar is hidden, the clear icon replaces the search
            // icon and a generic error banner is shown.
            AppCompatDialog dialog5 = mainPagerActivity.chatGptDialog;
            ProgressBar progressBar = dialog5 == null ? null : (ProgressBar) dialog5.findViewById(R.id.progress_gpt_dg);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            AppCompatDialog dialog6 = mainPagerActivity.chatGptDialog;
            ImageView searchIcon = dialog6 == null ? null : (ImageView) dialog6.findViewById(R.id.search);
            if (searchIcon != null) {
                searchIcon.setVisibility(View.GONE);
            }
            AppCompatDialog dialog7 = mainPagerActivity.chatGptDialog;
            ImageView clearIcon = dialog7 != null ? (ImageView) dialog7.findViewById(R.id.clear) : null;
            if (clearIcon != null) {
                clearIcon.setVisibility(View.VISIBLE);
            }
            String errorText = mainPagerActivity.getString(R.string.generic_error);
            ActivityExtensionsKt.showToasterBanner(mainPagerActivity, errorText, messageType);
            return;
        }
        // An error state only shows the banner and leaves the dialog as it is; any other state
        // does nothing.
        if (chatGptState instanceof ChatGptError) {
            String errorText = mainPagerActivity.getString(R.string.generic_error);
            ActivityExtensionsKt.showToasterBanner(mainPagerActivity, errorText, messageType);
        }
    }

    /**
     * Passes every purchase in the list to acknowledgePurchase without checking its state; a null
     * list does nothing.
     */
    public void onPurchasesUpdated(c2.f_2 billingResult, List list) {
        MainPagerActivity mainPagerActivity = this.activity;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                mainPagerActivity.acknowledgePurchase(purchase);
            }
        }
    }

    /**
     * purchases must be non-null here, unlike in onPurchasesUpdated. A purchaseState of 4 in
     * purchase.c sets i3 to 2 and skips the purchase; any other value, or a missing key that
     * defaults to 1, keeps i3 at 1. Such a purchase is acknowledged only when its acknowledged
     * flag is present and false, since a missing flag defaults to true. Example: state 1 with
     * acknowledged false is acknowledged; state 4 is not.
     */
    public void handlePurchases(c2.f_2 billingResult, List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            int i3 = 1;
            boolean z3 = true;
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                z3 = false;
            }
            if (!z3) {
                i3 = 2;
            }
            if (i3 == 1) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    activity.acknowledgePurchase(purchase);
                }
            }
        }
    }
}
