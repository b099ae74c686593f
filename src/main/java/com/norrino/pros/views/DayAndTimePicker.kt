/*
 * A vertical day-and-time picker: a date row whose arrows step a chosen day through a two-view
 * flipper, above a list of time slots for that day. Each assignment to chosenDay runs
 * onDayChanged, which animates the label, re-enables the arrows and rebuilds the slots, and
 * rebuilding clears any chosen time. Tapping a slot sets the adapter's selected position, which
 * feeds the slot's LocalTime into chosenTime, whose observer calls the listener. XML attributes
 * read once in init bound how far the day may move and which hours are offered.
 */
package com.norrino.pros.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewDayAndTimePickerBinding
import com.norrino.pros.utilities.kotlinextensions.addLinearDividers
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.toPx
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.android.extensions.LayoutContainer
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@Suppress("MemberVisibilityCanBePrivate", "unused")
class DayAndTimePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  // region - Properties
  private val inFromLeft = AnimationUtils.loadAnimation(context, R.anim.slide_fade_in_left_250)
  private val inFromRight = AnimationUtils.loadAnimation(context, R.anim.slide_fade_in_right_250)
  private val outToLeft = AnimationUtils.loadAnimation(context, R.anim.slide_fade_out_left_250)
  private val outToRight = AnimationUtils.loadAnimation(context, R.anim.slide_fade_out_right_250)

  private val dayAndDateFormat = DateTimeFormat.forPattern("MMMM d")
  private val timeFormat = DateTimeFormat.forPattern("h:mm a")

  private var allowPast = true
  /**
   * Int.MAX_VALUE means no limit; negating it in updateArrows cannot overflow, because
   * -Int.MAX_VALUE is still a valid Int.
   */
  private var daysInThePast = Int.MAX_VALUE
  private var daysInTheFuture = Int.MAX_VALUE
  private var hoursBegin = 8
  /**
   * Inclusive end: with Half steps, 8 and 19 give 8:00, 8:30 … 18:30, 19:00, which is 23 slots.
   */
  private var hoursEnd = 19
  private var hoursIncrement = HoursIncrement.Half

  /**
   * Captured once at construction, so the Today label, the arrow limits and the past-slot filter
   * all stay relative to this instant.
   */
  private val startDay = DateTime.now()

  private val adapter = TimesAdapter(timeFormat) { chosenTime = it }
  private var listener: (() -> Unit) = {}
  /**
   * The observer fires on every assignment, even of an equal value; equal or earlier days count as
   * not incremented.
   */
  private var chosenDay by Delegates.observable(startDay) { _, oldVal, newVal ->
    onDayChanged(didIncrement = (newVal > oldVal))
  }
  private var chosenTime: LocalTime? by Delegates.observable<LocalTime?>(null) { _, _, _ ->
    onTimeChanged()
  }

  private val binding = ViewDayAndTimePickerBinding.inflate(LayoutInflater.from(context), this)
  // end region

  // region - Functions
  init {
    orientation = VERTICAL
    clipToPadding = false
    clipChildren = false

    with(binding.dtpDateRow) {
      // A relative corner size of 0.5 makes each corner radius half the row's height, giving a
      // pill shape.
      background = MaterialShapeDrawable(ShapeAppearanceModel.Builder()
          .setAllCornerSizes(RelativeCornerSize(0.5f))
          .build())
          .apply {
            setTint(ContextCompat.getColor(context, R.color.white))
            paintStyle = Paint.Style.FILL
          }
      elevation = 4.toPx().toFloat()
    }

    binding.dtpLeft.setOnClickListener { chosenDay = chosenDay.minusDays(1) }
    binding.dtpRight.setOnClickListener { chosenDay = chosenDay.plusDays(1) }

    // The TypedArray must be recycled after the reads below.
    val divider = context.obtainStyledAttributes(attrs, R.styleable.DayAndTimePicker)
    allowPast = divider.getBoolean(R.styleable.DayAndTimePicker_allowPast, allowPast)
    // With allowPast false this is forced to 0, so the left arrow starts disabled.
    daysInThePast =
        if (!allowPast) 0 else divider.getInt(R.styleable.DayAndTimePicker_daysInThePast,
            daysInThePast)
    daysInTheFuture =
        divider.getInt(R.styleable.DayAndTimePicker_daysInTheFuture, daysInTheFuture)
    hoursBegin = divider.getInt(R.styleable.DayAndTimePicker_hoursBegin, hoursBegin)
    hoursEnd = divider.getInt(R.styleable.DayAndTimePicker_hoursEnd, hoursEnd)
    // Throws if the attribute holds an id that no entry has.
    hoursIncrement = HoursIncrement.fromId(
        divider.getInt(R.styleable.DayAndTimePicker_hoursIncrement, hoursIncrement.id))
    divider.recycle()

    // Sanity checks
    require(daysInThePast >= 0 && daysInTheFuture >= 0) { "Days must be greater than or equal to zero" }
    require(hoursBegin in 0..23 && hoursEnd in 0..23) { "Hours start/end values must be from 0 to 23" }
    require(hoursBegin < hoursEnd) { "Hours end must be greater than hours begin" }

    binding.dtpTimes.adapter = adapter
    binding.dtpTimes.addLinearDividers(8.toPx(), false, true, false)

    // The initial value does not trigger the observer, so the first label is set here without
    // animation.
    updateText(
        binding.dtpDateFlipper.getChildAt(binding.dtpDateFlipper.displayedChild) as TextView,
        chosenDay)
    updateArrows()
    generateTimes()
  }

  fun setListener(listener: () -> Unit) {
    this.listener = listener
  }

  fun removeListener() {
    this.listener = {}
  }

  /**
   * Order matters: the day assignment regenerates the list and clears the selection, so the time
   * must be set after it. The delayed lookup waits for the submitted list; a time that is off the
   * grid (such as 8:15) finds no index and is kept in chosenTime without a highlighted row. A
   * match reassigns chosenTime through the adapter callback, so the listener fires again.
   */
  fun setSelectedDayAndTime(dayAndTime: DateTime) {
    chosenDay = dayAndTime
    chosenTime = dayAndTime.toLocalTime().withSecondOfMinute(0).withMillisOfSecond(0)

    binding.dtpTimes.postDelayed({
      val index = adapter.currentList.indexOf(chosenTime)
      if (index != RecyclerView.NO_POSITION) {
        binding.dtpTimes.smoothScrollToPosition(index)
        adapter.selectedPostion = index
      }
    }, 250)
  }

  /**
   * Null until a time is chosen; for example, a chosen day of March 5 at 14:22 with time 9:30
   * gives March 5 at 09:30.
   */
  fun getSelectedDayAndTime(): DateTime? =
      chosenTime?.let { time ->
        chosenDay.withTimeAtStartOfDay()
            .withHourOfDay(time.hourOfDay)
            .withMinuteOfHour(time.minuteOfHour)
      }

  /**
   * Clearing the selection nulls chosenTime and calls the listener; the day assignment then
   * regenerates slots even if the day is already startDay.
   */
  fun reset() {
    adapter.reset()
    chosenDay = startDay
  }

  internal fun onDayChanged(didIncrement: Boolean) {
    animateText(didIncrement)
    updateArrows()
    generateTimes()
  }

  internal fun onTimeChanged() {
    listener.invoke()
  }

  private fun animateText(didIncrement: Boolean) {
    if (didIncrement) {
      binding.dtpDateFlipper.inAnimation = inFromRight
      binding.dtpDateFlipper.outAnimation = outToLeft
    } else {
      binding.dtpDateFlipper.inAnimation = inFromLeft
      binding.dtpDateFlipper.outAnimation = outToRight
    }

    // Cycles to the flipper's other child, e.g. with 2 children, 1 becomes 0, so the outgoing
    // label stays visible during its animation.
    val nextView = (binding.dtpDateFlipper.displayedChild + 1) % binding.dtpDateFlipper.childCount
    updateText(binding.dtpDateFlipper.getChildAt(nextView) as TextView, chosenDay)
    binding.dtpDateFlipper.displayedChild = nextView
  }

  private fun updateText(tv: TextView, day: DateTime) {
    // Weekday names are always in US English, whatever the device locale.
    val prefix = when {
      isYesterday(day) -> context.getString(R.string.yesterday)
      isToday(day) -> context.getString(R.string.today)
      isTomorrow(day) -> context.getString(R.string.tomorrow)
      else -> day.dayOfWeek().getAsText(Locale.US)
    }

    tv.text = "$prefix, ${dayAndDateFormat.print(day)}"
  }

  /**
   * Intervals are half-open, so the next midnight belongs to the following day.
   */
  private fun isToday(dateTime: DateTime) = Interval(startDay.withTimeAtStartOfDay(), Days.ONE).contains(dateTime)
  private fun isYesterday(dateTime: DateTime) = Interval(startDay.minusDays(1).withTimeAtStartOfDay(), Days.ONE).contains(dateTime)
  private fun isTomorrow(dateTime: DateTime) = Interval(startDay.plusDays(1).withTimeAtStartOfDay(), Days.ONE).contains(dateTime)

  /**
   * Days are whole steps from startDay, so standardDays is exact; with daysInTheFuture 3, the
   * right arrow disables at +3, since 3 < 3 fails.
   */
  private fun updateArrows() {
    val duration = Duration(startDay, chosenDay)
    val daysFromStart = duration.standardDays
    binding.dtpLeft.isEnabled = -daysInThePast < daysFromStart
    binding.dtpRight.isEnabled = daysFromStart < daysInTheFuture
  }

  private fun generateTimes() {
    // Cleared first so a stale position never indexes into the new list.
    adapter.reset()

    val allowed = mutableListOf<LocalTime>()
    for (hour in hoursBegin..hoursEnd) {
      allowed.add(LocalTime(hour, 0))
      // The last hour gets no :30 slot.
      if (hoursIncrement == HoursIncrement.Half && hour < hoursEnd) {
        allowed.add(LocalTime(hour, 30))
      }
    }

    val input = mutableListOf<LocalTime>()
    // When past times are disallowed, slots at or before startDay are dropped; at 10:10 today,
    // 10:00 goes and 10:30 stays, while later days keep every slot.
    allowed.mapNotNullTo(input) { localTime ->
      if (allowPast) {
        return@mapNotNullTo localTime
      }

      val selectedDayAtTime =
          chosenDay.withTimeAtStartOfDay().withHourOfDay(localTime.hourOfDay).withMinuteOfHour(
              localTime.minuteOfHour)
      if (selectedDayAtTime.isAfter(startDay)) localTime else null
    }

    adapter.submitList(input)
    binding.dtpTimes.postDelayed({ binding.dtpTimes.smoothScrollToPosition(0) }, 100)

    // Shows the empty message when filtering removed every slot.
    binding.dtpTimesEmpty.visibleIf(input.isEmpty())
  }
  // end region

  // region - Private Classes
  private class TimesAdapter(
    private val timeFormat: DateTimeFormatter,
    private val onTimeSelected: (LocalTime?) -> Unit
  ) : ListAdapter<LocalTime, TimesAdapter.TimeViewHolder>(DIFF_CALLBACK) {

    /**
     * Redraws both the old and the new rows so their checked states update, then reports the item
     * at the new position, or null when cleared.
     */
    var selectedPostion: Int by Delegates.observable(RecyclerView.NO_POSITION) { _, oldPosition, newPosition ->
      if (oldPosition != RecyclerView.NO_POSITION) {
        notifyItemChanged(oldPosition)
      }
      if (newPosition != RecyclerView.NO_POSITION) {
        notifyItemChanged(newPosition)
      }

      onTimeSelected(if (newPosition != RecyclerView.NO_POSITION) getItem(newPosition) else null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
      return TimeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
      holder.bindTo(getItem(position))
    }

    fun reset() {
      selectedPostion = RecyclerView.NO_POSITION
    }

    companion object {
      private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LocalTime>() {
        override fun areItemsTheSame(oldItem: LocalTime, newItem: LocalTime): Boolean {
          // LocalTime equality stands as identity, so a slot is the same item across lists only if
          // the time matches.
          return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LocalTime, newItem: LocalTime): Boolean {
          return oldItem.hourOfDay == newItem.hourOfDay && oldItem.minuteOfHour == newItem.minuteOfHour
        }
      }
    }

    inner class TimeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflateIntoSelf(R.layout.view_day_time_picker_item, false)), LayoutContainer {

      private var boundItem: LocalTime? = null

      init {
        itemView.setOnClickListener {
          // Clicking the selected item again clears the selection.
          this@TimesAdapter.selectedPostion =
              if (adapterPosition != this@TimesAdapter.selectedPostion) adapterPosition else RecyclerView.NO_POSITION
        }
      }

      override val containerView: View? = itemView

      fun bindTo(time: LocalTime) {
        boundItem = time

        (itemView as MaterialButton).run {
          text = this@TimesAdapter.timeFormat.print(time)
          // The checked state is recomputed on every bind from the adapter's current selection.
          isChecked = this@TimesAdapter.selectedPostion == adapterPosition
        }
      }
    }
  }

  private enum class HoursIncrement(val id: Int) {
    Half(0), Full(1);

    companion object {
      /**
       * first throws NoSuchElementException when no entry matches.
       */
      fun fromId(id: Int) = values().first { it.id == id }
    }
  }
// end region
}
