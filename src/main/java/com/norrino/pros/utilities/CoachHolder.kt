/*
 * Describes one coach mark to be shown: which CoachMark it is, its layout and layout params, the
 * punchouts for the overlay, its delays, event strings and callbacks. Instances can only be made
 * through the nested Builder. Each Builder setter fills one field of a single instance and returns
 * the builder, so calls can be chained. From outside, the properties are read-only except action.
 * Holders compare by priority, so a list of them can be sorted.
 */
package com.norrino.pros.utilities

import android.view.View
import android.view.ViewGroup
import com.norrino.views.Punchout

class CoachHolder private constructor() : Comparable<CoachHolder> {
    var type: CoachMark? = null
        private set
    var nextEvent: String? = null
        private set
    var gotItEvent: String? = null
        private set
    var dontShowAgainEvent: String? = null
        private set
    /**
     * Holders whose priority is never set keep 1 and compare equal to each other.
     */
    var priority = 1
        private set
    var prerequisite: (() -> Boolean)? = null
        private set
    var delay: Long = 0
        private set
    var layout = 0
        private set
    var layoutParams: ViewGroup.LayoutParams? = null
        private set
    /**
     * Holds a supplier for the layout params, as opposed to the fixed layoutParams value. The
     * Builder lets only one of the two be non-null.
     */
    var layoutParamsMethod: (() -> ViewGroup.LayoutParams?)? = null
        private set
    /**
     * Always yields a list, even when set from a supplier of a single Punchout.
     */
    var punchoutCreator: (() -> List<Punchout>)? = null
        private set
    var onDismiss: (() -> Unit)? = null
        private set
    var onNext: (() -> Unit)? = null
        private set
    var delayAfterDismiss: Long = 0
        private set
    var forceDontShowAgain = false
        private set
    var onCoachMarkLayoutCreated: ((View) -> Unit)? = null
        private set
    var pageName: String? = null
        private set
    /**
     * Unlike the other properties, this has a public setter and no Builder method, so it can only
     * be assigned on a built holder.
     */
    var action: (() -> Unit)? = null

    /**
     * Ascending order by priority. For example, a holder with priority 0 sorts before one left at
     * the default 1.
     */
    override operator fun compareTo(other: CoachHolder): Int {
        return priority.compareTo(other.priority)
    }

    class Builder {
        /**
         * Created once per Builder. build returns this same object on every call, so any setter
         * called after build still changes the holder already returned.
         */
        private var coachHolder = CoachHolder()
        fun setType(value: CoachMark): Builder {
            coachHolder.type = value
            return this
        }

        fun setPriority(value: Int): Builder {
            coachHolder.priority = value
            return this
        }

        fun setPrerequisite(value: (() -> Boolean)?): Builder {
            coachHolder.prerequisite = value
            return this
        }

        fun setDelayBeforeShow(value: Long): Builder {
            coachHolder.delay = value
            return this
        }

        fun setLayout(value: Int): Builder {
            coachHolder.layout = value
            return this
        }

        fun setLayoutParams(value: ViewGroup.LayoutParams?): Builder {
            // Throws only if a non-null supplier was already stored. An earlier call of the
            // supplier overload with null does not block this call.
            if (coachHolder.layoutParamsMethod != null) throw Exception("You cannot set both layoutParams and layoutParamsMethod.")
            coachHolder.layoutParams = value
            return this
        }

        @Throws(Exception::class)
        fun setLayoutParams(value: (() -> ViewGroup.LayoutParams?)?): Builder {
            // Mirror of the check in the value overload. Passing a null value earlier leaves
            // layoutParams null, so this overload may still be used.
            if (coachHolder.layoutParams != null) throw Exception("You cannot set both layoutParams and layoutParamsMethod.")
            coachHolder.layoutParamsMethod = value
            return this
        }

        fun setPunchoutCreator(value: (() -> Punchout?)?): Builder {
            // Wraps the single-Punchout supplier into a list supplier. If value is null, or it
            // returns null, the list holds one default Punchout(), so the stored creator is never
            // null after this call.
            coachHolder.punchoutCreator = {
                (value?.invoke() ?: Punchout()).let { listOf(it) }
            }
            return this
        }

        fun setPunchoutsCreator(value: (() -> List<Punchout>)?): Builder {
            coachHolder.punchoutCreator = value
            return this
        }

        fun setOnDismiss(value: (() -> Unit)?): Builder {
            coachHolder.onDismiss = value
            return this
        }

        fun setOnNext(value: (() -> Unit)?): Builder {
            coachHolder.onNext = value
            return this
        }

        fun setDelayAfterDismiss(value: Long): Builder {
            coachHolder.delayAfterDismiss = value
            return this
        }

        fun setNextEvent(value: String?): Builder {
            coachHolder.nextEvent = value
            return this
        }

        fun setGotItEvent(value: String?): Builder {
            coachHolder.gotItEvent = value
            return this
        }

        fun setDontShowAgainEvent(value: String?): Builder {
            coachHolder.dontShowAgainEvent = value
            return this
        }

        fun setForceDontShowAgain(value: Boolean): Builder {
            coachHolder.forceDontShowAgain = value
            return this
        }

        fun setOnCoachMarkLayoutCreated(value: ((View) -> Unit)?): Builder {
            coachHolder.onCoachMarkLayoutCreated = value
            return this
        }

        fun setPageName(value: String?): Builder {
            coachHolder.pageName = value
            return this
        }

        fun build(): CoachHolder {
            return coachHolder
        }
    }
}
