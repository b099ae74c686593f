/*
 * Loading states for the details screen; refreshData sets LOADING, then IDLE.
 */
package com.norrino.pros.insights.variation2.details

enum class LoadingState { IDLE, LOADING, NONE }
