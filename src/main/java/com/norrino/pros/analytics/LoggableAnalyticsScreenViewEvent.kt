/*
 * Screen-view event contract that combines properties with a screen location and adds no members.
 */
package com.norrino.pros.analytics

interface LoggableAnalyticsScreenViewEvent : LoggableAnalyticsEvent, ScreenViewEventLogger
