/*
 * Queues coach-mark overlays by priority and shows at most one at a time inside coachContainer.
 * enqueue gives each holder an action that waits for the next root layout pass before building the
 * overlay. showCoachMarks takes the queue head, checks its prerequisite, waits its delay on the
 * computation scheduler, then sets shownCoach and runs the action on the UI scheduler. Dismissing
 * records the seen state in SharedPreferences, removes the holder, clears the container and can
 * schedule showCoachMarks again after delayAfterDismiss. When the version gate is on, a mark seen
 * without "don't show again" is hidden only until a stored next-show time.
 */
package com.norrino.pros.utilities

import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.oneTimeLayoutListener
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.views.HaCoachMark
import com.norrino.views.Punchout

import io.reactivex.Completable

import java.util.PriorityQueue
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import org.joda.time.DateTime

import timber.log.Timber

class CoachMarkManager(
    private val rootContainer: ViewGroup,
    private val coachContainer: ViewGroup,
    private val prefs: SharedPreferences,
    private val onShowing: ((Boolean) -> Unit)?,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val versionComparator: VersionComparator,
    private val appPropertyManager: AppPropertyManager,
    private val appVersionName: String
) {

    /**
     * Order comes from CoachHolder's own comparison; peek and remove work on the head, which is
     * the mark tried next.
     */
    private val coachMarks: PriorityQueue<CoachHolder> = PriorityQueue()

    /**
     * Each assignment, even of the same value, reports to onShowing whether a mark is now shown,
     * so callers hear of both showing and dismissal.
     */
    private var shownCoach: CoachHolder? by Delegates.observable<CoachHolder?>(null) { _, _, _ ->
        onShowing?.invoke(isShowing)
    }

    val hasQueuedCoachMarks get() = coachMarks.isNotEmpty()

    private val isShowing get() = shownCoach != null

    fun enqueue(coachHolder: CoachHolder) {
        // The action is set even when this type is already queued; in that case the holder is
        // dropped below and the queued one keeps its own action.
        coachHolder.action = {
            Timber.i("Add coach ${coachHolder.type} layout listener")
            rootContainer.oneTimeLayoutListener {
                Timber.i("Coach ${coachHolder.type} layout")
                // Fixed layoutParams win over layoutParamsMethod, and with no punchoutCreator a
                // single default Punchout is used.
                createCoachMarks(coachHolder.layout, coachHolder.layoutParams ?: coachHolder.layoutParamsMethod?.invoke(), coachHolder.punchoutCreator?.invoke() ?: listOf(
                    Punchout()))
            }
            rootContainer.requestLayout()
        }

        // Duplicates are matched by type, so the first holder queued for a type is kept and later
        // ones are ignored.
        val holder = coachMarks.firstOrNull { it.type == coachHolder.type }
        if (holder == null) {
            Timber.i("Enqueue coach ${coachHolder.type}")
            coachMarks.add(coachHolder)
        }
    }

    fun showCoachMarks() {
        if (!isShowing) {
            // Only the head is tried; a failed prerequisite drops it and returns without trying
            // the next, which waits for another call.
            coachMarks.peek()?.let { coachHolder ->
                Timber.i("Trying to show ${coachHolder.type}")
                if (coachHolder.prerequisite != null && !coachHolder.prerequisite!!.invoke()) {
                    Timber.e("${coachHolder.type} prereq failed, removing from queue!")
                    coachMarks.remove(coachHolder)
                    return
                }

                Timber.i("${coachHolder.type} prereq satisfied, delaying ${coachHolder.delay} ms...")
                // The views are touched only after observeOn switches to the UI scheduler, and
                // shownCoach is set before the action so createCoachMarks can read its flags.
                Completable.timer(coachHolder.delay, TimeUnit.MILLISECONDS,
                    schedulerProvider.computation())
                    .observeOn(schedulerProvider.ui())
                    .subscribe {
                        Timber.i("Delay done, showing ${coachHolder.type}")
                        shownCoach = coachHolder
                        coachHolder.action?.invoke()
                        coachHolder.pageName?.let { eventLogger.onPageView(it) }

                    }
            }
        } else {
            Timber.w("Invoked showCoachMarks() but already showing one")
        }
    }

    /**
     * The full-size HaCoachMark draws the punchouts, and the inflated layout sits on top of it;
     * the click handlers read shownCoach when clicked, not when built.
     */
    private fun createCoachMarks(layout: Int, customLayoutParams: ViewGroup.LayoutParams?, punchoutList: List<Punchout>) {
        val cmHolds = HaCoachMark(coachContainer.context, punchoutList)
        cmHolds.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // Without setWillNotDraw(false) a ViewGroup skips onDraw, so the custom drawing would not
        // appear.
        cmHolds.setWillNotDraw(false)
        coachContainer.removeAllViews()
        coachContainer.visible()
        coachContainer.requestLayout()
        coachContainer.setWillNotDraw(false)
        coachContainer.addView(cmHolds)

        // With no custom params, the layout takes full height and its own width, pinned to the top
        // centre.
        val layoutParams = customLayoutParams
            ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        val containerView = coachContainer.inflateIntoSelf(layout, false)
        coachContainer.addView(containerView, layoutParams)

        // The checkbox stays only when the gate is on and the holder does not already force "don't
        // show again".
        if (isDismissalTestEnabled()) {
            if (shownCoach?.forceDontShowAgain == true) {
                containerView.findViewById<View>(R.id.coachmark_dont_show_checkbox).gone()
            }
        } else {
            containerView.findViewById<View>(R.id.coachmark_dont_show_checkbox).gone()
        }

        // Tapping the close button, if the layout has one, or the container background dismisses
        // the mark.
        listOfNotNull(coachContainer.findViewById<View?>(R.id.close_btn),
            coachContainer).forEach {
            it.setOnClickListener { dismissCurrentCoachMark() }
        }
        coachContainer.findViewById<View?>(R.id.next_btn)
            ?.setOnClickListener {
                // Next marks the coach seen without dismissing it; onNext decides what happens
                // after that.
                setCoachMarkSeen(shownCoach?.type, shownCoach?.forceDontShowAgain == true)
                shownCoach?.nextEvent?.let { eventLogger.event(it) }
                shownCoach?.onNext?.invoke()

            }
        coachContainer.requestLayout()
        coachContainer.refreshDrawableState()
        shownCoach?.onCoachMarkLayoutCreated?.invoke(coachContainer)
    }

    /**
     * Nothing happens when no mark is shown.
     */
    fun dismissCurrentCoachMark(forceDontShowAgain: Boolean = false) {
        shownCoach?.type?.let { type ->
            dismissCoachMark(type, forceDontShowAgain = forceDontShowAgain)
        }
    }

    @JvmOverloads
    fun dismissCoachMark(type: CoachMark, showNext: Boolean = true, forceDontShowAgain: Boolean = false) {
        val coach = shownCoach
        if (coach != null && coach.type == type) {
            Timber.i("Dismiss coach ${coach.type}")
            val holder = coachContainer.findViewById<CheckBox?>(R.id.coachmark_dont_show_checkbox)

            // The mark is hidden for good if the caller or holder forces it, the box is checked,
            // or the gate is off; otherwise only a next-show time is stored.
            setCoachMarkSeen(coach.type, forceDontShowAgain || coach.forceDontShowAgain || (holder?.isChecked == true || !isDismissalTestEnabled()))
            coach.gotItEvent?.let { nextEvent ->
                eventLogger.event(nextEvent)
            }
            if (holder?.isChecked == true) {
                coach.dontShowAgainEvent?.let { nextEvent ->
                    eventLogger.event(nextEvent)
                }
            }
            // The holder leaves the queue before shownCoach is cleared, so a later showCoachMarks
            // starts from the following mark.
            coachMarks.remove(coach)
            coach.onDismiss?.invoke()
            shownCoach = null
            coachContainer.removeAllViews()
            coachContainer.gone()

            // With showNext false, the rest of the queue waits for an explicit showCoachMarks.
            if (showNext) {
                Timber.i("Delay ${coach.delayAfterDismiss} before showing next coach")
                Completable.timer(coach.delayAfterDismiss.toLong(), TimeUnit.MILLISECONDS,
                    schedulerProvider.computation()).observeOn(schedulerProvider.ui())
                    .subscribe { showCoachMarks() }
            }
        } else {
            Timber.w("Cannot dismiss coach $type because it is not showing")
        }
    }


    /** for testing only */
    fun getQueueForTesting() = coachMarks
    fun setShownCoachForTesting(coachMark: CoachHolder) { shownCoach = coachMark }

    fun setCoachMarkSeen(coachMark: CoachMark?, dontShowAgain: Boolean = true) {
        if (isDismissalTestEnabled() && !dontShowAgain) {
            val pollingFrequency = appPropertyManager.getInt(AppProp.CoachMarkDismissalDurationHours)
            // Example with 6 hours: at 14:37, now becomes 20:01:00, and adding 24 - 20 = 4 hours
            // gives 00:01 the next day. At 22:10, now becomes 04:01 the next day, and adding 20
            // hours gives 00:01 the day after.
            val now = DateTime().withMinuteOfHour(1).withSecondOfMinute(0).plusHours(pollingFrequency)
            val nextShowTime = now.plusHours(24 - now.hourOfDay)
            coachMark?.setNextShowTime(prefs, nextShowTime.millis)
        }
        // The flag is always written, so under the gate a plain dismissal stores false beside the
        // next-show time.
        coachMark?.setPrefsValue(prefs, dontShowAgain)
    }

    fun shouldShowCoachMark(coachMark: CoachMark): Boolean {
        // The default of false means a mark never recorded counts as not yet seen.
        val result = coachMark.getPrefsValue(prefs, false)
        if (!result && isDismissalTestEnabled()) {
            // Under the gate, an unset flag shows the mark only once the stored next-show time has
            // passed.
            return DateTime.now().millis >= coachMark.getNextShowTime(prefs)
        }
        return !result
    }

    /**
     * The gate is on when the app version is at least the minimum version held in the app
     * property.
     */
    private fun isDismissalTestEnabled() = versionComparator.greaterOrEqual(appVersionName, appPropertyManager.getMinVersion(AppProp.CoachMarkDismissalMinVersion))

    companion object {
        const val NEXT_SHOW_TIME_PREFS_SUFFIX = "NEXT_SHOW_TIME"
    }
}
