/*
 * Runs the timer view's callback, if one is set, when its animation ends; start, repeat and cancel
 * events are ignored.
 */
package app.common.util

import android.animation.Animator
import com.melvoto.memo.common.TimerView

class TimerAnimationListener(private val timer: TimerView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        timer.callBack?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
