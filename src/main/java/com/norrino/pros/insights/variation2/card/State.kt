/*
 * Lists the three states a card can show: loading, idle, collapsed.
 */
package com.norrino.pros.insights.variation2.card

enum class State { LOADING, IDLE, COLLAPSE }
