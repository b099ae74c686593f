package com.norrino.pros.home.reviews

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.norrino.pros.R
import com.norrino.pros.databinding.HomeSectionReviewsRatingBinding
import com.norrino.pros.utilities.kotlinextensions.viewBinding

/**
 * Home reviews card: the business's rating and how many reviews it rests on, with a button that
 * asks the host ([HomeReviewsFragmentCallback]) to request more.
 */
class HomeReviewsRatingFragment : Fragment(R.layout.home_section_reviews_rating) {

    private val binding: HomeSectionReviewsRatingBinding by viewBinding(HomeSectionReviewsRatingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val compositeRating = requireArguments().getFloat(COMPOSITE_RATING)
        val ratingCount = requireArguments().getInt(RATING_COUNT)

        binding.ratingBar.rating = compositeRating
        binding.reviewsRating.text = getString(R.string.home_reviews_rating, compositeRating)
        binding.reviewsNumbers.text = resources.getQuantityString(R.plurals.home_reviews_count, ratingCount, ratingCount)
        // The host is cast at click time, like the other home sections.
        binding.requestReviewsButton.setOnClickListener {
            (activity as HomeReviewsFragmentCallback).onRequestReviewsClicked()
        }
    }

    companion object {
        private const val COMPOSITE_RATING = "COMPOSITE_RATING"
        private const val RATING_COUNT = "RATING_COUNT"

        fun newInstance(compositeRating: Float, ratingCount: Int): HomeReviewsRatingFragment =
            HomeReviewsRatingFragment().apply {
                arguments = bundleOf(COMPOSITE_RATING to compositeRating, RATING_COUNT to ratingCount)
            }
    }
}
