/*
 * Turns a text view into a tap-to-call link. On every tap it logs a help-number metric, can also
 * log a configured event name, then asks a phone provider to open the dialer with a number read
 * from a string resource attribute. The number and logging flags are read once from styled
 * attributes during construction. The provider is created only for a ComponentActivity in the
 * INITIALIZED state; otherwise it stays null unless assigned from outside, and the tap then only
 * logs.
 */
package com.norrino.pros.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.login.LoginScreenActionMetric
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.di.PhoneProvider

class ClickToCall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val numberToCall: String
    var provider: PhoneProvider.DefaultPhoneProvider? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ClickToCall)
        // The call attribute names a string resource; without it the number comes from
        // R.string.pro_help_phonenumber.
        numberToCall = context.resources.getString(
            array.getResourceId(
                R.styleable.ClickToCall_call,
                R.string.pro_help_phonenumber
            )
        )
        // The phone provider is only created while the activity is still INITIALIZED.
        (context as? ComponentActivity)?.takeIf {
            it.lifecycle.currentState == Lifecycle.State.INITIALIZED
        }?.let {
            provider = PhoneProvider.DefaultPhoneProvider(it)
        }
        // Event logging is off unless the logEvent attribute is set to true.
        val logEvent = array.getBoolean(R.styleable.ClickToCall_logEvent, false)
        val eventName = array.getString(R.styleable.ClickToCall_eventName)
        // The listener captures the numberToCall field and the logEvent and eventName locals, so
        // the typed array can be recycled at the end of init.
        setOnClickListener { view ->
            ManagerFactory.Util.getInstance().segmentAnalyticsLogger.log(
                LoginScreenActionMetric(
                    AnalyticsUserAction.HELP_NUMBER
                )
            )
            // Log the configured event name, if enabled
            if (logEvent) {
                if (!TextUtils.isEmpty(eventName)) {
                    eventName
                        .takeIf { it.isNullOrEmpty().not() }
                        ?.run {
                            ManagerFactory.Util.getInstance().eventLogger.event(this)
                        }
                }
            }
            // With no provider, the tap only logs and no dialer opens.
            provider?.startDialerActivity(numberToCall)
        }
        array.recycle()
    }
}
