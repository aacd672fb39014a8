package com.melvoto.memo.common

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * Text view that reveals its text one character at a time.
 */
class Typewriter(context: Context, attrs: AttributeSet) :
    MaterialTextView(context, attrs) {

    private var text: CharSequence? = null
    private var index: Int = 0
    /**
     * Delay between characters, in milliseconds.
     */
    private var characterDelay: Long = 500L

    private val typeHandler = Handler()
    private val typeRunnable = object : Runnable {
        override fun run() {
            // The index advances after slicing, so "abc" shows "", "a", "ab", then "abc" before
            // stopping.
            setText(text!!.subSequence(0, index++))
            if (index <= text!!.length) {
                typeHandler.postDelayed(this, characterDelay)
            }
        }
    }

    /**
     * Types the text out from the start, replacing any text being typed
     */
    fun animateText(t: CharSequence?) {
        text = t ?: ""
        index = 0
        setText("")
        typeHandler.removeCallbacks(typeRunnable)
        typeHandler.postDelayed(typeRunnable, characterDelay)
    }

    fun setCharacterDelay(delay: Long) {
        characterDelay = delay
    }
}
