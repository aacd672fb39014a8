/*
 * Shows a chat list in a RecyclerView with two row layouts: MessageData items use the "me" layout
 * and Reply items use the "other" layout. getItemViewType picks the type from each item's class,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the item back
 * to the class that the type implies, so every item must be a MessageData or a Reply. Only the
 * last reply is typed out with animation, and each reply's speaker icon hands that reply to
 * speakCallback through ActionClickListener.
 */
package app.memo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.memo.common.DateUtils
import com.melvoto.memo.common.Typewriter
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.MessageData
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.Reply
import com.melvoto.myquizmate.R

class ChatAdapter(private var messages: List<Any>, private var speakCallback: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ME = 1
        const val VIEW_TYPE_OTHER = 2
    }

    class MeViewHolder(var view: View) : RecyclerView.ViewHolder(view)
    class OtherViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount() = messages.size

    /**
     * Returns VIEW_TYPE_OTHER only for a Reply that is not also a MessageData; every other item,
     * whatever its class, gets VIEW_TYPE_ME.
     */
    override fun getItemViewType(position: Int) =
        if (messages[position] !is MessageData && messages[position] is Reply) {
            VIEW_TYPE_OTHER
        } else VIEW_TYPE_ME

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = messages[position]
        (holder as? OtherViewHolder)?.let { otherHolder ->
            val isLastPosition: Boolean = position == messages.size - 1
            (item as Reply).let { reply ->
                otherHolder.view.apply {
                    // Only the newest row animates. Older rows get plain text, so rebinding them
                    // while scrolling back does not replay the typing effect.
                    if (isLastPosition) {
                        findViewById<Typewriter>(R.id.text_gchat_message_other).setCharacterDelay(25)
                        findViewById<Typewriter>(R.id.text_gchat_message_other).animateText(reply.message)
                    } else {
                        findViewById<Typewriter>(R.id.text_gchat_message_other).setText(reply.message)
                    }
                    findViewById<TextView>(R.id.text_gchat_timestamp_other).text =
                        DateUtils.getDateHHmmFromString(reply.createdAt)
                    // A new listener is set on every bind and replaces the one left from the row's
                    // previous item, so the icon speaks the reply the row shows now.
                    findViewById<ImageView>(R.id.speak_msg).setOnClickListener(
                        ActionClickListener(speakCallback, reply)
                    )
                }
            }
        }

        (holder as? MeViewHolder)?.let { meHolder ->
            (item as MessageData).let { messageData ->
                meHolder.view.apply {
                    findViewById<TextView>(R.id.text_gchat_message_me).text = messageData.message
                    findViewById<TextView>(R.id.text_gchat_timestamp_me).text =
                        DateUtils.getDateHHmmFromString(messageData.createdAt)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any view type other than VIEW_TYPE_ME, including unexpected values, produces an
            // OtherViewHolder.
            VIEW_TYPE_ME -> MeViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_chat_me, parent, false)
            )
            else -> OtherViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_chat_other, parent, false)
            )
        }

}
