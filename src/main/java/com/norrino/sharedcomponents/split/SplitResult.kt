package com.norrino.sharedcomponents.split

/**
 * @property treatment [String] The treatment value returned from Split.
 * @property config [String] The configuration for the treatment.
 */
data class SplitResult(val treatment: String, val config: String)
