/*
 * Reads the required "grade" argument from a Bundle into SelectSchoolSubjectFragmentArgs.
 * fromBundle throws IllegalArgumentException when the key is absent or holds a null value, so an
 * instance it returns carries a non-null grade.
 */
package app.memo.ui

import android.os.Bundle

data class SelectSchoolSubjectFragmentArgs(
    val grade: String
) {
    companion object {
        @JvmStatic
        @SuppressWarnings("CheckResult")
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): SelectSchoolSubjectFragmentArgs {
            bundle.setClassLoader(SelectSchoolSubjectFragmentArgs::class.java.classLoader)
            val __grade : String?
            if (bundle.containsKey("grade")) {
                __grade = bundle.getString("grade")
                if (__grade == null) {
                    throw IllegalArgumentException("Argument \"grade\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grade\" is missing and does not have an android:defaultValue")
            }
            return SelectSchoolSubjectFragmentArgs(__grade)
        }
    }
}
