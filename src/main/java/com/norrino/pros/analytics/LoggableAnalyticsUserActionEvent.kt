/*
 * Joins the properties, screen-location and UserActionEventLogger contracts, so implementers must
 * supply every inherited member.
 */
package com.norrino.pros.analytics

interface LoggableAnalyticsUserActionEvent : LoggableAnalyticsEvent, ScreenViewEventLogger,
    UserActionEventLogger
