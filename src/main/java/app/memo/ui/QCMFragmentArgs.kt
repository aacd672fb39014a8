/*
 * Holds the two string arguments the quiz screen receives and rebuilds them from a Bundle.
 * fromBundle needs both keys to be present with non-null values, and throws
 * IllegalArgumentException otherwise.
 */
package app.memo.ui

import android.os.Bundle

data class QCMFragmentArgs(
    val currentFileName: String,
    val currentFileContent: String
) {
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): QCMFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = QCMFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are reported with different messages.
            val currentFileName = if (bundle.containsKey("currentFileName")) {
                bundle.getString("currentFileName")
                    ?: throw IllegalArgumentException("Argument \"currentFileName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"currentFileName\" is missing and does not have an android:defaultValue")
            }
            val currentFileContent = if (bundle.containsKey("currentFileContent")) {
                bundle.getString("currentFileContent")
                    ?: throw IllegalArgumentException("Argument \"currentFileContent\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"currentFileContent\" is missing and does not have an android:defaultValue")
            }
            return QCMFragmentArgs(currentFileName, currentFileContent)
        }
    }
}
