/*
 * Yields true when any of the three loading flags is true.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

private suspend fun Boolean.combineIsLoading(other: Boolean, another: Boolean) = this || other || another
