/*
 * Enumerates the three kinds a lead activity can take.
 */
package com.norrino.pros.data

enum class LeadActivityType {
    NOTE,
    MESSAGE,
    OTHER,
}
