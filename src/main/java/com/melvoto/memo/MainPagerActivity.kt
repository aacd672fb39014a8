/*
 * Hosts the pager navigation graph and drives subscriptions, the trial check, the ChatGPT key
 * dialog and speech-language selection. onCreate must run first: it ensures the Speech singleton
 * exists, inflates the graph with the launch extras and builds billingClient, which every billing
 * method casts to c2.c_2. Billing results come back through MainPagerObserver instances that hold
 * this activity, each built with its own integer mode. SelectClassLevelFragment calls
 * checkTrialExpiry, which refreshes subscriptions and opens the subscription screen for
 * non-premium users after seven days. pickSpeechLanguage asks the recognizer for its languages by
 * ordered broadcast and lists them in a dialog.
 */
package com.melvoto.memo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import billing.AcknowledgePurchaseListener
import c2.e_2
import c2.f_2
import c2.j_2
import c2.o_2
import c2.p_2
import c2.s_2
import app.chatgpt.network.ChatGptRepository
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R
import androidx.appcompat.app.AppCompatActivity
import java.util.Date
import java.util.Locale
import m3.q_2
import org.json.JSONObject
import app.memo.ui.ScreenButtonClickListener
import app.memo.ui.LanguageClickListener
import app.memo.ui.MainPagerObserver
import app.memo.ui.GoogleSearchInstallListener
import app.memo.ui.TextToSpeechInitListener
import net.gotev.speech.Speech
import net.gotev.speech.SupportedLanguagesListener
import net.gotev.speech.SupportedLanguagesReceiver
import net.gotev.speech.UnsupportedReason
import net.gotev.speech.engine.BaseSpeechRecognitionEngine
import net.gotev.speech.engine.BaseTextToSpeechEngine

class MainPagerActivity : AppCompatActivity() {
    val repository by lazy(BillingRepositoryProvider)

    lateinit var languages: List<e_2.a_2>
    @JvmField val tag="MainPagerActivity"
    /**
     * Replaced by a new dialog on every showChatGptTokenDialog call and null until the first one.
     */
    @JvmField var chatGptDialog: BottomSheetDialog?=null
    /**
     * Assigned in onCreate, so calling any billing method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: c2.b_2
    /**
     * Mode-1 observer passed to the billing client when onCreate creates it.
     */
    private val purchaseListener = MainPagerObserver(this,1)

    /**
     * Created on first access, which happens in onCreate when it is injected into
     * ChatGptRepository.
     */
    private val purchaseViewModel by lazy(PurchaseViewModelProvider)
    /**
     * Reaches Speech only when this activity is the one that creates the singleton.
     */
    private val ttsInitListener= TextToSpeechInitListener(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_pager)
        // The speech singleton is only created once, on the application's context, which outlives
        // this activity
        if (Speech.instance == null) {
            Speech.instance = Speech(applicationContext, packageName, ttsInitListener, BaseSpeechRecognitionEngine(), BaseTextToSpeechEngine())
        }
        // Throws ClassCastException if the layout's pager_host_fragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.pager_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.pager_navigation_graph)
        // Setting the graph by hand lets the activity's intent extras become the start
        // destination's arguments.
        navHostFragment.navController.setGraph(graph, intent.extras)
        billingClient =
            c2.c_2(
            true,
            this,
            purchaseListener,
            )
        ChatGptRepository.inject(purchaseViewModel)
        // Mode-2 observer, tied to the activity lifecycle, receives each ChatGPT result.
        purchaseViewModel.gptResult.observe(this, MainPagerObserver(this, 2))
        // Runs after the null check above, so getInstance finds the singleton even on the first
        // launch.
        Speech.getInstance().setLocale(SharedPreferencesHelper.preferedLocale)
    }
     /**
      * Starts a subscription query, then applies the trial rule to non-premium users. A stored
      * install date equal to initialValue counts as unset and is stamped with now, so the first
      * check yields 0 hours.
      */
     fun checkTrialExpiry() {
        querySubscriptions()
        if (SharedPreferencesHelper.isPremium==false){
            if(SharedPreferencesHelper.firstInstallDate==initialValue.toLong())
                SharedPreferencesHelper.firstInstallDate=Date().time
            // Elapsed seconds; the integer divisions below truncate, so 7 days 23 hours 59 minutes
            // gives 191 hours.
            val diff = (Date().time-Date(SharedPreferencesHelper.firstInstallDate).time)/1000
            val hours=diff/60/60
            val days=hours/24
            // Strictly greater: 168 hours does not open the screen, but 169 (or 8 days = 192)
            // does.
            if(hours>7*24){
                showSubscriptionScreen()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Handled items return true so the event stops here; anything else goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.premium) {

            showSubscriptionScreen()
            true
        }

        else if (item.itemId == R.id.cgu) {

            val url = "https://www.privacypolicies.com/live/3dbae4a9-eb56-4ae1-aa40-9397c573d206"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // Throws ActivityNotFoundException if no installed app handles ACTION_VIEW for this
            // URI.
            startActivity(i)
            true
        }
        else if (item.itemId == R.id.add_chatgpt_token) {
            showChatGptTokenDialog()
            true
        }
        else
            super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Re-queries subscription state each time the activity returns to the foreground.
        querySubscriptions()
    }
    @SuppressLint("SuspiciousIndentation")
    fun showChatGptTokenDialog() {
        chatGptDialog = BottomSheetDialog(this)
            chatGptDialog!!.setContentView(R.layout.add_chatgpt_token_dialog)
            chatGptDialog!!.findViewById<EditText>(R.id.gpt_key)
                .setText(SharedPreferencesHelper.getChatGptKey())
            chatGptDialog!!.findViewById<TextView>(R.id.validate)
                .setOnClickListener(ScreenButtonClickListener(this))
        chatGptDialog!!.show()
    }
    /**
     * Acknowledges a purchase through billingClient and reports every outcome to an
     * AcknowledgePurchaseListener for that purchase.
     */
    fun acknowledgePurchase(purchase : Purchase){
        val purchaseJson: JSONObject = purchase.c
        // The "token" key wins and "purchaseToken" is the fallback; optString returns an empty
        // string when neither exists, which the isEmpty branch below reports.
        val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgePurchaseParams = c2.a_2()
        acknowledgePurchaseParams.a = purchaseToken
        val acknowledgeListener = AcknowledgePurchaseListener(purchase)
        // Throws ClassCastException if billingClient is some other c2.b_2.
        val billingClientImpl = billingClient as c2.c_2
        // The branches are tried in order and each failure hands the listener a different p_2
        // result; the request is started only through f, and a null return from f reports d()
        // instead.
        if (!billingClientImpl.a()) {
            acknowledgeListener.b(p_2.j)
        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
            m3.i_2.f("BillingClient", "Please provide a valid purchase token.")
            acknowledgeListener.b(p_2.g)
        } else if (!billingClientImpl.k) {
            acknowledgeListener.b(p_2.b)
        } else if (billingClientImpl.f(
                c2.i_2(billingClientImpl, acknowledgePurchaseParams, acknowledgeListener),
                30000L,
                j_2(acknowledgeListener),
                billingClientImpl.b()
            ) == null
        ) {
            acknowledgeListener.b(billingClientImpl.d())
        }
    }
    /**
     * Makes sure the billing service is bound, then requests details for one "subs" product.
     * Outcomes reach a mode-3 MainPagerObserver through launchBillingFlow.
     */
    fun connectAndQueryProduct(productId:String) {
        // a receives the connection result, and b calls connectAndQueryProduct again, so each b
        // callback starts a fresh connection attempt for the same product.
        val stateListener = object : c2.d_2 {
            override fun a(billingResult: f_2) {
                // Only result code 0 goes on to the query; any other code ends the call silently.
                if (billingResult.a == 0) {
                    // The BillingClient is ready.
                    val activity = this@MainPagerActivity
                    val paramsBuilder = c2.h_2.a_2()
                    val productBuilder = c2.h_2.b_2.a_2()
                    productBuilder.a = productId
                    productBuilder.b = "subs"
                    // The list holds exactly one product, so neither the empty check nor the
                    // mixed-type check below can throw here.
                    val productList = listOf(c2.h_2.b_2(productBuilder))
                    if (productList.isEmpty()) {
                        throw IllegalArgumentException("Product list cannot be empty.")
                    }
                    val productTypes = HashSet<String>()
                    for (product in productList) {
                        // Products typed "play_pass_subs" are left out of the same-type count.
                        if ("play_pass_subs" != product.b) {
                            productTypes.add(product.b)
                        }
                    }
                    if (productTypes.size > 1) {
                        throw IllegalArgumentException("All products should be of the same product type.")
                    }
                    paramsBuilder.a = q_2.k(productList)
                    val params = c2.h_2(paramsBuilder)
                    val productDetailsListener = MainPagerObserver(activity, 3)
                    val billingClientImpl = activity.billingClient as c2.c_2
                    // Each failure branch reports an empty list with its own result; the query is
                    // sent only through f.
                    if (!billingClientImpl.a()) {
                        productDetailsListener.launchBillingFlow(p_2.j, ArrayList<Any>())
                    } else if (!billingClientImpl.o) {
                        m3.i_2.f("BillingClient", "Querying product details is not supported.")
                        productDetailsListener.launchBillingFlow(p_2.o, ArrayList<Any>())
                    } else if (billingClientImpl.f(
                            c2.i_2(billingClientImpl, params, productDetailsListener),
                            30000L,
                            j_2(productDetailsListener, null),
                            billingClientImpl.b()
                        ) == null
                    ) {
                        productDetailsListener.launchBillingFlow(billingClientImpl.d(), ArrayList<Any>())
                    }
                }
            }

            override fun b() {
                connectAndQueryProduct(productId)
            }
        }
        // Connection ladder: the branch logged as a valid connection runs the listener at once,
        // state a == 1 (logged as connecting) and a == 3 (logged as closed) report without
        // binding, and any other state starts a bind.
        val billingClientImpl = billingClient as c2.c_2
        if (billingClientImpl.a()) {
            m3.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
            stateListener.a(p_2.i)
        } else if (billingClientImpl.a == 1) {
            m3.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
            stateListener.a(p_2.d)
        } else if (billingClientImpl.a == 3) {
            m3.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            stateListener.a(p_2.j)
        } else {
            // Marked as connecting before the asynchronous bind, so a second call made meanwhile
            // takes the a == 1 branch.
            billingClientImpl.a = 1
            val broadcastManager = billingClientImpl.d
            val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
            val purchasesReceiver = broadcastManager.g as s_2
            val receiverContext = broadcastManager.f as Context
            // Flag c keeps the receiver from being registered twice for this client.
            if (!purchasesReceiver.c) {
                receiverContext.registerReceiver(purchasesReceiver.d.g as s_2, filter)
                purchasesReceiver.c = true
            }
            m3.i_2.e("BillingClient", "Starting in-app billing setup.")
            // g wraps stateListener and must be set before bindService, which receives it as the
            // connection.
            billingClientImpl.g = o_2(billingClientImpl, stateListener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // Looks up services that answer the bind action inside the store package; only the
            // first match is used.
            val services = billingClientImpl.e.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val servicePackageName = serviceInfo.packageName
                    val serviceName = serviceInfo.name
                    // Only a match from that exact package with a non-null class name is accepted.
                    if ("com.android.vending" == servicePackageName && serviceName != null) {
                        val component = ComponentName(servicePackageName, serviceName)
                        val explicitIntent = Intent(intent)
                        explicitIntent.component = component
                        explicitIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b)
                        // Flag 1 is Context.BIND_AUTO_CREATE; on success the method returns and
                        // the listener is later driven through g.
                        if (billingClientImpl.e.bindService(explicitIntent, billingClientImpl.g, 1)) {
                            m3.i_2.e("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        m3.i_2.f("BillingClient", "Connection to Billing service is blocked.")
                    } else {
                        m3.i_2.f("BillingClient", "The device doesn't have valid Play Store.")
                    }
                }
            }
            // Every failed path ends here: state goes back to 0 so a later call can retry, and the
            // listener gets p_2.c.
            billingClientImpl.a = 0
            m3.i_2.e("BillingClient", "Billing service unavailable on device.")
            stateListener.a(p_2.c)
        }
    }
    /**
     * Asks for owned "subs" purchases and hands the result to a mode-0 MainPagerObserver; each
     * failure branch passes handlePurchases m3.b_2.i along with its result.
     */
    fun querySubscriptions(){
        val purchasesListener = MainPagerObserver(this, 0)
        val billingClientImpl = billingClient as c2.c_2
        if (!billingClientImpl.a()) {
            purchasesListener.handlePurchases(p_2.j, m3.b_2.i)
        } else if (TextUtils.isEmpty("subs")) {
            m3.i_2.f("BillingClient", "Please provide a valid product type.")
            purchasesListener.handlePurchases(p_2.e, m3.b_2.i)
        } else if (billingClientImpl.f(
                c2.i_2(billingClientImpl, "subs", purchasesListener),
                30000L,
                j_2(purchasesListener),
                billingClientImpl.b()
            ) == null
        ) {
            purchasesListener.handlePurchases(billingClientImpl.d(), m3.b_2.i)
        }
    }

    /**
     * Reached from the premium menu item and from checkTrialExpiry; the destination receives no
     * arguments.
     */
    fun showSubscriptionScreen() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pager_host_fragment) as NavHostFragment
        navHostFragment.navController.navigate(
        R.id.subscriptionsFragment, null
        )
    }

    companion object{
        /**
         * checkTrialExpiry treats a stored install date equal to this value as not yet recorded.
         */
        val initialValue=0
    }
    fun showSpeechUnavailableDialog() {
        // One listener serves both buttons, and the dialog can only be closed through them.
        val clickListener = GoogleSearchInstallListener(this)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.speech_not_available)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.yes, clickListener)
        builder.setNegativeButton(R.string.no, clickListener)
        builder.show()
    }
    /**
     * Reports failures through the listener's onNotSupported, and otherwise shows the supported
     * languages; callback receives the Locale the user picks through LanguageClickListener.
     */
    fun pickSpeechLanguage(callback: (Locale) -> Unit) {
        val speech = Speech.getInstance()
        val languagesListener = object : SupportedLanguagesListener {
            override fun onNotSupported(reason: UnsupportedReason) {
                // Ordinal 0 shows the unavailable dialog, ordinal 1 shows a no-languages alert,
                // and any other reason shows nothing.
                val ordinal = reason.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        val builder = AlertDialog.Builder(this@MainPagerActivity)
                        builder.setTitle(R.string.set_stt_langs)
                        builder.setMessage(R.string.no_langs)
                        builder.setPositiveButton("OK", null)
                        builder.show()
                    }
                } else {
                    showSpeechUnavailableDialog()
                }
            }

            override fun onSupportedLanguages(locales: List<String>) {
                // items stays parallel to locales, so a clicked index maps back to its tag; for
                // example "fr-FR" displays as "French (France)" under an English default locale.
                val items = arrayOfNulls<CharSequence>(locales.size)
                locales.forEachIndexed { index, locale ->
                    items[index] = Locale.forLanguageTag(locale).displayName
                }
                val builder = AlertDialog.Builder(this@MainPagerActivity,
                    R.style.AlertDialogCustom)
                // The title shows the current speech-to-text language between asterisks.
                builder.setTitle("***" + Speech.getInstance().speechToTextLanguage.displayName + "***")
                builder.setItems(items, LanguageClickListener(locales, callback))
                builder.setPositiveButton("Cancel", null)
                builder.create().show()
            }
        }
        val packageManager = speech.context.packageManager
        var googleAppInstalled = false
        for (info in packageManager.getInstalledPackages(0)) {
            // A substring test, so any installed package whose name contains this one also counts.
            if (info.packageName.contains("com.google.android.googlequicksearchbox")) {
                googleAppInstalled = true
                break
            }
        }
        if (!googleAppInstalled) {
            languagesListener.onNotSupported(UnsupportedReason.GOOGLE_APP_NOT_FOUND)
        } else {
            // getVoiceDetailsIntent can return null, in which case an explicit language-details
            // intent for the search app is used.
            var voiceDetailsIntent = RecognizerIntent.getVoiceDetailsIntent(speech.context)
            if (voiceDetailsIntent == null) {
                voiceDetailsIntent = Intent("android.speech.action.GET_LANGUAGE_DETAILS")
                voiceDetailsIntent.setPackage("com.google.android.googlequicksearchbox")
            }
            // An ordered broadcast lets SupportedLanguagesReceiver read the collected result,
            // which starts as RESULT_OK, and pass it to the listener.
            speech.context.sendOrderedBroadcast(voiceDetailsIntent, null, SupportedLanguagesReceiver(speech, languagesListener), null, Activity.RESULT_OK, null, null)
        }
    }
}
