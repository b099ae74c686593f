/*
 * Wraps a map from string keys to one eligibility result each.
 */
package com.obridex.androidmessaging.model

data class EligibilityMap(val eligibilityMap: Map<String, EligibilityDTO>)
