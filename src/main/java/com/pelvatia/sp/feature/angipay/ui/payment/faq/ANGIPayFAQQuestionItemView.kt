/*
 * Shows one step of an image-list FAQ answer: it inflates its own layout into this LinearLayout,
 * and setData fills in the title and body and looks up the step's drawable by its resource name.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.faq

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelvatia.sp.databinding.ItemAngiPayFaqQuestionImageItemBinding

class ANGIPayFAQQuestionItemView(context : Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs){

    private val  binding =
        ItemAngiPayFaqQuestionImageItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val image =  binding.angiPayItemFaqQuestionItemImage
    private val title  = binding.angiPayItemFaqQuestionItemTitle
    private val body  = binding.angiPayItemFaqQuestionItemBody

    fun setData(data: ANGIPayFAQQuestionItem) {
        var itemImage: Drawable? = null
        try {
            // An unknown name resolves to id 0, which makes getDrawable throw. The catch then
            // leaves itemImage null, so the image view is cleared rather than showing a drawable
            // from earlier data.
            itemImage = context.resources.getIdentifier(data.imageDrawable, "drawable", context.packageName)
                .let {
                    context.getDrawable(it)
                }
        } catch (_: Exception) {}

        title.text = data.title
        body.text = data.body

        image.setImageDrawable(itemImage)
    }
}
