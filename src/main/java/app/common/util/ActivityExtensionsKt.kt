/*
 * Shows a message in a banner dialog near the top of the activity, recolours it for success
 * messages and dismisses it after five seconds from a coroutine bound to the activity lifecycle.
 */
@file:JvmName("ActivityExtensionsKt")
package app.common.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import com.melvoto.memo.common.MessageType
import com.melvoto.myquizmate.R
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ResourceAsColor")
fun FragmentActivity.showToasterBanner(message: String?, messageType: MessageType) {
    if (!isFinishing) {
        val view: View = layoutInflater.inflate(R.layout.banner_error_layout, null)
        val alertDialog = AlertDialog.Builder(view.context)
        alertDialog.setView(view)
        val dialog: AlertDialog = alertDialog.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val layoutParams: WindowManager.LayoutParams = dialog.window?.attributes as WindowManager.LayoutParams
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        // Offsets the banner 15 dp from the top; at a density of 2.0 that is 30 pixels.
        layoutParams.y = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).roundToInt()

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the banner still reach the activity, and the screen behind it is not
            // dimmed.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The banner's views are looked up only after show, once the dialog has installed its
        // content.
        dialog.show()

        dialog.findViewById<TextView>(R.id.banner_error_message).text = message
        // Case is ignored, so "SUCCESS" also swaps in the keppel background; other message types
        // keep the layout's own background.
        if (messageType.value.equals("Success", true)) {
            dialog.findViewById<ConstraintLayout>(R.id.banner_container)
                .background = dialog.context.resources.getDrawable(R.color.keppel)
        }

        // The job runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed during the wait.
        lifecycle.coroutineScope.launch {
            if (!isDestroyed && !isFinishing) {
                delay(5_000)
                dialog.dismiss()
            }
        }
    }
}
