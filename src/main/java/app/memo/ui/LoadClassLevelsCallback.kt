/*
 * Rebuilds the class-level list from a Parse query result. The list always starts with a
 * language-section entry and a blank separator, followed by one entry for each object's "name".
 * The list is then copied into the adapter, and the view model's loadClassLevels is started.
 */
package app.memo.ui

import androidx.lifecycle.viewModelScope
import app.id.IdGenerator
import com.melvoto.memo.SelectClassLevelFragment
import com.melvoto.memo.db.ClassLevel
import com.melvoto.myquizmate.R
import com.parse.ParseObject
import java.util.Date
import kotlinx.coroutines.launch

class LoadClassLevelsCallback(private val fragment : SelectClassLevelFragment) : Function1<List<ParseObject>?, Unit> {
    override fun invoke(result: List<ParseObject>?) {

        // Clearing first keeps the two fixed rows at indices 0 and 1 after every call.
        fragment.classLevels.clear()

        fragment.classLevels.add(
            ClassLevel(
                fragment.resources.getString(R.string.language_section),
                IdGenerator.next(),
                IdGenerator.next().toInt()
            )
        )

        fragment.classLevels.add(ClassLevel("",IdGenerator.next(),IdGenerator.next().toInt()))

        // A null result still leaves the two fixed rows.
        result?.let {
            for (classLevel in it) {
                fragment.classLevels.add(
                    ClassLevel(
                        classLevel.getString("name"),
                        Date().time,
                        IdGenerator.next().toInt()
                    )
                )
            }
        }

        // The adapter gets a copy of fragment.classLevels, not the same list.
        fragment.classLevelAdapter.apply {
            classLevels.clear()
            classLevels.addAll(fragment.classLevels)
        }.notifyDataSetChanged()

        fragment.lessonViewModel.viewModelScope.launch {
            fragment.lessonViewModel.loadClassLevels()
        }


    }
}
