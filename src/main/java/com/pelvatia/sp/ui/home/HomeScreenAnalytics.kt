/*
 * Records analytics for the home screen and the photo-upload flow started from it. Each method
 * builds a screen view (sendScreen) or an event (sendEvent or sendItemTappedEvent) on the
 * ALAnalytics passed in, and most of them tag it with user and SPID properties read from the
 * AppState passed in. The object keeps no state between calls, so a caller invokes the matching
 * method when each UI moment happens. Because onLoad sends nothing, the home screen view is
 * recorded only when onHomeScreenLoadComplete is called.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.daysDelinquent
import com.pelvatia.sp.ui.delinquency.isDelinquent
import java.util.Locale

object HomeScreenAnalytics: ScreenAnalytics<AppState> {
    /**
     * Used both as the screen name and as activityLocation. It is already lowercase, so the
     * lowercase() calls below always yield "home".
     */
    private const val SCREEN_NAME = "home"
    private const val PROP_SCREEN_NAME = "name"
    private const val PROP_IS_ADVERTISER = "isAdvertiser"
    /**
     * Sent as a screen name rather than as an item description, by estimatedCallsToolTipClicked.
     */
    private const val ESTIMATED_CALLS_TOOPTIP =  "Estimated Calls Tool Tip"
    private const val VIEW_FAQ = "View FAQ"
    /**
     * These public constants are the values metricClicked maps to, and each one's text equals the
     * literal it is matched from.
     */
    const val VIEW_COLLECT_PAYMENT = "Collect Payment Tapped"
    const val VIEW_SEND_INVOICE = "Send Invoice Tapped"
    const val VIEW_SEND_QUOTE = "Send Quote Tapped"
    const val VIEW_REVIEWS = "View New Reviews"
    const val VIEW_CLAIMED_DEALS = "View New Claimed Deals"
    const val VIEW_MESSAGES = "View New Messages"
    const val VIEW_QUOTE_REQUESTS = "View New Quote Requests"
    const val VIEW_LEADS = "View New Leads"
    private const val DESC_COVID = "federal emergency funding banner"
    private const val DESC_AD_WITH_US = "advertise with us"
    private const val DESC_AD_WITH_US_DISCOUNT = "advertise with us - claim discount on advertising"
    /**
     * Shared by requestReviewClicked and raRClicked, so both send identical Item Tapped events.
     */
    private const val VIEW_RAR_SCREEN = "view request a review screen"
    private const val DESC_BUSINESS_HIGHLIGHTS_VIEW = "view business highlights screen"
    private const val DESC_PROJECT_SHOWCASE_VIEW = "view all projects in showcase screen"

    /**
     * The interface hook records nothing. The home screen view needs a review count and an
     * onboarding flag that are not in the state, so onHomeScreenLoadComplete sends it instead.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {}

    //Screen Displayed Event
    fun onHomeScreenLoadComplete(
        analytics: ALAnalytics,
        current: AppState,
        openReviewRequestCount: Int,
        shouldShowOnBoardingCard: Boolean
    ) {
        // sp may be null, and then isAdvertiser falls back to false, which turns the delinquency
        // values below into null.
        val sp = current.session.sp
        val isAdvertiser = sp?.isAdvertiser ?: false
        // Elvis binds tighter than the comparison, so this tests (daysDelinquent ?: 0) > 0. For
        // example, an advertiser 5 days delinquent sends 5, an advertiser at 0 days sends null,
        // and a non-advertiser at 5 days also sends null.
        val daysDelinquent = if (isAdvertiser && (sp?.let { it.daysDelinquent } ?: 0 > 0)) sp?.let { it.daysDelinquent } else null
        // This is a three-state value: null for non-advertisers, and otherwise the result of
        // isDelinquent(). The false fallback covers a null sp, which this branch cannot reach
        // because isAdvertiser needs a non-null sp.
        val delinquentCtaDisplayed = if (isAdvertiser) sp?.let { it.isDelinquent() } ?: false else null
        val isBmtEnabled = current.session.isBmtEnabled

        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(current)
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
                putValue(PROP_IS_ADVERTISER, isAdvertiser)
                putValue("daysDelinquent", daysDelinquent)
                putValue("delinquencyCtadisplayed", delinquentCtaDisplayed)
                putValue("leadMonetizationFeatureDisplayed", isBmtEnabled)
                putValue("openReviewCount", openReviewRequestCount)
                // This flag is sent as true on every home load, whatever the state holds.
                putValue("projectShowcaseCardDisplayed", true)
                // The key is added only when both flags are true. In every other case it is absent
                // from the event rather than sent as false.
                if (shouldShowOnBoardingCard && isAdvertiser) putValue("AdvertiserOnboardingCardShown", true)
            }
        }
    }

    fun requestReviewClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = VIEW_RAR_SCREEN,
                activityLocation = SCREEN_NAME.lowercase(Locale.getDefault())
        )
    }


    fun openReviewRequestsClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "view open review requests screen",
                activityLocation = SCREEN_NAME.lowercase(Locale.getDefault())
        )
    }

    /**
     * The screen name and the name property are the same literal. The tap methods below use that
     * literal as activityLocation to tie taps to this screen.
     */
    fun photoUploadScreenDisplayed(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { "photo upload - request access" }
            properties{
                putValue(PROP_SCREEN_NAME, "photo upload - request access")
                putUserAndSPIDProps(appState)
            }
        }
    }
    fun photoUploadIntroScreenDisplayed(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { "photo upload - informative modal" }
            properties{
                putValue(PROP_SCREEN_NAME, "photo upload - informative modal")
                putUserAndSPIDProps(appState)
            }
        }
    }
    /**
     * The "take photo or use library" sheet. photoUploadFromCamera and photoUploadFromGallery
     * report their taps against this name.
     */
    fun photoUploadBottomSheetDisplayed(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { "photo upload - take photo or use library" }
            properties{
                putValue(PROP_SCREEN_NAME, "photo upload - take photo or use library")
                putUserAndSPIDProps(appState)
            }
            }
        }
    /**
     * lowercase() with no locale gives the same "home" as the Locale.getDefault() calls elsewhere,
     * because SCREEN_NAME has no locale-sensitive letters.
     */
    fun photoUploadFabClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "view photo upload screens",
                activityLocation = SCREEN_NAME.lowercase()
        )
    }
    /**
     * This sends the same "dismiss modal" description as photoUploadIntroCancel. Only
     * activityLocation tells the two modals apart.
     */
    fun photoUploadRemindLater(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "dismiss modal",
                activityLocation = "photo upload - request access"
        )
    }
    fun photoUploadAllowAccess(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "view camera and photo access prompts"    ,
                activityLocation = "photo upload - request access"
        )
    }
    fun photoUploadIntroCancel(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "dismiss modal"    ,
                activityLocation = "photo upload - informative modal"
        )
    }
    fun photoUploadIntroOkClicked(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "view next photo upload screen",
                activityLocation = "photo upload - informative modal"
        )
    }
    fun photoUploadFromCamera(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "view device camera to take photo",
                activityLocation = "photo upload - take photo or use library"
        )
    }

    /**
     * The camera view is recorded as a screen, with its name repeated in the name property like
     * the photo-upload screens.
     */
    fun cameraInUse(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { "SP : Camera in Use" }
            properties{
                putValue(PROP_SCREEN_NAME, "SP : Camera in Use")
                putUserAndSPIDProps(appState)
            }
        }
    }
    /**
     * A plain event that carries only user and SPID properties, with nothing about the photo
     * itself.
     */
    fun photoUploaded(analytics: ALAnalytics, appState: AppState) {
        analytics.sendEvent {
            name { "Photo Uploaded" }
            properties {
                putUserAndSPIDProps(appState)
            }
        }
    }
    fun photoUploadFromGallery(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = "view photo library",
                activityLocation = "photo upload - take photo or use library"
        )
    }

    fun metricClicked(analytics: ALAnalytics, appState: AppState, metricName: String) {
        // Only the eight listed names get a description. Any other metricName is sent with an empty
        // description. Each branch maps a literal to a constant with the same text, so a matched
        // name passes through unchanged.
        var metricType = ""
        when (metricName) {
            "View New Leads" -> metricType = VIEW_LEADS
            "View New Quote Requests" -> metricType = VIEW_QUOTE_REQUESTS
            "View New Messages" -> metricType = VIEW_MESSAGES
            "View New Reviews" -> metricType = VIEW_REVIEWS
            "View New Claimed Deals" -> metricType = VIEW_CLAIMED_DEALS
            "Collect Payment Tapped" -> metricType = VIEW_COLLECT_PAYMENT
            "Send Invoice Tapped" -> metricType = VIEW_SEND_INVOICE
            "Send Quote Tapped" -> metricType = VIEW_SEND_QUOTE
        }

        // The Item Tapped event is built by hand here. The map is filled inside the builder and
        // then copied into properties, after the user and SPID props.
        analytics.sendEvent {
            val props = mapOf(

                    "description" to metricType,
                    "activityLocation" to SCREEN_NAME
            )

            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(appState)
                props.forEach {
                    putValue(it.key, it.value)
                }
            }
        }
    }
    /**
     * This has the same shape as metricClicked, but the description is always VIEW_FAQ.
     */
    fun faqClicked(analytics: ALAnalytics,appState: AppState){
        analytics.sendEvent {

            val props = mapOf(

                    "description" to VIEW_FAQ,
                    "activityLocation" to SCREEN_NAME
            )

            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(appState)
                props.forEach {
                    putValue(it.key, it.value)
                }
            }
        }
    }
    /**
     * A tap on the tool tip is recorded as a screen view named by ESTIMATED_CALLS_TOOPTIP. Unlike
     * the other sendScreen calls here, it adds no name property.
     */
    fun estimatedCallsToolTipClicked(analytics: ALAnalytics,appState: AppState){
        analytics.sendScreen {

            name { ESTIMATED_CALLS_TOOPTIP }
            properties {
                putUserAndSPIDProps(appState)
            }
        }
    }


    // advertise with us analytics
    fun advertiseWithUsButtonTapped(analytics: ALAnalytics,appState: AppState) {
        analytics.sendItemTappedEvent(
                appState = appState,
                description = DESC_AD_WITH_US,
                activityLocation = SCREEN_NAME
        )
    }

    /**
     * The success flag passed in is reported as isSuccessful on a single event name, so both
     * outcomes share one event.
     */
    fun advertiseRequestSent(analytics: ALAnalytics, appState: AppState, success: Boolean){
        analytics.sendEvent{
            name { "Advertising Request Sent" }
            properties{
                putUserAndSPIDProps(appState)
                putValue("isSuccessful", success)
            }
        }
    }

    //  Deals & simple performance category
    fun dealsClicked(analytics: ALAnalytics, appState: AppState) {
        // These positional arguments follow the same order as the named calls elsewhere: appState,
        // then description, then activityLocation.
        analytics.sendItemTappedEvent(appState, "Deals Learn More", SCREEN_NAME)
    }

    fun seePerformanceClicked(analytics: ALAnalytics, appState: AppState) {
        // The receiver and the call are split across two lines. This is still one expression:
        // analytics.sendItemTappedEvent(...).
        analytics.
        sendItemTappedEvent(appState, "tap to see more performance metrics", SCREEN_NAME)
    }

    fun viewMetricsTapped(analytics: ALAnalytics,appState: AppState) {
        analytics.sendItemTappedEvent(appState, "View Performance Metrics", SCREEN_NAME)
    }

    // ::: Analytics for request a review card :::
    fun raRClicked(analytics: ALAnalytics,appState: AppState) {

        analytics.sendItemTappedEvent(
                appState = appState,
                description = VIEW_RAR_SCREEN,
                activityLocation = SCREEN_NAME.lowercase(Locale.getDefault()))
    }

    // Delinquency related analytics
    fun delinquencyNotificationTapped(analytics: ALAnalytics,appState: AppState) {
        // Only the two fixed properties are attached here. The event is built from constants
        // alone, with no user or SPID properties.
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("description", "Delinquent CTA")
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    // BMT
    fun bmtItemClicked(analytics: ALAnalytics,appState: AppState,bmtItemName: String) {
        analytics.sendEvent {
            // The caller's bmtItemName becomes the event name itself, so each distinct name shows
            // up as a separate event rather than as a description.
            name { bmtItemName }
            properties {
                putUserAndSPIDProps(appState)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }

    // ::: Analytics for covid19 federal banner card :::
    fun covidInformation(analytics: ALAnalytics, current: AppState) {
        // This has the same layout as an Item Tapped event, but it is built directly with the user
        // props first, then the fixed description and location.
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(current)
                putValue("description", DESC_COVID)
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }


    // ::: Analytics for project showcase card :::
    fun projectShowcaseTapped(analytics: ALAnalytics,appState: AppState) {

        // A tap on the showcase card goes with the projectShowcaseCardDisplayed flag that every
        // home load sends.
        analytics.sendItemTappedEvent(
                appState =appState,
                description = DESC_PROJECT_SHOWCASE_VIEW,
                activityLocation = SCREEN_NAME.lowercase(Locale.getDefault()))
    }


    // ::: Analytics for business highlights card :::
    fun onBusinessHighlightsCardLearnMoreBtnTapped(analytics: ALAnalytics, appState: AppState) {
        // A tap on the business highlights card's learn more button is sent with a fixed
        // description and the home location.
        analytics.sendItemTappedEvent(
            appState = appState,
                description =DESC_BUSINESS_HIGHLIGHTS_VIEW,
                activityLocation = SCREEN_NAME.lowercase(Locale.getDefault())
        )
    }

    // ::: Analytics for Contact AL screen view :::
     fun contactALTapped(analytics: ALAnalytics,appState: AppState) {
        // The description text contains a typographic apostrophe, so the exact string matters for
        // anything that matches on it.
        analytics.sendItemTappedEvent(appState,"view contact angie’s list screen", SCREEN_NAME.lowercase(Locale.getDefault()))
    }


    // ::: Analytics of simple item tapped event :::
    fun onItemTapped(analytics: ALAnalytics, appState: AppState, description: String) {
        // A generic tap: the caller supplies the description, and the location is always "home".
        analytics.sendItemTappedEvent(
                appState = appState,
                description = description,
                activityLocation = SCREEN_NAME.lowercase(Locale.getDefault())
        )
    }

    // ::: Analytics for business management tools learn more button :::
    fun onBmtAdvertiseLearnMoreBtnTapped(analytics: ALAnalytics, appState: AppState) {
        // This uses the same location rule as onItemTapped, with a fixed description for the
        // business management tools learn more button.
        analytics.sendItemTappedEvent(
            appState = appState,
            description = "view learn more about business management tools screen",
            activityLocation = SCREEN_NAME.lowercase(Locale.getDefault())
        )
    }
}
