/*
 * Builds and sends analytics for the Contact Info screen: one screen view on load, plus events
 * when a lead activity, the email or the call action is tapped. Each event takes user and SP ID
 * properties from the AppState it is given. The object keeps no state, so its methods can be
 * called in any order.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.AnalyticsCall
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object MessageDetailsContactInfoScreenAnalytics : ScreenAnalytics<AppState> {
    private const val EVENT_CALL_TAPPED = "Call Tapped"
    private const val EVENT_EO_ITEM_TAPPED = "EO Item Tapped"
    private const val EVENT_LEAD_TAPPED = "Lead Tapped"

    private const val SCREEN_NAME = "Contact Info"
    private const val PROP_SCREEN_NAME = "name"

    private const val PROP_LEAD_ID = "leadId"
    private const val PROP_MEMBER_ID = "memberUserId"

    /**
     * Only the current state feeds the properties; previous is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putUserAndSPIDProps(current)
            }
        }
    }

    /**
     * Picks the event by activity subtype. A DealRedeemedActivity sends "EO Item Tapped" with its
     * lead's id, a LeadAssignedActivity sends "Lead Tapped" with its activityTypeEntityId, and any
     * other subtype leaves call null so nothing is sent.
     */
    fun leadTapped(analytics: ALAnalytics, leadActivity: Activity, appState: AppState) {
        val call = if (leadActivity is DealRedeemedActivity) {
            AnalyticsCall.event {
                name { EVENT_EO_ITEM_TAPPED }

                properties {
                    putUserAndSPIDProps(appState)
                    putValue("activityLocation", SCREEN_NAME)
                    putValue("description", "Tapped on Deal in $SCREEN_NAME")
                    putValue(PROP_LEAD_ID, leadActivity.lead.id)
                }
            }
        }
        else if (leadActivity is LeadAssignedActivity) {
                    AnalyticsCall.event {
                        name { EVENT_LEAD_TAPPED }

                        properties {
                            putUserAndSPIDProps(appState)
                            putValue("activityLocation", SCREEN_NAME)
                            putValue("description", "Tapped on Quote in $SCREEN_NAME")
                            putValue(PROP_LEAD_ID, leadActivity.activityTypeEntityId)
                        }
                    }
            }
        else { null }

        call?.let { analytics.send(it) }
    }

    /**
     * Goes through the shared item-tapped helper with its own lowercase description and location
     * strings rather than SCREEN_NAME, and adds leadId only when it is non-null.
     */
    fun emailTapped(analytics: ALAnalytics, appState: AppState, leadId: Long?) {
        analytics.sendItemTappedEvent(appState, "tapped on email from contact info", "contact info") {
            putValueIfNotNull(PROP_LEAD_ID, leadId)
        }
    }

    /**
     * Each id is optional; with memberId null and leadId 5, only leadId=5 is added beside the
     * common properties.
     */
    fun callTapped(analytics: ALAnalytics, memberId: Long?, leadId: Long?, appState: AppState) {
        analytics.sendEvent {
            name { EVENT_CALL_TAPPED }

            properties {
                putUserAndSPIDProps(appState)
                putValue("activityLocation", SCREEN_NAME)
                putValueIfNotNull(PROP_MEMBER_ID, memberId)
                putValueIfNotNull(PROP_LEAD_ID, leadId)
            }
        }
    }
}
