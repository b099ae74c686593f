package com.norrino.pros.leaddetails.data

/**
 * Marks the values the lead details screen renders (its adapter items).
 */
interface UiState
