/*
 * Builds the FAQ screen as a vertical LinearLayout. It injects its handler, then sets the toolbar
 * title, the back icon and a listener that passes back taps to the handler. On API 26 and later it
 * also justifies six subtext paragraphs with inter-word spacing.
 */
package com.pelvatia.sp.ui.faq

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenFaqBinding

import javax.inject.Inject

class FaqView constructor(
    context: Context,
    attr: AttributeSet? = null) : LinearLayout(context, attr) {

    @Inject lateinit var eventHandler: FaqViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * The two-argument inflate merges the layout's children directly into this LinearLayout, which
     * is why background and orientation are set on this view.
     */
    private val b = ScreenFaqBinding.inflate(LayoutInflater.from(context), this)

    init {
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.screen_background))
        orientation = LinearLayout.VERTICAL

        b.toolbarFaq.title = resources.getString(R.string.faq_tooblar_title)
        b.toolbarFaq.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        b.toolbarFaq.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }

        // justificationMode exists only from API 26 (O), so older devices keep the default
        // unjustified text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b.customerContactsSubtext.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            b.categoryCustomerContactsSubtext.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            b.estimatedCallsSubtext.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            b.callsAssignedSubtext.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            b.quotesRequestSubtext.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            b.claimedDealsSubtext.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
