/*
 * Leaves the file screen for class-level selection. On the main thread, it hides the progress bar
 * and then navigates if the screen is still current. loadFiles runs this in the fragment's
 * lifecycleScope, so the block is cancelled if the fragment is destroyed first.
 */
package app.memo.ui

import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import com.melvoto.memo.SelectFileFragment
import com.melvoto.myquizmate.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.lifecycle.lifecycleScope

class FileLoadingCoroutine(private val fragment : SelectFileFragment) {

    fun run(lifecycleScope : CoroutineScope)
    {
        // Main.immediate runs the block at once when the caller is already on the main thread,
        // instead of posting it for later.
        lifecycleScope.launch(Dispatchers.Main.immediate) {

            fragment.view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE

            fragment.findNavController()?.let {

                // The destination check makes repeated runs navigate at most once from this
                // screen.
                when (it.currentDestination?.id?:0) {
                    R.id.selectFileFragment -> {
                        it.navigate(
                            R.id.goToSelectClassLevelFragment
                            , Bundle().apply {}
                        )
                    }
                }

            }

        }
    }
}

/**
 * Loads the files of the start screen, then leaves it for the class level selection.
 */
fun loadFiles(fragment: SelectFileFragment) = FileLoadingCoroutine(fragment).run(fragment.lifecycleScope)
