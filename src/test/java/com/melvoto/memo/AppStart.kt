package com.melvoto.memo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chatgpt.network.RetrofitProvider
import java.io.File
import languagemodel.LanguageModelServer
import languagemodel.LlmTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a behaviour test (`mvn test` leaves it out): Robolectric creates
 * the manifest's Application and launcher activity as Android does, with the language-model
 * stand-in server running on this machine; the start screen settles, its visible texts are printed
 * and a picture of it is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Started before the activity, so requests made at start-up get an answer.
        LlmTesting.startServer()
        try {
            val activity = Robolectric.buildActivity(MainPagerActivity::class.java).setup().get()
            // Runs the work posted during start-up before the texts are read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("Screen of ${activity.javaClass.simpleName} (API at ${RetrofitProvider.baseUrl}):")
            texts(root).forEach { println("  $it") }
            // The size comes from the layout pass in setup(). A zero width or height would make
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // A relative path, resolved against the working directory of the test run.
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${png.absolutePath}")
        } finally {
            // In finally, so the server stops even when drawing or writing fails.
            LanguageModelServer.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its children too, so the walk stops there.
        !view.isShown -> emptyList()
        // Blank texts are dropped from the printout.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
