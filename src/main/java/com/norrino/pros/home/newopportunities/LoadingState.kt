/*
 * Three phases held by NewOpportunitiesState, which starts at LOADING.
 */
package com.norrino.pros.home.newopportunities

enum class LoadingState{
    LOADING,HIDE,SUCCESS
}
