/*
 * Custom layout showing a badge image and description text. The constructor inflates the binding
 * into itself and then injects Picasso, which render uses to load the image from the model's URL.
 */
package com.pelvatia.sp.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelvatia.mobile.core.ui.util.dp2px
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.databinding.SsaBadgeBinding
import com.squareup.picasso.Picasso
import javax.inject.Inject

class SSABadgeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    @Inject lateinit var picasso: Picasso
    private val binding: SsaBadgeBinding

    val badgeImage: ImageView
    val description: TextView

    init {
        binding = SsaBadgeBinding.inflate(LayoutInflater.from(context), this, true)
        badgeImage = binding.ssaBadgeImage
        description = binding.ssaDescription
        // picasso is lateinit and only set here, so render depends on init having completed.
        DaggerService.getAppComponent(context).inject(this)
    }

    fun render(model: SSABadgeViewModel) {
        // A null or blank URL skips loading and leaves whatever image the view already had.
        if (!model.badgeImageUrl.isNullOrBlank()) {
            picasso.load(model.badgeImageUrl)
                    .resize(0, dp2px(30))
                    .into(badgeImage)
        }
        description.text = model.badgeDescription
    }
}
