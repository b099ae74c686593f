/*
 * Shows navigation state from a redux store as child views of a FrameLayout. Each state is mapped
 * to a Navigation. When its top key changes, the move is handed to a TransitionQueue built on this
 * container. changeKey then chooses between dialog and screen handling based on key types and
 * direction, edits the child views and invokes the callback once the views are settled.
 * currentTopKey is the state shared between binding and transitions. Back presses become GoBack
 * dispatches, and the store's state decides the outcome.
 */
package com.pelvatia.mobile.core.navigation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.Visibility
import android.util.AttributeSet
import android.util.Property
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition
import com.pelvatia.mobile.core.flow.UiKey
import com.pelvatia.mobile.core.flow.waitForMeasure
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.mobile.rxredux.Store
import timber.log.Timber

abstract class UiContainer<S>(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), HandlesBack, KeyChanger {

    abstract var store: Store<S, Any>
    abstract val mapping: (S) -> Navigation

    /**
     * Read once from the first mapped state when first used, then fixed for the container's
     * lifetime, so a later scope in state is not picked up.
     */
    private val scope by lazy {
        mapping(store.currentState()).scope
    }

    internal var backstackEmpty: () -> Unit = {}
    fun setOnBackstackEmpty(onBackstackEmpty: () -> Unit) {
        backstackEmpty = onBackstackEmpty
    }

    /**
     * Last key handed to the queue, which may not be on screen yet. It is null until the first
     * state, so the first emission always enqueues with a null fromKey.
     */
    private var currentTopKey: UiKey? = null
    private val transitionQueue by lazy { TransitionQueue(this) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        reduxBindToState(store, mapping) {
            // The close request is handled instead of a transition, then cleared through
            // ResetShouldCloseApp so the next emission does not fire it again.
            if (it.shouldCloseApp) {
                backstackEmpty()
                store.dispatch(ResetShouldCloseApp(scope))
            } else if (currentTopKey != it.top.key ||
                // the same key is only navigated to again when explicitly allowed
                (it.allowNavigationToSameKey && (it.lastAction is NavigateTo || it.lastAction is GoBack))
            ) {
                Keyboards.hideKeyboard(this)

                transitionQueue.enqueue(
                    toKey = it.top.key,
                    fromKey = currentTopKey,
                    direction = it.top.direction
                )
                // Updated at enqueue time, so the next state is compared with the queued target
                // rather than with the view currently shown.
                currentTopKey = it.top.key
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Always consumes back. The store's reducer decides whether to pop or to set
        // shouldCloseApp.
        store.dispatch(GoBack(scope))
        return true
    }

    override fun changeKey(toKey: UiKey, fromKey: UiKey?, direction: Direction, callback: () -> Unit) {
        val container = this
        // Dismissing a dialog
        when {
            // The topmost child is taken to be the dialog being closed, and it is removed without
            // animation. This relies on the view beneath it already being in the container.
            fromKey?.keyType == UiKey.KEY_TYPE_DIALOG && direction == Direction.BACKWARD -> {

                val dialogView = container.getChildAt(container.childCount - 1)
                container.removeView(dialogView)
                callback()
            }
            toKey.keyType == UiKey.KEY_TYPE_DIALOG && direction == Direction.FORWARD -> {
                /**
                 * Add a new dialog.
                 * If there is a from key we set the given toKey dialogs parent to the from key
                 * and add the view on top of the existing dialogs
                 *
                 * If we do not have a from key but the dialog already has a parent, all views are
                 * removed and the parent's view is added below the new dialog
                 */
                toKey as Dialog

                val newDialog = container.createView(context, toKey, container)
                // Captured before parentKey may be overwritten below, so the fromKey == null
                // branch still sees the dialog's own parent.
                val selectedTabKey = toKey.parentKey
                if (fromKey != null) {
                    toKey.parentKey = fromKey
                } else if (selectedTabKey != null) {
                    // With no fromKey, the container is rebuilt as one parent view plus the
                    // dialog. Only the direct parent is recreated.
                    container.removeAllViews()
                    container.addView(container.createView(context, selectedTabKey, container))
                }
                container.addView(newDialog)
                callback()
            }
            // Leaving a dialog for a screen, when not already handled as a backward dismissal,
            // clears the whole stack under a fade.
            fromKey is Dialog && toKey is Screen -> {
                TransitionManager.beginDelayedTransition(container, Fade(Fade.IN))
                container.removeAllViews()
                container.addView(container.createView(context, toKey, container))
                callback()
            }
            fromKey is Screen && toKey is Dialog && direction === Direction.BACKWARD -> {

                val fromView = container.getChildAt(0)
                val toView = container.createView(context, toKey, container)
                val transition = fromKey.transition
                val transitionToSet = toAndroidTransition(transition)
                // Only the outgoing screen is targeted, so the Slide or Fade plays on its removal
                // while the rebuilt views appear directly.
                transitionToSet.addTarget(fromView)

                val dialogsToCreate = mutableListOf<View>()

                var parentKey: UiKey? = toKey.parentKey

                var screenKey: UiKey? = null
                // Walks up parent keys, collecting dialog views until the first Screen is found.
                // For toKey with parents p1 (dialog) and then S (screen), this gives
                // dialogsToCreate = [p1] and screenKey = S.
                while (parentKey != null) {
                    if (parentKey is Screen) {
                        screenKey = parentKey
                        break
                    } else if (parentKey is Dialog) {
                        dialogsToCreate.add(container.createView(context, parentKey, container))
                        parentKey = parentKey.parentKey
                    }
                }

                // Must come before the add and remove calls, because the transition captures the
                // scene at this point and animates the changes that follow.
                TransitionManager.beginDelayedTransition(container, transitionToSet)

                // reattach to view hierarchy

                // new dialog
                container.addView(toView, 0)

                // all the parent dialogs
                dialogsToCreate.forEach {
                    // Each insert at index 0 pushes earlier ones up. For [from] this builds [S,
                    // p1, toView, from], and removing from leaves S at the bottom with toView on
                    // top.
                    container.addView(it, 0)
                }

                // new parent screen if there was one

                if (screenKey != null) {
                    container.addView(container.createView(context, screenKey, container), 0)
                }

                container.removeView(fromView)
                callback()
            }
            else -> {
                val toView = container.createView(context, toKey, container)

                // The remaining cases only work when toKey is a Screen, otherwise the cast throws.
                // A non-screen fromKey is passed as null.
                container.changeScreen(toKey as Screen, toView, if (fromKey is Screen) fromKey else null, direction, callback)
            }
        }
    }

    private fun changeScreen(
        toKey: Screen,
        toView: View,
        fromKey: Screen?,
        direction: Direction,
        callback: () -> Unit
    ) {
        // The bottom child is the current screen.
        val from = getChildAt(0)
        // Replacing, or having nothing to animate from, swaps the view at once without animation.
        if (isReplace(direction) || from == null) {
            removeAllViews()
            addView(toView)
            callback()
        } else {
            addView(toView)
            // Going back plays the leaving screen's own transition, so the reverse move mirrors
            // how that screen arrived.
            val transition = if (isBackward(direction)) fromKey!!.transition else toKey.transition
            // Slide distances come from view width and height, which are zero until measured.
            waitForMeasure(toView) { view, _, _ ->
                runAnimation(from, view, direction, transition) {
                    // The old view stays until the animation ends, and only then is the transition
                    // reported complete.
                    removeView(from)
                    callback()
                }
            }
        }
    }

    private fun createView(
        context: Context,
        key: UiKey,
        container: ViewGroup
    ): View {

        Timber.d("creating view for ${key.javaClass.name}")
        println("creating view for ${key.javaClass.name}")
        // A null view from the key aborts with an exception instead of adding nothing.
        val view: View = key.view(context, null) ?: throw NullPointerException("No view " + container.javaClass.name + " found in hierarchy.")

        if (key is Screen) {
            // Screens get an opaque background so a screen sliding over another hides it. Dialogs
            // keep their own background.
            view.setBackgroundColor(Color.WHITE)
        }
        return view
    }

    private fun isReplace(phase: Direction): Boolean {
        return phase == Direction.REPLACE
    }

    private fun isBackward(phase: Direction): Boolean {
        return phase == Direction.BACKWARD
    }

    private fun runAnimation(
        from: View,
        to: View,
        direction: Direction,
        transition: Transition,
        callback: () -> Unit
    ) {
        val segue = createSegue(from, to, direction, transition)
        segue.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Completion is tied to the animator's end event, which drives the removal and
                // callback in changeScreen.
                callback()
            }
        })
        segue.start()
    }

    private fun createSegue(
        from: View,
        to: View,
        direction: Direction,
        transition: Transition
    ): Animator {

        val animation = AnimatorSet()
        if (transition.isFade) {
            // The incoming view starts invisible and fades in over 200 ms on top. The outgoing
            // view is not animated.
            to.alpha = 0f
            val fadeIn = ObjectAnimator.ofFloat(to, View.ALPHA, 1f)
                .setDuration(200)
            animation.play(fadeIn)
        } else {
            val isHorizontallyDominant: Boolean = transition.isEastWest
            val isReverseDirection = isBackward(direction)
            val isVertical: Boolean = transition.isNorthSouth
            val fromDirection: Int
            val toDirection: Int
            val translationProperty: Property<View, Float>
            if (isHorizontallyDominant) {
                // Forward east-west with width 1080: from moves 0 to -1080 and to moves 1080 to 0.
                // Backward flips both signs, so from goes to +1080 and to comes from -1080.
                fromDirection = from.width.let { if (isReverseDirection) it else -it }
                toDirection = if (isReverseDirection) -to.width else to.width
                translationProperty = View.TRANSLATION_X
            } else if (isVertical) {
                fromDirection = from.height.let { if (isReverseDirection) it else -it }
                toDirection = if (isReverseDirection) -to.height else to.height
                translationProperty = View.TRANSLATION_Y
            } else {
                // Transitions that are neither fade, east-west nor north-south cannot be turned
                // into a segue.
                throw IllegalStateException(
                    String.format(
                        "Add new %s to %s",
                        Transition::class.java.simpleName,
                        this@UiContainer::class.java.simpleName
                    )
                )
            }

            val fromAnimation =
                ObjectAnimator.ofFloat(from, translationProperty, fromDirection.toFloat())
            val toAnimation =
                ObjectAnimator.ofFloat(to, translationProperty, toDirection.toFloat(), 0F)

            // Both animators are played without ordering, so they run together.
            animation.play(fromAnimation)
            animation.play(toAnimation)
        }

        return animation
    }

    private fun toAndroidTransition(transition: Transition): android.transition.Visibility =
        when (transition) {
            Transition.NORTH_SOUTH -> Slide(Gravity.BOTTOM)
            Transition.EAST_WEST -> Slide(Gravity.RIGHT)
            Transition.FADE -> Fade()
            // A zero-duration fade still runs through TransitionManager but applies the change
            // instantly.
            Transition.NONE -> Fade().apply { duration = 0 }
        }


}
