/*
 * Error kinds the business import screen can be in; NONE means no error.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

enum class Error {
    GENERIC_ERROR,
    NO_BUSINESSES_ERROR,
    ADD_REVIEWS_ERROR,
    NONE
}
