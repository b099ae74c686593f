/*
 * Shows a recommendation card whose text, icon and close button are held in fields and pushed into
 * the views by updateContent. Each public setter stores a value, then calls refresh so the views
 * match. Closing the card or marking it successful fades the content out and a message in. After a
 * pause the whole card slides off to the left, then the close-animation listener is called with
 * false for close or true for success. resetState cancels these animations and restores the
 * resting look.
 */
package com.norrino.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.CardRecommendedActionBinding
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener
import com.norrino.pros.utilities.kotlinextensions.setVisibilityByCondition

@Instrumented
class RecommendationCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeWrapper(context, null), attributeSet, defStyleAttr) {
    companion object {
        enum class RecommendationCardState(value: Int) {
            SUCCESS(0),
            CLOSED(1),
            CONTENT(2),
            INTERSTITIAL(3);
        }
    }

    private val binding = CardRecommendedActionBinding.inflate(LayoutInflater.from(this.context), this, true)

    private var title = ""

    private var subtitle = ""

    private var closeShown = false

    /**
     * Receives true after the success animation ends and false after the close animation ends.
     */
    private var closeAnimationListener: (Boolean) -> Unit = { }

    private var closedMessage = ""

    private var successMessage = ""

    /**
     * -1 marks "no icon set"; in that case the icon view keeps whatever image it already had.
     */
    private var iconRes: Int = -1

    private var onClickAction: () -> Unit = { }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RecommendationCard, 0, 0)
        title = typedArray.getString(R.styleable.RecommendationCard_recommendationTitle).orEmpty()
        subtitle = typedArray.getString(R.styleable.RecommendationCard_recommendationSubtitle).orEmpty()
        closedMessage = typedArray.getString(R.styleable.RecommendationCard_recommendationClosedMessage).orEmpty()
        successMessage = typedArray.getString(R.styleable.RecommendationCard_recommendationSuccessMessage).orEmpty()
        closeShown = typedArray.getBoolean(R.styleable.RecommendationCard_closeShown, false)
        iconRes = typedArray.getResourceId(R.styleable.RecommendationCard_recommendationIcon, -1)
        // Applies the XML values before the typed array is recycled. The fields, not the
        // attributes, are what refresh reads later.
        updateContent()
        typedArray.recycle()
    }

    fun refresh() {
        updateContent()
        invalidate()
    }

    private fun updateContent() {
        with(binding) {
            closeButton.setVisibilityByCondition(closeShown)
            if (iconRes != -1) {
                icon.setImageResource(iconRes)
            }
            // The subtitle view is hidden whenever the subtitle string is empty, which is also the
            // result when the XML attribute is absent.
            this.subtitle.isVisible = this@RecommendationCard.subtitle.isNotEmpty()
            title.text = this@RecommendationCard.title
            this.subtitle.text = this@RecommendationCard.subtitle
            closedMessage.text = this@RecommendationCard.closedMessage
            successMessage.text = this@RecommendationCard.successMessage
            // Listeners are re-bound on every refresh, replacing the previous ones on the same
            // views.
            bindClickListeners()
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            // Close sequence: the content and close button fade out over 200 ms while the closed
            // message fades in.
            closeButton.setOnClickListener {
                contentView.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .start()
                closeButton.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .start()
                closedView.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .withEndAction {
                        // After a 1500 ms delay the card tilts 3 degrees and slides left by its
                        // own width over 500 ms. With a width of 1080, it ends at translationX
                        // -1080, fully off-screen. About 2200 ms after the tap, the listener
                        // receives false.
                        root.animate()
                            .rotationBy(-3f)
                            .translationX(-width.toFloat())
                            .setDuration(500)
                            .setStartDelay(1500)
                            .withEndAction {
                                closeAnimationListener(false)
                            }.start()
                    }.start()
            }
            contentView.setOnSafeClickListener {
                onClickAction()
            }
        }
    }

    /**
     * Kept so resetState can cancel the success sequence, including the delayed slide started from
     * the end action.
     */
    private var successAnimator: ViewPropertyAnimator? = null
    private var rootAnimator: ViewPropertyAnimator? = null

    /**
     * Puts alpha, translation and rotation back to the resting values, so a card that slid away
     * can be shown again.
     */
    fun resetState() {
        successAnimator?.cancel()
        rootAnimator?.cancel()
        successAnimator = null
        rootAnimator = null
        with(binding) {
            contentView.animate().cancel()
            closeButton.animate().cancel()
            contentView.alpha = 1f
            closeButton.alpha = 1f
            successView.alpha = 0f
            closedView.alpha = 0f
            root.translationX = 0f
            root.rotation = 0f
        }
    }

    fun setExtraInfo(
        view: View?,
        rootTopMargin: Int? = null
    ) {
        with(binding.extraInfo) {
            // A null view hides the container and removes its children. A non-null view is added
            // next to any children already present.
            isVisible = view != null
            if (view != null) {
                addView(view)
                // The cast expects the container to have ConstraintLayout layout params; other
                // params would throw here.
                val params = layoutParams as LayoutParams
                // The top margin changes only when a value is passed. Reassigning layoutParams
                // makes the new margin take effect.
                rootTopMargin?.let {
                    params.topMargin = rootTopMargin
                }
                layoutParams = params
            } else {
                binding.extraInfo.removeAllViews()
            }
        }
    }

    fun setButtonOnClickListener(onClick: () -> Unit) {
        binding.reviewsButton.setOnClickListener { onClick() }
    }

    fun setButtonText(text: String){
        binding.reviewsButton.text = text
    }

    fun setButtonVisibility(isVisible: Boolean) {
        binding.reviewsButton.isVisible = isVisible
    }

    /**
     * Only the latest listener is kept; it runs once the slide-out animation finishes.
     */
    fun setCloseAnimationListener(animationListener: (Boolean) -> Unit) {
        closeAnimationListener = animationListener
    }

    fun setCloseShown(showClose: Boolean) {
        closeShown = showClose
        refresh()
    }

    fun setClosedMessage(closedMessage: String) {
        this.closedMessage = closedMessage
        refresh()
    }

    fun setIcon(@DrawableRes resource: Int) {
        iconRes = resource
        refresh()
    }

    /**
     * Stored in a field read at tap time, so no refresh is needed.
     */
    fun setOnclickListener(onClick: () -> Unit) {
        onClickAction = onClick
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
        refresh()
    }

    fun setSuccessMessage(successMessage: String) {
        this.successMessage = successMessage
        refresh()
    }

    /**
     * True runs the success animation; false resets the card immediately, cancelling any running
     * animations.
     */
    fun setSuccessState(success: Boolean) {
        if (success) {
            with(binding) {
                contentView.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .start()
                closeButton.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .start()
                successAnimator = successView.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .withEndAction {
                        // Same slide-out as the close path (1500 ms delay, 500 ms slide by the
                        // card's width), but it reports true. The animator is stored so a reset
                        // during the delay can cancel it.
                        rootAnimator = root.animate()
                            .rotationBy(-3f)
                            .translationX(-width.toFloat())
                            .setDuration(500)
                            .setStartDelay(1500)
                            .withEndAction {
                                closeAnimationListener(true)
                            }.apply {
                                start()
                            }
                    }
                successAnimator?.start()
            }
        } else {
            resetState()
        }
    }

    fun setTitle(title: String) {
        this.title = title
        refresh()
    }
}
