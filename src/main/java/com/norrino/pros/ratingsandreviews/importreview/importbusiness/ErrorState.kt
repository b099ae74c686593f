/*
 * Pairs an error with the string resource ids to show for it; by default it describes no error
 * with the generic title, subtitle and close-button text.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

import com.norrino.pros.R

data class ErrorState(
    val error: Error = Error.NONE,
    val title: Int = R.string.import_google_reviews_generic_error_title,
    val subtitle: Int = R.string.import_google_reviews_generic_error_sub_title,
    val buttonText: Int = R.string.import_google_reviews_choose_business_close
)
