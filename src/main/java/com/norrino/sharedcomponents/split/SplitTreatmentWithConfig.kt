/*
 * Pairs a parsed SplitTreatment with its raw config string.
 */
package com.norrino.sharedcomponents.split

data class SplitTreatmentWithConfig(val splitTreatment: SplitTreatment, val config: String)
