/*
 * Shows the subscription plan choices. It inflates fragment_subscriptions and titles the activity
 * with the choose_plan string. It then attaches a SubscriptionsClickListener to each of the two
 * plan layouts, passing this fragment and an index: 0 for premium_classic and 1 for
 * premium_comfort.
 */
package com.melvoto.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.memo.ui.SubscriptionsClickListener
import com.melvoto.myquizmate.R

class SubscriptionsFragment : Fragment() {


    companion object {
        const val REQUEST_CODE = 0
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the fragment manager adds the returned
        // view.
        return inflater.inflate(R.layout.fragment_subscriptions, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(getString(R.string.choose_plan))
        requireView().findViewById<ConstraintLayout>(R.id.premium_classic)
                .setOnClickListener(SubscriptionsClickListener(this, 0))
        requireView().findViewById<ConstraintLayout>(R.id.premium_comfort)
                .setOnClickListener(SubscriptionsClickListener(this, 1))


    }

}
