/*
 * Lists lesson files in a RecyclerView where header entries and ordinary entries share one row
 * layout but differ in colours and letter case. Each bind reads the LessonFile at its position,
 * styles the row by isHeader, and strips a trailing extension from the name. It also wires a click
 * that hands the item to clickListener. updateItems swaps the contents of the adapter's own list
 * and redraws every row.
 */
package app.memo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.memo.db.LessonFile
import com.melvoto.myquizmate.R
import java.util.Locale
import java.util.regex.Pattern

class LessonFileAdapter(
    private var items: MutableList<LessonFile>,
    private val clickListener: (LessonFile) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class FileViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as FileViewHolder).view.apply {
            // For a header named " chapter1.pdf ", trim gives "chapter1.pdf", uppercase gives
            // "CHAPTER1.PDF", and the pattern removes the final ".PDF", which leaves "CHAPTER1".
            // Trimming first matters because a trailing space would stop the $-anchored pattern
            // from matching.
            if (item.isHeader) {
                setBackgroundColor(context.resources.getColor(R.color.dark))
                // Shown without its extension and without line breaks
                findViewById<TextView>(R.id.file_name).text =
                    Pattern.compile("\\.\\w+$").matcher(
                        item.fileName.trim().uppercase(Locale.getDefault())
                    ).replaceAll("").replace("\n", "")
                findViewById<TextView>(R.id.file_name).setTextColor(context.resources.getColor(R.color.timberwalf))
            } else {
                // Non-header rows get the same stripping but lower-case the name, so "Intro.TXT"
                // becomes "intro".
                setBackgroundColor(context.resources.getColor(R.color.keppel))
                findViewById<TextView>(R.id.file_name).text = Pattern.compile("\\.\\w+$").matcher(
                    item.fileName.trim().lowercase(Locale.getDefault())
                )
                    .replaceAll("").replace("\n", "")
                findViewById<TextView>(R.id.file_name).setTextColor(context.resources.getColor(R.color.dark))
            }
            setOnClickListener(ActionClickListener(clickListener, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.list_item_file, parent, false)
        )
    }


    /**
     * Refills the existing list instead of replacing it. notifyDataSetChanged then rebinds all
     * rows, because no per-item change is reported.
     */
    fun updateItems(files: List<LessonFile>) {
        items.clear()
        items.addAll(files)
        notifyDataSetChanged()
    }

}
