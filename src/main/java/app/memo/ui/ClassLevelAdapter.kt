/*
 * Shows class levels in a RecyclerView, one list_item_class row per entry. An entry with a null or
 * empty name is drawn as a blank, dark, unclickable separator. A named entry shows its name in
 * upper case and passes its ClassLevel to onItemClick when tapped. classLevels is a public mutable
 * list that callers refill in place before calling notifyDataSetChanged.
 */
package app.memo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.memo.db.ClassLevel
import com.melvoto.myquizmate.R

class ClassLevelAdapter(var classLevels : MutableList<ClassLevel>, val onItemClick: (ClassLevel) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    override fun getItemCount(): Int {
        return classLevels.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int): Unit {

        // The index comes from the RecyclerView and stays within 0 until getItemCount.
        val classLevel = classLevels.get(index)

        (viewHolder as ClassLevelViewHolder)
            .apply{
                this.view.apply {
                    if (classLevel.name.isNullOrEmpty()) {
                        // Recycled views come with the other branch's listener or color, so each
                        // branch resets what the other sets.
                        findViewById<TextView>(R.id.classs).text = ""
                        findViewById<TextView>(R.id.classs).setBackgroundColor(resources.getColor(R.color.dark))
                        setOnClickListener(null)
                    } else {
                        findViewById<TextView>(R.id.classs).text = classLevel.name.toUpperCase()
                        findViewById<TextView>(R.id.classs).background = null
                        setOnClickListener{
                            onItemClick(
                               classLevel
                            )
                        }
                    }
                }
            }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // attachToRoot is false because the RecyclerView attaches rows itself. The parent is still
        // passed so the row's XML layout params apply.
        return ClassLevelViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(
                        R.layout.list_item_class,
                        viewGroup,
                        false
                    )
            )
    }

    /**
     * The holder keeps only the root view, so the TextView is looked up again on every bind.
     */
    class ClassLevelViewHolder(var view: View) : RecyclerView.ViewHolder(view)


}
