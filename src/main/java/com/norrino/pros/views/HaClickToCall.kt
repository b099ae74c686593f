/*
 * A Hilt-injected button whose tap logs a help-number action to analytics and then asks a phone
 * launcher to call a number. The number comes from its attributes. The launcher is built in the
 * constructor only when the context is a ComponentActivity that is still in the INITIALIZED
 * lifecycle state. A view created later gets no launcher unless a caller assigns provider, and
 * until then a tap only records analytics.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.utilities.di.PhoneLauncher.ActivityPhoneLauncher
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatButton::class)
@Instrumented
class HaClickToCall : Hilt_HaClickToCall {

    @Inject lateinit var analyticsInterface: AnalyticsInterface

    private val numberToCall: String
    /**
     * Public and mutable so callers can supply or replace the launcher that the click listener
     * uses.
     */
    var provider: ActivityPhoneLauncher? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HaClickToCall)
        // getResourceId gives the string resource id from numberToCall, or pro_help_phonenumber
        // when the attribute is absent; getString then resolves that id to text.
        numberToCall = context.resources.getString(
            ta.getResourceId(
                R.styleable.HaClickToCall_numberToCall,
                R.string.pro_help_phonenumber
            )
        )
        // The phone launcher is only set up while the activity is still initializing
        val activity = (context as? ComponentActivity)?.takeIf {
            it.lifecycle.currentState == Lifecycle.State.INITIALIZED
        }
        activity?.run {
            provider = ActivityPhoneLauncher(activity)
        }

        setOnClickListener { view: View? ->
            analyticsInterface.trackAction(
                screenName = AnalyticsScreenLocation.LOGIN.description,
                message = AnalyticsUserAction.HELP_NUMBER.description,
                additionalProperties = mapOf<String, Any>(
                    Pair("description", AnalyticsUserAction.HELP_NUMBER.description),
                    Pair("activityLocation", AnalyticsScreenLocation.LOGIN.description),
                    Pair("app_name", "example service app")
                )
            )
            // A null provider skips the call but leaves the analytics event above already sent.
            provider?.requestCall(
                numberToCall
            )
        }
        // Recycled only after numberToCall has been resolved, because the typed array is read
        // above.
        ta.recycle()
    }
}
