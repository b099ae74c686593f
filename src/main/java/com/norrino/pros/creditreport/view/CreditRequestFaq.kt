/*
 * Custom LinearLayout that inflates its own layout, underlines the learn-more link and, while it
 * is being constructed, fills an accordion from a bundled JSON asset. Gson decodes the asset,
 * which is read through the injected resource provider, into screen data. Its title and body
 * become the accordion header and items, and hosts supply the link action through the listener
 * setter.
 */
package com.norrino.pros.creditreport.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belnomex.ui.components.accordion.AccordionDataObject
import com.google.gson.Gson
import com.norrino.pros.creditreport.state.SimpleScreenData
import com.norrino.pros.creditreport.state.toAccordionContentList
import com.norrino.pros.databinding.CreditRequestFaqViewBinding
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject

@AndroidEntryPoint(LinearLayout::class)
class CreditRequestFaq(
    context: Context,
    attrs: AttributeSet?
) : Hilt_CreditRequestFaq(context, attrs) {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Declared above the init block because property initialisers run in declaration order, and
     * init needs these inflated views.
     */
    private val binding: CreditRequestFaqViewBinding =
        CreditRequestFaqViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        binding.learnMoreLeadCredits.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // Runs after Hilt's generated base constructor has injected resourceProvider, which
        // loadFaqs reads.
        loadFaqs()
    }

    fun setLearnMoreClickListener(onClick: () -> Unit) {
        binding.learnMoreLeadCredits.setOnClickListener { onClick() }
    }

    fun loadFaqs() {
        val reader = BufferedReader(
            InputStreamReader(
                resourceProvider.openAsset("credit_request_faq.json"),
                Charsets.UTF_8
            ),
            8192
        )
        // use closes the reader, and with it the asset stream, even when parsing throws.
        val faqData = reader.use {
            Gson().fromJson(
                it,
                SimpleScreenData::class.java
            )
        }
        val accordionItems =
            AccordionDataObject(faqData.getTitleValue(), faqData.getBodyValue().toAccordionContentList())
        binding.accordionView.bindData(accordionItems)
    }
}
