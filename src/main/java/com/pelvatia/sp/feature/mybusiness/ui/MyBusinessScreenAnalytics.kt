/*
 * Reports analytics for the "my business" screen: a screen view on load carrying delinquency,
 * advertiser and lead-monetization properties taken from the session, plus item-tap, camera,
 * photo-upload and sign-out events. Each method receives the ALAnalytics instance and the current
 * AppState, builds its payload through the sendScreen or sendEvent builders and, except for item
 * taps, which are delegated, adds user and SP id properties from that state. The object keeps no
 * state; the public DESC_ strings are the descriptions callers hand to itemTapped.
 */
package com.pelvatia.sp.feature.mybusiness.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.daysDelinquent
import com.pelvatia.sp.ui.delinquency.isDelinquent

object MyBusinessScreenAnalytics : ScreenAnalytics<AppState> {

    const val SCREEN_NAME = "my business"
    private const val EVENT_SIGN_OUT_TAPPED = "Sign Out Tapped"

    const val DESC_VIEW_CUSTOMER_LIST = "view customer list screen"
    const val DESC_VIEW_ANGI_PAY_ACTIVITY_HUB = "view angi pay activity hub"
    const val DESC_VIEW_CATEGORIES = "view categories screen"
    const val DESC_VIEW_SERVICE_AREAS = "view service areas screen"
    const val DESC_VIEW_CONTACT_AL = "view contact angie’s list screen"
    const val DESC_VIEW_IMAGE_GALLERY = "view image gallery screen"
    const val DESC_COMPANY_LOGO_UPLOAD = "view company logo upload screen"
    const val DESC_VIEW_MEMBER_APP = "view member app"
    const val DESC_VIEW_VISITOR_PROFILE = "view profile - visitor profile"
    const val DESC_VIEW_PUSH_NOTIFICATIONS = "view push notifications screen"
    const val DESC_VIEW_CONTACT_PREFS = "view contact preferences screen"
    const val DESC_VIEW_ASSOCIATES = "view manage associates screen"
    const val DESC_VIEW_PAYMENT_SETTINGS = "view payment settings screen"
    const val DESC_VIEW_ACCOUNT_DETAILS = "view account details screen"
    const val DESC_VIEW_CHANGE_PASSWORD = "view change password screen"
    const val DESC_VIEW_PROFILE_DETAILS = "view profile details screen"
    const val DESC_VIEW_PROJECT_SHOWCASE = "view all projects in showcase screen"
    const val DESC_ENABLED_FINGERPRINT_LOGIN ="started enable biometric login - Fingerprint Login"
    const val DESC_DISABLED_FINGERPRINT_LOGIN = "disabled biometric login - Fingerprint Login"
    const val DESC_COVID = "federal emergency funding banner"
    const val DESC_VIEW_PERFORMANCE_METRICS = "view performance metrics"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        val sp = currentState.session.sp
        // With no SP in the session, both the advertiser and delinquency flags fall back to false.
        val isAdvertiser = sp?.isAdvertiser ?: false
        val isDelinquent = sp?.isDelinquent() ?: false
        // The day count is reported only for advertisers with a positive count; a non-advertiser 5
        // days delinquent gets null, as does any advertiser at 0 days.
        val daysDelinquent = if (sp != null && isAdvertiser && sp.daysDelinquent > 0) sp.daysDelinquent else null
        // The flag is either true or null and is never false, so a non-delinquent or
        // non-advertiser account sends null here.
        val delinquencyDisplayed = if (isAdvertiser && isDelinquent) true else null
        val isLeadMonetizationFeatureNew = currentState.session.isBmtEnabled

        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("name", SCREEN_NAME)
                putValue("daysDelinquent", daysDelinquent)
                // The key spelling is kept as written, since the reported property name must match
                // what is already sent.
                putValue("delinquencyCtadisplayed", delinquencyDisplayed)
                putValue("isAdvertiser", isAdvertiser)
                putValue("leadMonetizationFeatureDisplayed", isLeadMonetizationFeatureNew)
            }
        }
    }

    fun itemTapped(
        analytics: ALAnalytics,
        state: AppState,
        description: String
    ) {
        // The shared helper builds the tap event, with this screen's name passed as the location.
        analytics.sendItemTappedEvent(state, description, SCREEN_NAME)
    }

    fun cameraInUse( analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            // Reported as a screen view under its own name rather than SCREEN_NAME, with only the
            // user and SP properties.
            name { "SP : Camera in Use" }
            properties {
                putUserAndSPIDProps(appState)
            }
        }
    }

    fun photoUploaded(analytics: ALAnalytics, appState: AppState) {
        analytics.sendEvent {
            name { "Photo Uploaded" }
            properties {
                putUserAndSPIDProps(appState)
            }
        }
    }

    fun signOutTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { EVENT_SIGN_OUT_TAPPED }
            properties {
                putUserAndSPIDProps(state)
                // Records this screen as the place sign-out was tapped.
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }
}
