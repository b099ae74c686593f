/*
 * Where a card row sits in a run of same-type rows, deciding which corners round.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2.adapter

enum class RoundType {
    ALL,
    TOP,
    BOTTOM,
    NONE
}
