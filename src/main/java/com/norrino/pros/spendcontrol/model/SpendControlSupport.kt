package com.norrino.pros.spendcontrol.model

/**
 * Carries no state.
 */
object SpendControlSupport
