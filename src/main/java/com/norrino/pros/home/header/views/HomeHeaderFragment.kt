/*
 * Fills the home header in two stages: onViewCreated first renders the values from the arguments,
 * then collects the view model's header data and renders each item whose company name is not
 * empty. Both stages go through render, which returns when there is no view. A tap on switch
 * businesses goes to the view model and comes back as a homeHeaderFlows event that starts
 * MainActivity. Both collectors run only while the view is at least STARTED, and getHeaderData is
 * asked for fresh data on each view creation.
 */
package com.norrino.pros.home.header.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.databinding.HomeSectionHeaderBinding
import com.norrino.pros.home.header.data.HeaderData
import com.norrino.pros.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Home header: the business name, its city and state, and its rating. The values handed to
 * [newInstance] show at once; the view model's fresh values replace them when they arrive.
 */
@AndroidEntryPoint(Fragment::class)
class HomeHeaderFragment : Hilt_HomeHeaderFragment() {

    private val viewModel: HomeHeaderViewModel by viewModels()
    /**
     * Non-null only while the view exists; render returns early when it is null.
     */
    private var binding: HomeSectionHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HomeSectionHeaderBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Home's layout places this fragment without arguments: the view model's header data fills it then.
        val args = arguments ?: Bundle()
        // With an empty bundle the getters give their defaults, empty strings, 0f and 0, so the
        // header shows blank names and a hidden rating until the view model's data arrives.
        render(
            HeaderData(
                companyName = args.getString(COMPANY_NAME).orEmpty(),
                companyAddressCityState = args.getString(COMPANY_ADDRESS_CITY_STATE).orEmpty(),
                compositeRating = args.getFloat(COMPOSITE_RATING),
                ratingCount = args.getInt(RATING_COUNT)
            )
        )
        // The settings jump works only when the host activity implements BottomNavView; otherwise
        // the tap is just tracked.
        binding?.accountIcon?.setOnClickListener {
            viewModel.trackAccountIconClick()
            (activity as? BottomNavView)?.navigateToSettings()
        }
        binding?.spSwitchBusinessesContainer?.setOnClickListener { viewModel.switchBusinessesClicked() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled below it. The
            // inner launch runs the events collector beside the data collector, since each collect
            // suspends until cancelled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.homeHeaderFlows.collect { event ->
                        if (event == HomeHeaderFlows.SWITCH_BUSINESSES_CLICKED) {
                            startActivity(MainActivity.createIntent(requireContext()))
                        }
                    }
                }
                // The initial empty HeaderData would blank the values from the arguments.
                viewModel.homeHeaderDataFlow.collect { data -> if (data.companyName.isNotEmpty()) render(data) }
            }
        }
        // Called on each view creation, so a view rebuilt from the back stack asks for the header
        // again.
        viewModel.getHeaderData()
    }

    private fun render(data: HeaderData) {
        // Guards calls that arrive after onDestroyView, such as a data item that lands late.
        val binding = binding ?: return
        binding.businessNameText.text = data.companyName
        binding.businessAddressCityState.text = data.companyAddressCityState
        // A null count counts as 0. Example: rating 4.5 with count 12 shows the star row with both
        // numbers in the formatted text; count 0 or null hides the row, but its text is still set.
        val ratingCount = data.ratingCount ?: 0
        // With no ratings the star and its text are hidden.
        binding.spStarRatingContainer.visibility = if (ratingCount > 0) View.VISIBLE else View.GONE
        // A null rating is formatted as 0, so the string always gets a float and an int.
        binding.ratingText.text = getString(R.string.home_header_rating, data.compositeRating ?: 0f, ratingCount)
    }

    companion object {
        private const val COMPANY_NAME = "COMPANY_NAME"
        private const val COMPANY_ADDRESS_CITY_STATE = "COMPANY_ADDRESS_CITY_STATE"
        private const val COMPOSITE_RATING = "COMPOSITE_RATING"
        private const val RATING_COUNT = "RATING_COUNT"

        fun newInstance(
            companyName: String,
            companyAddressCityState: String,
            compositeRating: Float,
            ratingCount: Int
        ): HomeHeaderFragment = HomeHeaderFragment().apply {
            // Only newInstance writes these keys, under the private names onViewCreated reads
            // back.
            arguments = bundleOf(
                COMPANY_NAME to companyName,
                COMPANY_ADDRESS_CITY_STATE to companyAddressCityState,
                COMPOSITE_RATING to compositeRating,
                RATING_COUNT to ratingCount
            )
        }
    }
}
