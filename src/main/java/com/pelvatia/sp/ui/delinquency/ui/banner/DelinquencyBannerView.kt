/*
 * Shows the delinquency banner as a LinearLayout that collapses to its title or expands to its
 * body when the title is tapped. The init block injects the event handler, then wires the button
 * and title listeners that forward taps to it. render fills in visibility and the days-remaining
 * text with a tappable phone number. Only the latest height animation, kept in running, is left
 * playing.
 */
package com.pelvatia.sp.ui.delinquency.ui.banner

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.databinding.DelinquencyBannerBinding
import com.pelvatia.sp.ui.delinquency.formatDelinquencyDescriptionText
import com.pelvatia.sp.ui.delinquency.linkPhone
import javax.inject.Inject

class DelinquencyBannerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Inject
    lateinit var eventHandler: DelinquencyBannerViewEventHandler

    private val binding: DelinquencyBannerBinding = DelinquencyBannerBinding.inflate(LayoutInflater.from(context), this, true)
    val set = AnimatorSet()
    private var running: AnimatorSet? = null

    init {
        val appComponent = DaggerService.getAppComponent(context)
        appComponent.inject(this)

        binding.updatePaymentInfoButton.setOnClickListener { eventHandler.updatePaymentInfoPressed() }
        binding.title.setOnClickListener {
            val animation: ValueAnimator
            // A view taller than its title counts as expanded, so it collapses. With title 48 and
            // body 200, a 200-high view animates from 200 to 48; otherwise it animates from title
            // height to body height.
            if (height > binding.title.height) {
                binding.toggle.isSelected = false
                animation = ValueAnimator.ofInt(binding.body.height, binding.title.height).setDuration(500)

            } else {
                binding.toggle.isSelected = true
                animation = ValueAnimator.ofInt(binding.title.height, binding.body.height).setDuration(500)
            }
            animation.addUpdateListener {
                val value = it.animatedValue as Int
                // Each frame writes the view's layout height and requests layout so the parent
                // measures it again.
                layoutParams.height = value
                requestLayout()
            }

            // Cancelling first stops an earlier animation from writing heights over this one.
            running?.cancel()
            val tapSet = AnimatorSet()
            tapSet.play(animation)
            tapSet.interpolator = AccelerateDecelerateInterpolator()
            tapSet.start()
            running = tapSet
            eventHandler.bannerTapped()
        }
    }

    fun render(model: DelinquencyBannerViewModel) {
        visibility = model.visibility
        val resources = context.resources
        // A null daysRemaining is formatted as 0 days.
        val daysUntilDeactivation = formatDelinquencyDescriptionText(resources, model.daysRemaining ?: 0)
        linkPhone(daysUntilDeactivation, binding.delinquencyText, { eventHandler.phoneTapped() }, resources)
    }
}
