/*
 * Reads the two required string arguments, "cours" and "grade", from a navigation Bundle.
 * fromBundle throws IllegalArgumentException when either key is missing or holds null. "cours" is
 * checked first, so a bundle lacking both reports "cours".
 */
package app.memo.ui

import android.os.Bundle

data class SelectChapterFromGradeAndSubjectFragmentArgs(
    val cours: String,
    val grade: String
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectChapterFromGradeAndSubjectFragmentArgs {
            // The class loader is set before any read, so the bundle can unparcel its values with
            // this app's classes.
            bundle.classLoader = SelectChapterFromGradeAndSubjectFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("cours")) {
                throw IllegalArgumentException("Required argument \"cours\" is missing and does not have an android:defaultValue")
            } else {
                val cours: String? = bundle.getString("cours")
                if (cours == null) {
                    throw IllegalArgumentException("Argument \"cours\" is marked as non-null but was passed a null value.")
                } else {
                    if (!bundle.containsKey("grade")) {
                        throw IllegalArgumentException("Required argument \"grade\" is missing and does not have an android:defaultValue")
                    } else {
                        val grade: String? = bundle.getString("grade")
                        if (grade == null) {
                            throw IllegalArgumentException("Argument \"grade\" is marked as non-null but was passed a null value.")
                        } else {
                            return SelectChapterFromGradeAndSubjectFragmentArgs(cours, grade)
                        }
                    }
                }
            }
        }
    }
}
