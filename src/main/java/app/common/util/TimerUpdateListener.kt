/*
 * Feeds each frame's animated value to the timer as its progress, so the animator must produce
 * Float values for the cast to hold.
 */
package app.common.util

import android.animation.ValueAnimator
import com.melvoto.memo.common.TimerView

class TimerUpdateListener(private val timer: TimerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        timer.setProgress(animation.animatedValue as Float)
    }
}
