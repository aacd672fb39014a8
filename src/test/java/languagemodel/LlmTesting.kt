package languagemodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melvoto.memo.MainPagerActivity
import com.melvoto.myquizmate.R
import net.gotev.speech.Speech
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the language-model tests share: replies come back on OkHttp's threads and are handed to
 * the main looper, so the tests run that looper until the awaited state is reached.
 */
object LlmTesting {

    /** Starts the stand-in server; a device always has an ANDROID_ID, which every request carries. */
    fun startServer() {
        // Set before the server starts, so every request carries this fixed ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LanguageModelServer.start()
    }

    /** The Google app, answering the speech language-details broadcast with these languages. */
    fun installGoogleApp(vararg languages: String) {
        val app = RuntimeEnvironment.getApplication()
        // Installing the package makes the app find the Google app it sends the language-details
        // broadcast to.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.googlequicksearchbox" })
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // getResultExtras(true) creates the result bundle when the broadcast carries none,
                // so the languages are never dropped.
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, arrayListOf(*languages))
            }
        }, IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS))
    }

    /** Picks a language in the open language picker. */
    fun pickLanguage(position: Int) {
        // Advancing the clock by 100 ms runs delayed posts, such as the picker being shown, which
        // idle() alone leaves waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The row view is built here because performItemClick needs one; position and id are the
        // same number.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    fun waitUntil(what: String = "the awaited state", condition: () -> Boolean) {
        // Replies come from OkHttp threads, so the limit is 15 seconds, longer than the
        // subscription tests' 10.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Starts the app and opens a screen of its navigation graph, as the app's own actions do. */
    fun <T : Fragment> open(destination: Int, args: Bundle? = null): T {
        // The speech singleton lives as long as the process; each test's activity makes its own.
        Speech.instance = null
        val activity = Robolectric.buildActivity(MainPagerActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.pager_host_fragment) as NavHostFragment
        host.navController.navigate(destination, args)
        // Runs the navigation transaction now, so the new fragment is the primary navigation
        // fragment when it is read below.
        host.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
        // the result, not here.
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }
}
