/*
 * Shows the home screen's resources section and forwards taps on its learn-more, manage-leads and
 * get-help buttons to the hosting activity. The host activity must implement the callback
 * interface nested in the companion object. Each click listener casts the activity directly
 * instead of checking it first.
 */
package com.norrino.pros.home.resources

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.norrino.pros.R
import com.norrino.pros.databinding.HomeSectionResourcesBinding
import com.norrino.pros.utilities.kotlinextensions.viewBinding

class HomeResourcesFragment : Fragment(R.layout.home_section_resources) {
    companion object {
        fun newInstance(): HomeResourcesFragment {
            return HomeResourcesFragment()
        }

        /**
         * Because it is nested in the companion, code outside this class refers to it through
         * HomeResourcesFragment.Companion.
         */
        interface HomeResourcesFragmentCallback {
            fun onGetHelpClicked()
            fun onLearnMoreClicked()
            fun onManageLeadsClicked()
        }
    }

    private val binding: HomeSectionResourcesBinding by viewBinding(HomeSectionResourcesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast runs on each tap, not when the fragment attaches. A host that lacks the
        // interface therefore fails only when a button is pressed.
        binding.resourcesLearnMoreButton.setOnClickListener {
            (activity as HomeResourcesFragmentCallback).onLearnMoreClicked()
        }
        binding.resourcesManageLeadsButton.setOnClickListener {
            (activity as HomeResourcesFragmentCallback).onManageLeadsClicked()
        }
        binding.resourcesGetHelpButton.setOnClickListener {
            (activity as HomeResourcesFragmentCallback).onGetHelpClicked()
        }
    }
}
