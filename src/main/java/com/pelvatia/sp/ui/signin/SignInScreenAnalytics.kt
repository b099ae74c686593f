/*
 * Reports sign-in analytics through ALAnalytics: a screen view when the screen loads, a tap event
 * for signing in, and a success or failure event for the login result. Each method names its
 * payload with a constant, fills its properties through the sendScreen or sendEvent builder, and
 * returns nothing. The object holds no state of its own, and onLoad does not read the previous or
 * current AppState it receives.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState

object SignInScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "Sign In"
    /**
     * The description value has the same text as the screen name, but the two are separate
     * constants and can change independently.
     */
    private const val VAL_DISCRIPTION = "Sign In"

    private const val EVENT_ITEM_TAPPED = "Item Tapped"
    private const val EVENT_LOGIN_SUCCESS = "User Login Successful"
    private const val EVENT_LOGIN_FAILED = "User Login Failure"

    private const val PROP_SCREEN_NAME = "name"
    /**
     * In signInTapped this property is given SCREEN_NAME, so the tap is tied to this screen.
     */
    private const val PROP_ACTIVITY_LOCATION = "activityLocation"
    private const val PROP_DESCRIPTION = "description"
    private const val PROP_USER_ID = "userId"
    private const val PROP_SP_ID = "serviceProviderId"
    private const val PROP_EMAIL = "email"
    private const val PROP_ERROR_MESSAGE = "errorMessage"

    override fun onLoad(
            analytics: ALAnalytics,
            previous: AppState,
            current: AppState
    ) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                // The screen name is sent twice: once as the screen's name and again under the
                // "name" property.
                putValue(PROP_SCREEN_NAME, SCREEN_NAME)
            }
        }
    }

    fun signInTapped(
            analytics: ALAnalytics
    ) {
        analytics.sendEvent {
            name { EVENT_ITEM_TAPPED }
            properties {
                putValue(PROP_DESCRIPTION, VAL_DISCRIPTION)
                // Tap events send no user data, only the fixed description and the location.
                putValue(PROP_ACTIVITY_LOCATION, SCREEN_NAME)
            }
        }
    }

    fun loginSuccess(
            analytics: ALAnalytics,
            userId: Long,
            serviceProviderId: Long
    ) {
        analytics.sendEvent {
            name { EVENT_LOGIN_SUCCESS }
            properties {
                // Both ids are put as Long values, as the caller passes them.
                putValue(PROP_USER_ID, userId)
                putValue(PROP_SP_ID, serviceProviderId)
            }
        }
    }

    fun loginFailed(
            analytics: ALAnalytics,
            email: String,
            errorMessage: String
    ) {
        analytics.sendEvent {
            name { EVENT_LOGIN_FAILED }
            properties {
                // The email and error message are sent exactly as received, with no trimming or
                // masking here.
                putValue(PROP_EMAIL, email)
                putValue(PROP_ERROR_MESSAGE, errorMessage)
            }
        }
    }
}
