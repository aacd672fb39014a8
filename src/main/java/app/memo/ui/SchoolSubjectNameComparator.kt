/*
 * Orders subjects by name with compareValues, so null names sort first.
 */
package app.memo.ui

import com.melvoto.memo.db.SchoolSubject

class SchoolSubjectNameComparator : Comparator<SchoolSubject> {
    override fun compare(o1: SchoolSubject, o2: SchoolSubject): Int = compareValues(o1.name, o2.name)
}
