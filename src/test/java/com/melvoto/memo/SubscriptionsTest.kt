/*
 * Robolectric tests of the plans screen, the seven-day trial, purchases and the privacy menu, all
 * through MainPagerActivity. The Speech singleton is cleared before each test. Navigation goes
 * through the nav controller of pager_host_fragment, with the main looper drained after each step.
 * The trial is measured from SharedPreferencesHelper.firstInstallDate: past 168 hours, opening the
 * level list leads to the plans screen unless isPremium is set. A purchase arrives as a
 * PURCHASES_UPDATED broadcast carrying its JSON in INAPP_PURCHASE_DATA_LIST.
 */
package com.melvoto.memo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R
import java.util.Date
import net.gotev.speech.Speech
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The plans screen, the 7-day trial and purchases, with the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() {
        Speech.instance = null
    }

    private fun start(): MainPagerActivity = Robolectric.buildActivity(MainPagerActivity::class.java).setup().get()

    private fun MainPagerActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.pager_host_fragment) as NavHostFragment).navController

    /**
     * Navigates and drains the main looper, so the current destination read afterwards includes
     * any redirect the navigation caused.
     */
    private fun MainPagerActivity.open(destination: Int) {
        nav().navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks the condition about every 5 ms for up to 10 seconds, then fails with "Timed out".
     * Between checks it sleeps, then drains the main looper, so work posted to the looper from
     * elsewhere runs before the next check.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("Timed out")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePlansScreenOffersTheKeyDialogAndFindsNoBillingService() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.premium)
        shadowOf(Looper.getMainLooper()).idle()
        // The premium menu item opens the plans screen and sets the activity title to the
        // choose_plan string.
        assertEquals(R.id.subscriptionsFragment, activity.nav().currentDestination!!.id)
        assertEquals(activity.getString(R.string.choose_plan), activity.title)

        activity.findViewById<View>(R.id.premium_classic).performClick()
        // The classic plan opens a dialog with a key field rather than starting a purchase.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.gpt_key))

        activity.findViewById<View>(R.id.premium_comfort).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The connection attempt ran (its purchases receiver is registered) and left the client disconnected.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is c2.s_2 })
        assertEquals(0, (activity.billingClient as c2.c_2).a)
        // The comfort plan starts no activity and does not make the pupil premium.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(SharedPreferencesHelper.isPremium)
    }

    @Test
    fun pastSevenDaysEveryListScreenOpensThePlansScreen() {
        val activity = start()
        activity.open(R.id.selectClassLevelFragment)
        // The first opening of the level list has recorded an install date within the last minute.
        val installed = SharedPreferencesHelper.firstInstallDate
        assertTrue(Date().time - installed < 60_000)
        assertEquals(R.id.selectClassLevelFragment, activity.nav().currentDestination!!.id)

        // 169 hours is one hour past the 168 hours of seven days.
        SharedPreferencesHelper.firstInstallDate = Date().time - 169 * HOUR
        activity.open(R.id.selectClassLevelFragment)
        assertEquals(R.id.subscriptionsFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun withinSevenDaysOrWhenPremiumTheListScreenStays() {
        // 167 hours is one hour short of seven days, so the list screen stays.
        SharedPreferencesHelper.firstInstallDate = Date().time - 167 * HOUR
        val activity = start()
        activity.open(R.id.selectClassLevelFragment)
        assertEquals(R.id.selectClassLevelFragment, activity.nav().currentDestination!!.id)

        // Thirty days is far past the trial, but isPremium alone keeps the list screen.
        SharedPreferencesHelper.firstInstallDate = Date().time - 30 * 24 * HOUR
        SharedPreferencesHelper.isPremium = true
        activity.open(R.id.selectClassLevelFragment)
        assertEquals(R.id.selectClassLevelFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun anAnnouncedPurchaseIsAcknowledgedAndMakesThePupilPremium() {
        val activity = start()
        // Starts the connection and the query for the comfort product before any purchase is
        // announced.
        activity.connectAndQueryProduct("premium_comfort")
        // The test's own call: the client gets a billing service that acknowledges purchases.
        (activity.billingClient as c2.c_2).apply { a = 2; k = true }
        announce("""{"productId":"premium_comfort","purchaseToken":"token-1","acknowledged":false}""")

        // Acknowledgement is not done by the time announce returns, so the test polls until
        // isPremium turns true.
        idleUntil { SharedPreferencesHelper.isPremium }
        // The product id premium_comfort gives the premium type COMFORT.
        assertEquals("COMFORT", SharedPreferencesHelper.getPremiumType())
    }

    @Test
    fun withoutABillingServiceAnAnnouncedPurchaseIsNotAcknowledged() {
        val activity = start()
        activity.connectAndQueryProduct("premium_comfort")
        announce("""{"productId":"premium_classic","purchaseToken":"token-2","acknowledged":false}""")

        // Without the test setting the client as above, the announced purchase leaves isPremium
        // false and no premium type stored.
        assertFalse(SharedPreferencesHelper.isPremium)
        assertNull(SharedPreferencesHelper.getPremiumType())
    }

    @Test
    fun theMenuOpensThePrivacyPolicy() {
        val activity = start()
        // The cgu menu item starts a view intent for the privacy policy page.
        shadowOf(activity).clickMenuItem(R.id.cgu)
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(Uri.parse("https://www.privacypolicies.com/live/3dbae4a9-eb56-4ae1-aa40-9397c573d206"), policy.data)
    }

    /** The store's broadcast of a purchase. */
    private fun announce(purchase: String) {
        // A plain broadcast carrying one purchase's JSON in a one-element list.
        app.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchase)))
        // Draining the main looper lets the registered receivers handle the broadcast before
        // announce returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * One hour in milliseconds, 3,600,000. For example, 169 * HOUR is 608,400,000.
         */
        const val HOUR = 60 * 60 * 1000L
    }
}
