/*
 * Turns a list of ParseObject rows into SchoolSubject entries on SelectSchoolSubjectFragment,
 * reading each row's name and parentName fields. It then sorts the entries, hands them to the
 * subject adapter and asks the view model for the subjects of the fragment's grade.
 */
package app.memo.ui

import com.melvoto.memo.SelectSchoolSubjectFragment
import com.melvoto.memo.db.SchoolSubject
import com.parse.ParseObject
import app.id.IdGenerator

class SubjectsResultHandler(private val fragment: SelectSchoolSubjectFragment) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val rows = result as List<ParseObject>?
        fragment.subjects.clear()
        // A null result leaves the list cleared, so the adapter receives an empty list.
        rows?.let {
            for (row in rows) {
                // Each row takes two separate values from IdGenerator.next(), and the second is
                // converted with toInt.
                val id = IdGenerator.next()
                val now = IdGenerator.next().toInt()
                fragment.subjects.add(SchoolSubject(row.getString(SchoolSubject::name.name),
                        row.getString(SchoolSubject::parentName.name), id, now))
            }
        }
        if (fragment.subjects.size > 1) fragment.subjects.sortWith(
            SchoolSubjectNameComparator()
        )
        fragment.subjectAdapter.setItems(fragment.subjects)
        // grade must be non-null here, or this call throws after the adapter has already been
        // updated.
        fragment.subjectFetcherViewModel.getSubjects(fragment.grade!!)
    }
}
