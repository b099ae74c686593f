/*
 * Custom ConstraintLayout that lays out a progress bar with a goal marker and a user-value marker
 * along a min-to-max range, seeded from XML attributes. Every property change runs refresh and
 * then updateConstraints, which turns goal and user value into range fractions, configures the
 * bar, moves two guidelines and rebuilds label constraints. A global layout listener then checks
 * whether the user value text wraps. If it does, the shared changeConstraint flag triggers one
 * more pass that moves that label beside the star icon. handleEvent reveals the labels as the
 * bar's event flow reports phases, or all of them appear at once when animation is off.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.view.isVisible
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.MultiphaseProgressBarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 1. Set `mppAnimate` to false for animation to be skipped.
 * 2. Set `mppGoal`, `mppGoalName`, `mppGoalText`, `mppUserValue`,
 *     Set `mppUserValueText`, `mppMax`, `mppMaxText`, `mppMin`, `mppMinText`
 * 3. Set `multiphaseProgressBarType` to MultiphaseProgressBarState
 * 4. The labels fade in as the progress bar emits its events.
 *  You may also listen to events by observing the `event` variable
 */
@Instrumented
@AndroidEntryPoint(ConstraintLayout::class)
class MultiphaseProgressBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_MultiphaseProgressBarComponent(
    ContextThemeWrapper(context, null),
    attrs
) {
    /**
     * The init block reads this to start collecting events, so it has to be injected before that
     * block runs, or the lateinit access throws.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope
    /**
     * Inflated with this view as parent and attached at once, so the guidelines and labels that
     * updateConstraints looks up by id exist before init sets any property.
     */
    val binding: MultiphaseProgressBarBinding = MultiphaseProgressBarBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )
    /**
     * Like every property below, its setter stores the value and calls refresh. Each assignment
     * therefore redoes the whole layout pass, and init repeats that work once per attribute it
     * reads.
     */
    var goal: Float = 1f
        set(value) {
            field = value
            refresh()
        }
    var goalName: String = ""
        set(value) {
            field = value
            refresh()
        }
    var goalText: String = ""
        set(value) {
            field = value
            refresh()
        }
    /**
     * With the defaults (min 0, max 8), userValue 6.5 sits at 6.5 / 8 = 0.8125 of the width and
     * goal 1 sits at 0.125.
     */
    var userValue: Float = 6.5f
        set(value) {
            field = value
            refresh()
        }
    var userValueText: String = ""
        set(value) {
            field = value
            // Clearing the flag makes the next layout measure the new text again, since a
            // different string may wrap differently.
            changeConstraint = null
            refresh()
        }
    var max: Float = 8f
        set(value) {
            field = value
            refresh()
        }
    var maxText: String = ""
        set(value) {
            field = value
            refresh()
        }
    var min: Float = 0f
        set(value) {
            field = value
            refresh()
        }
    var minText: String = ""
        set(value) {
            field = value
            refresh()
        }
    var state: MultiphaseProgressBarState = MultiphaseProgressBarState.POSITIVE
        set(value) {
            field = value
            refresh()
        }
    /**
     * Read only from mppAnimate. When false, updateConstraints shows every label directly instead
     * of leaving them to handleEvent.
     */
    private var showWithAnimation: Boolean = true
    /**
     * Null means the user value text has not been measured since it last changed. True means it
     * wrapped onto more than one line, and false means it fit on one.
     */
    private var changeConstraint: Boolean? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.MultiphaseProgressBarComponent
        )
        showWithAnimation = a.getBoolean(
            R.styleable.MultiphaseProgressBarComponent_mppAnimate,
            true
        )
        goal = a.getFloat(R.styleable.MultiphaseProgressBarComponent_mppGoal, 1f)
        goalName = a.getString(R.styleable.MultiphaseProgressBarComponent_mppGoalName).orEmpty()
        goalText = a.getString(R.styleable.MultiphaseProgressBarComponent_mppGoalText).orEmpty()
        userValue = a.getFloat(R.styleable.MultiphaseProgressBarComponent_mppUserValue, 6.5f)
        userValueText = a.getString(R.styleable.MultiphaseProgressBarComponent_mppUserValueText).orEmpty()
        max = a.getFloat(R.styleable.MultiphaseProgressBarComponent_mppMax, 8f)
        maxText = a.getString(R.styleable.MultiphaseProgressBarComponent_mppMaxText).orEmpty()
        min = a.getFloat(R.styleable.MultiphaseProgressBarComponent_mppMin, 0f)
        minText = a.getString(R.styleable.MultiphaseProgressBarComponent_mppMinText).orEmpty()
        // The attribute is an index into the enum's declaration order: 0 or absent gives POSITIVE,
        // 1 gives NEGATIVE, and any other index throws.
        state = MultiphaseProgressBarState.values()[a.getInt(
            R.styleable.MultiphaseProgressBarComponent_multiphaseProgressBarType,
            0
        )]
        updateConstraints()
        a.recycle()
        // distinctUntilChanged drops an event equal to the one before it, so a phase reported
        // twice in a row reaches handleEvent once.
        binding.multiphaseProgressBar.event.distinctUntilChanged().onEach {
            handleEvent(it)
        }.launchIn(coroutineScope)
    }

    private fun updateConstraints() {
        val goalPercent =
                       (goal - min) /
                       (max - min)
        // Values past max are capped at 1f, so userValue 10 on a 0..8 range gives 1 rather than
        // 1.25. That cap is what the >= 1 checks below use to detect the end of the bar.
        val userValuePercent =
                       if (((userValue - min) /
                       (max - min)) >= 1) 1f
                       else (userValue - min) /
                       (max - min)
        with(binding) {
            multiphaseProgressBar.configure(
                goal = this@MultiphaseProgressBarComponent.goal,
                userValue = this@MultiphaseProgressBarComponent.userValue,
                max = this@MultiphaseProgressBarComponent.max,
                min = this@MultiphaseProgressBarComponent.min,
                userLocation = userValuePercent,
                goalLocation = goalPercent,
                state = state,
                showWithAnimation = showWithAnimation
            )
            multiphaseProgressBar.animateProgress()
            goalGuide.setGuidelinePercent(goalPercent)
            userValueGuide.setGuidelinePercent(userValuePercent)
            // The set starts as a copy of the current constraints, so only the connections cleared
            // and reconnected below change.
            val constraintSet = ConstraintSet()
            constraintSet.clone(root)
            constraintSet.apply {
                // Labels flip to the other side of their bar when it reaches the end
                clear(R.id.userValueBar, END)
                // Both sides are cleared first so that a connection left on the other side by a
                // previous pass does not keep pulling the view.
                clear(R.id.userValueBar, START)
                // At 1 or above, the bar's end meets the guideline's start, putting the bar left
                // of the guide. Below that, the bar starts at the guideline's end.
                connect(
                    R.id.userValueBar,
                    if (userValuePercent >= 1) END else START,
                    R.id.userValueGuide,
                    if (userValuePercent >= 1) START else END,
                )
                clear(R.id.userValue, END)
                clear(R.id.userValue, START)
                connect(
                    R.id.userValue,
                    if (userValuePercent >= 1) END else START,
                    R.id.userValueBar,
                    if (userValuePercent >= 1) START else END,
                    resources.getDimensionPixelSize(
                        R.dimen.margin_base_half
                    )
                )

                // Below the end, the label's end is also tied to the container, holding it between
                // the bar and the container edge. This happens only while the flag is unset.
                if (!(userValuePercent >= 1) && changeConstraint == null) {
                    connect(
                        R.id.userValue,
                        END,
                        R.id.container,
                        END,
                        resources.getDimensionPixelSize(
                            R.dimen.margin_base_half
                        )
                    )
                }
                // Goal labels are repositioned only when a goal name is set. Above 0.7 of the
                // range they go left of the goal bar, otherwise right; for example, 0.125 puts
                // them on the right.
                if (goalName.isNotBlank()) {
                    clear(R.id.goal, END)
                    clear(R.id.goal, START)
                    connect(
                        R.id.goal,
                        if (goalPercent > .7) END else START,
                        R.id.goalBar,
                        if (goalPercent > .7) START else END,
                        resources.getDimensionPixelSize(
                            R.dimen.margin_base_half
                        )
                    )
                    // Inside these scopes, goal resolves to the binding's goal label view, not the
                    // Float property.
                    goal.text = goalName
                    clear(R.id.goalValue, END)
                    clear(R.id.goalValue, START)
                    connect(
                        R.id.goalValue,
                        if (goalPercent > .7) END else START,
                        R.id.goalBar,
                        if (goalPercent > .7) START else END,
                        resources.getDimensionPixelSize(
                            R.dimen.margin_base_half
                        )
                    )
                }
                // The first apply commits the layout built so far. The wrapped case below edits
                // the same set and applies it again.
                applyTo(root)
                // When the text wrapped, the label takes match-constraint width and sits left of
                // the star icon, which in turn sits left of the user value bar.
                if (changeConstraint == true) {
                    constrainWidth(R.id.userValue, 0)
                    clear(R.id.userValue, END)
                    clear(R.id.userValue, START)
                    connect(
                        R.id.userValue,
                        END,
                        R.id.starIcon,
                        START,
                        resources.getDimensionPixelSize(
                            R.dimen.margin_base_half
                        )
                    )
                    clear(R.id.starIcon, START)
                    clear(R.id.starIcon, END)
                    connect(
                        R.id.starIcon,
                        END,
                        R.id.userValueBar,
                        START,
                        resources.getDimensionPixelSize(
                            R.dimen.margin_base_half
                        )
                    )
                    applyTo(root)
                }
            }
            // Once laid out, check whether the user value text wraps and relayout if needed
            root.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A listener is added on every update, removed after the next layout, and acts
                    // only while measurement is pending. Setting changeConstraint before recursing
                    // stops further passes.
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (changeConstraint == null) {
                        changeConstraint =
                            userValue.lineCount > 1
                        updateConstraints()
                        invalidate()
                    }
                }
            })
            // Texts are set after the listener is registered but before the next layout, so the
            // measurement sees the current userValueText.
            userValue.text = userValueText
            goalValue.text = goalText
            max.text = maxText
            min.text = minText
            if (!showWithAnimation) {
                showAllViews()
            }
        }
    }

    /**
     * Used by every setter. invalidate requests a redraw once the constraints have been applied.
     */
    fun refresh() {
        updateConstraints()
        invalidate()
    }

    // Hides the view instantly, then fades it back in
    fun fadeOut(view: View) = view
        .animate()
        .alpha(0f)
        .setDuration(0)
        .withEndAction {
            // Visibility flips only after alpha is already 0, so the view appears fully
            // transparent and rises to full opacity over 350 ms.
            view.visibility = View.VISIBLE
            view.animate().alpha(1f)
                .setDuration(350)
        }

    /**
     * Reveals every label without fading. The star icon is shown only in the POSITIVE state and is
     * removed from layout otherwise.
     */
    fun showAllViews() {
        with(binding) {
            goalValue.visibility = View.VISIBLE
            goal.visibility = View.VISIBLE
            goalBar.visibility = View.VISIBLE
            userValue.visibility = View.VISIBLE
            userValueBar.visibility = View.VISIBLE
            userValueYou.visibility = View.VISIBLE
            max.visibility = View.VISIBLE
            min.visibility = View.VISIBLE
            starIcon.visibility = if (state == MultiphaseProgressBarState.POSITIVE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Each event reveals one group of views. The visibility checks skip a group that is already
     * shown, so a later repeat of the event does not replay its fade.
     */
    fun handleEvent(eventType: EventType) {
        with(binding) {
            when (eventType) {
                EventType.BENCHMARK -> {
                    if (goalValue.isVisible) {
                        return
                    }
                    fadeOut(goalValue)
                    fadeOut(goal)
                    fadeOut(goalBar)
                }
                EventType.USER_TIME -> {
                    if (userValue.isVisible) {
                        return
                    }
                    fadeOut(userValue)
                    fadeOut(userValueBar)
                    fadeOut(userValueYou)
                    if (state == MultiphaseProgressBarState.POSITIVE) {
                        fadeOut(starIcon)
                    }
                }
                // Max and min are checked separately, so whichever label is still hidden gets
                // faded in.
                EventType.FINISH -> {
                    if (!max.isVisible) {
                        fadeOut(max)
                    }
                    if (!min.isVisible) {
                        fadeOut(min)
                    }
                }
            }
        }
    }
}
