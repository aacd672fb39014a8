/*
 * Shows school subjects as upper-cased names in a RecyclerView and reports taps through
 * clickListener. The adapter owns its mutable subjects list. setItems refills that list and
 * redraws every row, and each bound row's click passes that row's subject.
 */
package app.memo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R
import java.util.Locale

class SubjectListAdapter(
    var subjects: MutableList<SchoolSubject>,
    val clickListener: (SchoolSubject) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = subjects.size

    /**
     * Shows a copy of the given list, which its owner may change later.
     */
    fun setItems(list: List<SchoolSubject>) {
        // Clearing comes first, so passing the adapter's own list here would empty it before the
        // copy.
        subjects.clear()
        subjects.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val subject = subjects[index]
        (holder as SubjectViewHolder).view.apply {
            // Upper-casing follows the device's default locale.
            findViewById<TextView>(R.id.classs).text = subject.name.uppercase(Locale.getDefault())
            // The listener is set again on every bind so a recycled row reports its current
            // subject.
            setOnClickListener { clickListener(subject) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_class, parent, false)
        return SubjectViewHolder(view)
    }

    class SubjectViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField
            val INITIAL_VALUE = 0
        }
    }
}
