/*
 * Pairs a text and its subtitle with an integer order value.
 */
package com.norrino.pros.profile.businessdetails

data class FactOrderText(
    val order: Int,
    val text: String,
    val subTitle: String
)
