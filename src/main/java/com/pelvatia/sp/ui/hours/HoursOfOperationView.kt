/*
 * Implements an Android screen for editing a weekly hours-of-operation schedule: seven day rows,
 * plus open-24/7 and by-appointment toggles. In init, the view injects its dependencies, asks the
 * event handler for an hours object and routes every click and check change to that handler,
 * identifying the widget by its view id. While the view is attached, it subscribes to the store's
 * state, maps each state to a HoursOfOperationViewModel on the main thread and pushes it into the
 * widgets through render. Detaching clears the subscription, so the view only renders while it is
 * on screen.
 */
package com.pelvatia.sp.ui.hours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenHoursOfOperationBinding
import com.pelvatia.sp.ui.misc.MaterialProgressView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class HoursOfOperationView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr), HandlesBack {
  @Inject lateinit var eventHandler: HoursOfOperationViewEventHandler
  @Inject lateinit var store: Store<AppState, Any>
  private val compSub = CompositeSubscription()
  /**
   * Inflates the generated layout binding with this view as the parent. Kotlin runs property
   * initializers in declaration order, so the binding must stay above the widget fields below,
   * which read from it.
   */
  private val binding = ScreenHoursOfOperationBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Assigned once in init, after injection, and kept for the life of this view instance. Both the
   * toolbar back button and the system back press hand this same object to toolbarBackTapped.
   */
  private val hours: ServiceProviderHoursOfOperation
  @Inject lateinit var analytics: ALAnalytics

  /**
   * The widget fields only read from the binding and never touch injected members. That is why
   * they can initialize before the init block runs injection.
   */
  private val backBtn: ImageView = binding.hoursOfOpToolbarBackButton
  private val saveBtn: TextView = binding.hoursOfOpToolbarSaveButton
  private val progressView: MaterialProgressView = binding.progress

  private val openAllDayCheckBox: CheckBox = binding.open247Check
  private val byAppointmentCheckBox: CheckBox = binding.byAppointmentCheck

  private val mondayActiveCheckBox: CheckBox = binding.hoursMondayCheck
  private val mondayContent: LinearLayout = binding.mondayContent
  private val mondayOpenButton: Button = binding.mondayOpenButton
  private val mondayCloseButton: Button = binding.mondayCloseButton
  private val mondayClosedText: TextView = binding.mondayClosedText

  private val tuesdayActiveCheckBox: CheckBox = binding.hoursTuesdayCheck
  private val tuesdayContent: LinearLayout = binding.tuesdayContent
  private val tuesdayOpenButton: Button = binding.tuesdayOpenButton
  private val tuesdayCloseButton: Button = binding.tuesdayCloseButton
  private val tuesdayClosedText: TextView = binding.tuesdayClosedText

  private val wednesdayActiveCheckBox: CheckBox = binding.hoursWednesdayCheck
  private val wednesdayContent: LinearLayout = binding.wednesdayContent
  private val wednesdayOpenButton: Button = binding.wednesdayOpenButton
  private val wednesdayCloseButton: Button = binding.wednesdayCloseButton
  private val wednesdayClosedText: TextView = binding.wednesdayClosedText

  private val thursdayActiveCheckBox: CheckBox = binding.hoursThursdayCheck
  private val thursdayContent: LinearLayout = binding.thursdayContent
  private val thursdayOpenButton: Button = binding.thursdayOpenButton
  private val thursdayCloseButton: Button = binding.thursdayCloseButton
  private val thursdayClosedText: TextView = binding.thursdayClosedText

  private val fridayActiveCheckBox: CheckBox = binding.hoursFridayCheck
  private val fridayContent: LinearLayout = binding.fridayContent
  private val fridayOpenButton: Button = binding.fridayOpenButton
  private val fridayCloseButton: Button = binding.fridayCloseButton
  private val fridayClosedText: TextView = binding.fridayClosedText

  private val saturdayActiveCheckBox: CheckBox = binding.hoursSaturdayCheck
  private val saturdayContent: LinearLayout = binding.saturdayContent
  private val saturdayOpenButton: Button = binding.saturdayOpenButton
  private val saturdayCloseButton: Button = binding.saturdayCloseButton
  private val saturdayClosedText: TextView = binding.saturdayClosedText

  private val sundayActiveCheckBox: CheckBox = binding.hoursSundayCheck
  private val sundayContent: LinearLayout = binding.sundayContent
  private val sundayOpenButton: Button = binding.sundayOpenButton
  private val sundayCloseButton: Button = binding.sundayCloseButton
  private val sundayClosedText: TextView = binding.sundayClosedText

  private val mondayText: TextView = binding.mondayText
  private val tuesdayText: TextView = binding.tuesdayText
  private val wednesdayText: TextView = binding.wednesdayText
  private val thursdayText: TextView = binding.thursdayText
  private val fridayText: TextView = binding.fridayText
  private val saturdayText: TextView = binding.saturdayText
  private val sundayText: TextView = binding.sundayText

  private val mondayErrorText: TextView = binding.mondayErrorText
  private val tuesdayErrorText: TextView = binding.tuesdayErrorText
  private val wednesdayErrorText: TextView = binding.wednesdayErrorText
  private val thursdayErrorText: TextView = binding.thursdayErrorText
  private val fridayErrorText: TextView = binding.fridayErrorText
  private val saturdayErrorText: TextView = binding.saturdayErrorText
  private val sundayErrorText: TextView = binding.sundayErrorText

  /**
   * Ordered Monday to Sunday. init uses this list to attach the day-status listener, and render
   * uses it to enable or disable all seven boxes together.
   */
  private val dayCheckBoxes: List<CheckBox> = listOf(mondayActiveCheckBox,
                                                     tuesdayActiveCheckBox,
                                                     wednesdayActiveCheckBox,
                                                     thursdayActiveCheckBox,
                                                     fridayActiveCheckBox,
                                                     saturdayActiveCheckBox,
                                                     sundayActiveCheckBox)

  /**
   * render writes the same closed label and colour into every entry of this list.
   */
  private val dayClosedText: List<TextView> = listOf(mondayClosedText,
                                                     tuesdayClosedText,
                                                     wednesdayClosedText,
                                                     thursdayClosedText,
                                                     fridayClosedText,
                                                     saturdayClosedText,
                                                     sundayClosedText)

  /**
   * Used only by render, to give every day label the same text colour.
   */
  private val dayText: List<TextView> = listOf(mondayText,
                                               tuesdayText,
                                               wednesdayText,
                                               thursdayText,
                                               fridayText,
                                               saturdayText,
                                               sundayText)

  init {
    // Injection must come before anything below. createHours needs eventHandler, and reading a
    // lateinit property before assignment throws UninitializedPropertyAccessException.
    DaggerService.getAppComponent(context).inject(this)
    hours = eventHandler.createHours()

    backBtn.setOnClickListener { eventHandler.toolbarBackTapped(hours) }
    saveBtn.setOnClickListener { eventHandler.onSaveHoursClicked() }

    // The list order has no effect, because each button gets an identical listener. The handler
    // tells the days apart only by the clicked view's id, so the ids in the layout decide which
    // day is changed.
    listOf(tuesdayOpenButton,
           wednesdayOpenButton,
           thursdayOpenButton,
           fridayOpenButton,
           saturdayOpenButton,
           sundayOpenButton,
           mondayOpenButton).forEach { openButton -> openButton.setOnClickListener { view -> eventHandler.onOpenButtonClicked(view.id) } }

    listOf(mondayCloseButton,
           tuesdayCloseButton,
           wednesdayCloseButton,
           thursdayCloseButton,
           fridayCloseButton,
           saturdayCloseButton,
           sundayCloseButton).forEach { closeButton -> closeButton.setOnClickListener { view -> eventHandler.onClosedButtonClicked(view.id) } }

    // Each day box reports its own view id and new checked state. Setting isChecked
    // programmatically, as render does, also fires this listener whenever the value actually
    // changes.
    dayCheckBoxes.forEach { checkBox -> checkBox.setOnCheckedChangeListener { view, isChecked -> eventHandler.onDayStatusChanged(view.id, isChecked) } }

    // The open-24/7 box goes through the same onDayStatusChanged entry point as the day boxes. The
    // handler can only separate it from a weekday by its distinct view id.
    openAllDayCheckBox.setOnCheckedChangeListener { view, isChecked -> eventHandler.onDayStatusChanged(view.id, isChecked) }
    // Unlike the other boxes, this one passes only the checked state and not the view id.
    byAppointmentCheckBox.setOnCheckedChangeListener { _, isChecked -> eventHandler.onByAppointmentChanged(isChecked) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // The state stream is composed with mapDistinctToMainThread, using
    // createHoursOfOperationViewModel as the mapper. Each model it emits is rendered, and any
    // error goes to logAndRethrow instead of being swallowed. The subscription is added to compSub
    // so onDetachedFromWindow can release it.
    compSub.add(store
        .state()
        .compose(mapDistinctToMainThread(::createHoursOfOperationViewModel))
        .subscribe({ model -> render(model) }) { throwable -> logAndRethrow(throwable) })
  }

  override fun onDetachedFromWindow() {
    // clear, unlike unsubscribe, leaves the CompositeSubscription usable. A later
    // onAttachedToWindow can therefore add a fresh subscription to the same instance.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  /**
   * Always reports the back press as consumed and leaves any navigation to the event handler,
   * which receives the same hours object as the toolbar button.
   */
  override fun onBackPressed(): Boolean {
    eventHandler.toolbarBackTapped(hours)
    return true
  }

  /**
   * Logs the error, then rethrows it as an unchecked throwable. A RuntimeException or an Error is
   * thrown unchanged, while a checked exception such as an IOException is wrapped in a new
   * RuntimeException with the original as its cause.
   */
  private fun logAndRethrow(throwable: Throwable) {
    Timber.e(throwable, throwable.message)
    if(throwable is RuntimeException) {
      throw throwable
    } else if (throwable is Error) {
      throw throwable
    } else {
      throw  RuntimeException(throwable)
    }
  }

  /**
   * Copies one view model into every widget. Colour fields are resource ids resolved through
   * ContextCompat, visibility fields are passed straight to View.visibility, and closedText is a
   * string resource id. The isChecked assignments here go through the listeners registered in init
   * whenever they change a box's state, so those changes reach the event handler as well.
   */
  fun render(model: HoursOfOperationViewModel) {
    progressView.visibility = (model.progressVisibility)
    openAllDayCheckBox.isChecked = (model.openAllDay)
    byAppointmentCheckBox.isChecked = (model.byAppointment)

    mondayActiveCheckBox.isChecked = (model.isMondayOpen)
    mondayCloseButton.text = (model.mondayCloseText)
    // Each day's open and close buttons share a single colour resource from the model.
    mondayCloseButton.setTextColor(ContextCompat.getColor(context, model.mondayTimeColor))
    mondayOpenButton.setTextColor(ContextCompat.getColor(context, model.mondayTimeColor))
    mondayOpenButton.text = (model.mondayOpenText)
    tuesdayActiveCheckBox.isChecked = (model.isTuesdayOpen)
    tuesdayOpenButton.text = (model.tuesdayOpenText)
    tuesdayCloseButton.setTextColor(ContextCompat.getColor(context, model.tuesdayTimeColor))
    tuesdayOpenButton.setTextColor(ContextCompat.getColor(context, model.tuesdayTimeColor))
    tuesdayCloseButton.text = (model.tuesdayClosedText)
    wednesdayActiveCheckBox.isChecked = (model.isWednesdayOpen)
    wednesdayOpenButton.text = (model.wednesdayOpenText)
    wednesdayOpenButton.setTextColor(ContextCompat.getColor(context, model.wednesdayTimeColor))
    wednesdayCloseButton.setTextColor(ContextCompat.getColor(context, model.wednesdayTimeColor))
    wednesdayCloseButton.text = (model.wednesdayClosedText)
    thursdayActiveCheckBox.isChecked = (model.isThursdayOpen)
    thursdayOpenButton.text = (model.thursdayOpenText)
    thursdayOpenButton.setTextColor(ContextCompat.getColor(context, model.thursdayTimeColor))
    thursdayCloseButton.setTextColor(ContextCompat.getColor(context, model.thursdayTimeColor))
    thursdayCloseButton.text = (model.thursdayClosedText)
    fridayActiveCheckBox.isChecked = (model.isFridayOpen)
    fridayOpenButton.text = (model.fridayOpenText)
    fridayOpenButton.setTextColor(ContextCompat.getColor(context, model.fridayTimeColor))
    fridayCloseButton.setTextColor(ContextCompat.getColor(context, model.fridayTimeColor))
    fridayCloseButton.text = (model.fridayClosedText)
    saturdayActiveCheckBox.isChecked = (model.isSaturdayOpen)
    saturdayOpenButton.setTextColor(ContextCompat.getColor(context, model.saturdayTimeColor))
    saturdayCloseButton.setTextColor(ContextCompat.getColor(context, model.saturdayTimeColor))
    saturdayOpenButton.text = (model.saturdayOpenText)
    saturdayCloseButton.text = (model.saturdayClosedText)
    sundayActiveCheckBox.isChecked = (model.isSundayOpen)
    sundayOpenButton.setTextColor(ContextCompat.getColor(context, model.sundayTimeColor))
    sundayCloseButton.setTextColor(ContextCompat.getColor(context, model.sundayTimeColor))
    sundayOpenButton.text = (model.sundayOpenText)
    sundayCloseButton.text = (model.sundayClosedText)

    // The content row holding a day's time buttons, its closed label and its error label each take
    // their own visibility value from the model. render therefore does not tie them together; any
    // rule such as showing only one of content and closed label comes from the model.
    mondayContent.visibility = (model.mondayContentVisibility)
    tuesdayContent.visibility = (model.tuesdayContentVisibility)
    wednesdayContent.visibility = (model.wednesdayContentVisibility)
    thursdayContent.visibility = (model.thursdayContentVisibility)
    fridayContent.visibility = (model.fridayContentVisibility)
    saturdayContent.visibility = (model.saturdayContentVisibility)
    sundayContent.visibility = (model.sundayContentVisibility)

    mondayClosedText.visibility = (model.mondayClosedVisibility)
    tuesdayClosedText.visibility = (model.tuesdayClosedVisibility)
    wednesdayClosedText.visibility = (model.wednesdayClosedVisibility)
    thursdayClosedText.visibility = (model.thursdayClosedVisibility)
    fridayClosedText.visibility = (model.fridayClosedVisibility)
    saturdayClosedText.visibility = (model.saturdayClosedVisibility)
    sundayClosedText.visibility = (model.sundayClosedVisibility)

    mondayErrorText.visibility = (model.mondayErrorVisibility)
    tuesdayErrorText.visibility = (model.tuesdayErrorVisibility)
    wednesdayErrorText.visibility = (model.wednesdayErrorVisibility)
    thursdayErrorText.visibility = (model.thursdayErrorVisibility)
    fridayErrorText.visibility = (model.fridayErrorVisibility)
    saturdayErrorText.visibility = (model.saturdayErrorVisibility)
    sundayErrorText.visibility = (model.sundayErrorVisibility)

    // All seven closed labels get one shared string and colour, not per-day values.
    dayClosedText.forEach { day -> day.text = context.getString(model.closedText) }
    dayClosedText.forEach { day -> day.setTextColor(ContextCompat.getColor(context, model.closedTextColor)) }

    // A single model flag enables or disables every day checkbox at once. The open-24/7 and
    // by-appointment boxes are not in this list and stay enabled.
    dayCheckBoxes.forEach { day -> day.isEnabled = model.isCheckBoxEnabled }

    // Every day name gets the same colour, resolved from one resource id.
    dayText.forEach { day -> day.setTextColor(ContextCompat.getColor(context, model.dayTextColor)) }
  }
}
