package com.melvoto.memo

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.melvoto.memo.db.MemoDatabase
import com.melvoto.myquizmate.R
import com.parse.Parse
import java.io.File
import org.robolectric.shadows.ShadowDialog

/**
 * What the lesson-catalogue tests share: a data file of their own for the Parse stand-in, a fresh
 * database per test, and the add dialog of the class-level, subject and chapter screens.
 */
object LessonsTesting {

    /**
     * Class levels hang under "appfiles". Children name their parent in lower case, so parents are
     * looked up by lower-cased name.
     */
    fun level(name: String) = row(name, "appfiles", "FOLDER")
    fun subject(name: String, level: String) = row(name, level.lowercase(), "FOLDER")
    fun folder(name: String, parent: String) = row(name, parent.lowercase(), "FOLDER")
    fun lesson(name: String, parent: String, text: String) = row(name, parent.lowercase(), "FILE", text)

    /**
     * Folders carry empty content; only lessons have text.
     */
    private fun row(name: String, parentName: String, type: String, content: String = "") =
        mapOf("className" to "Lessons", "name" to name, "parentName" to parentName, "type" to type, "content" to content)

    /** Writes the rows to a data file and points the Parse stand-in's setting at it. */
    fun useCatalogue(vararg rows: Map<String, String>) {
        // Each call writes a new file, which is deleted when the JVM exits.
        val file = File.createTempFile("lessons", ".json").apply { deleteOnExit() }
        file.writeText(Gson().toJson(rows))
        System.setProperty(Parse.DATA_FILE_PROPERTY, file.path)
    }

    /** Robolectric gives each test new app files; the database singleton must not outlive them. */
    fun forgetDatabase() {
        // Reads the private static "instance" field by reflection.
        val field = MemoDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // a screen may still be opening it on a worker: wait for that before closing (Room would deadlock)
        (field.get(null) as MemoDatabase?)?.apply { openHelper.writableDatabase }?.close()
        // Cleared, so the next test builds a new database on its own app files.
        field.set(null, null)
        // The data-file setting is a system property and would outlive the test without this.
        System.clearProperty(Parse.DATA_FILE_PROPERTY)
    }

    /** Types a name into the open add dialog and taps its `add`. */
    fun addInDialog(name: String) {
        // The latest dialog has to be the add dialog when this is called.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.name).setText(name)
        dialog.findViewById<TextView>(R.id.add).performClick()
    }

    fun bannerMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.banner_error_message)?.text?.toString()
}
