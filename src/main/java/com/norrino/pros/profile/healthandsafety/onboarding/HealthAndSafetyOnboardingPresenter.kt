/*
 * Drives a health-and-safety overlay that shows three yes/no items from a profile section and
 * saves each toggle back to the profile. When the view attaches, it logs a page view, suppresses
 * the overlay and pushes the stored values to the checkboxes. Each checkbox change goes through
 * onCheckChanged, which sends an updated copy of the section and, on success, replaces the held
 * data with the returned one. The two buttons log an event, adjust when the banner shows again and
 * close the view.
 */
package com.norrino.pros.profile.healthandsafety.onboarding

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.webservice.HealthAndSafetyItem
import com.norrino.pros.utilities.CoroutineProvider

import org.joda.time.DateTime

import timber.log.Timber

interface HealthAndSafetyOnboardingPresenter : MvpPresenter<HealthAndSafetyOnboardingView> {

	fun onVideoCheckChanged(checked: Boolean)
	fun onMasksGlovesCheckChanged(checked: Boolean)
	fun onSanitizationCheckChanged(checked: Boolean)

	fun onUpdateProfileClicked()
	fun onNotNowClicked()

	/**
	 * data is a var so that each successful save replaces it, and every checkbox re-render reads
	 * from it.
	 */
	class Default(
		schedulers: SchedulerProvider,
		coroutines: CoroutineProvider,
		private var data: SectionData.HealthAndSafety,
		private val eventLogger: EventLogger,
		private val profileManager: ProfileManager,
		private val appPropertyManager: AppPropertyManager
	) : BasePresenter<HealthAndSafetyOnboardingView>(schedulers, coroutines), HealthAndSafetyOnboardingPresenter {

		override fun attachView(mvpView: HealthAndSafetyOnboardingView) {
			super.attachView(mvpView)
			eventLogger.onPageView("COVID-19 Health & Safety Overlay")

			profileManager.suppressHealthAndSafetyOverlay()

			// The !! means the section must hold an entry for all three items, or attaching
			// throws.
			view?.setVideoChecked(data.items[HealthAndSafetyItem.VideoCalling]!!)
			view?.setMasksGlovesChecked(data.items[HealthAndSafetyItem.MasksAndGloves]!!)
			view?.setSanitizationChecked(data.items[HealthAndSafetyItem.Sanitization]!!)
		}

		// The lambda re-renders this box from the held data, which undoes the toggle if the user
		// cancels after a failed save.
		override fun onVideoCheckChanged(checked: Boolean) = onCheckChanged(HealthAndSafetyItem.VideoCalling, checked) {
			view?.setVideoChecked(data.items[HealthAndSafetyItem.VideoCalling]!!)
		}

		override fun onMasksGlovesCheckChanged(checked: Boolean) = onCheckChanged(HealthAndSafetyItem.MasksAndGloves, checked) {
			view?.setMasksGlovesChecked(data.items[HealthAndSafetyItem.MasksAndGloves]!!)
		}

		override fun onSanitizationCheckChanged(checked: Boolean) = onCheckChanged(HealthAndSafetyItem.Sanitization, checked) {
			view?.setSanitizationChecked(data.items[HealthAndSafetyItem.Sanitization]!!)
		}

		override fun onUpdateProfileClicked() {
			eventLogger.event("COVID-19 Health & Safety Overlay: Update Profile")
			profileManager.suppressHealthAndSafetyBanner()
			view?.finish()
		}

		override fun onNotNowClicked() {
			eventLogger.event("COVID-19 Health & Safety Overlay: Not Now")

			val prop: AppPropInterface<Long> = AppProp.HealthAndSafteyRepromptSeconds
			val defaultValue: Any? = prop.defaultValue
			val firstValue: String? = appPropertyManager.getAppProperty(prop.component, prop.propName).firstValue
			// Parse the stored string according to the type of the property's default value
			val parsed: Any? = when (defaultValue) {
				is Boolean -> firstValue?.toBoolean()
				is Double -> firstValue?.toDouble()
				is Long -> firstValue?.toLongOrNull()
				is Int -> firstValue?.toInt()
				is AppProp.DaysOfWeek -> firstValue?.let { value ->
					AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == value } ?: value
				}
				else -> firstValue
			}
			// The default is a Long, so the Long branch applies: a stored "3600" gives 3600, while
			// a missing or non-numeric value gives null and falls back to the default.
			val repromptSeconds: Long = (parsed as? Long) ?: prop.defaultValue

			val reprompt = DateTime.now()
				.plusSeconds(repromptSeconds.toInt())
			profileManager.setHealthAndSafetyBannerShowTime(reprompt)

			view?.finish()
		}

		private fun onCheckChanged(item: HealthAndSafetyItem, checked: Boolean, resetOnFail: () -> Unit) {
			val initial = data.items[item]
			// No request is sent when the toggle already matches the saved value.
			if (initial != checked) {
				logDetailChange(item, checked)

				// A new map is built, so the held data keeps the saved value until the server
				// confirms the change.
				val updateData = data.copy(
					data.items.toMutableMap().apply {
						this[item] = checked
					}
				)
				// Only the first emission of the update is used, and the updating indicator stays
				// up until it succeeds or fails.
				addDisposable(profileManager.updateSection(updateData).asObservable().firstOrError()
					.subscribeOn(schedulerProvider.io())
					.observeOn(schedulerProvider.ui())
					.doOnSubscribe { view?.showUpdating() }
					.doOnTerminate { view?.dismissUpdating() }
					.subscribe(
						{ model ->
							profileManager.suppressHealthAndSafetyBanner()
							// The cast throws if the returned section is not the health-and-safety
							// type.
							data = model.requireSectionData(SectionName.HealthAndSafety) as SectionData.HealthAndSafety
						},
						{ ex ->
							Timber.e(ex, "Error updating profile")
							// Retry works because data still holds the old value, so the
							// comparison passes again and the request is resent.
							view?.informError(
								onRetry = { onCheckChanged(item, checked, resetOnFail) },
								onCancel = { resetOnFail() }
							)
						}
					))
			}
		}

		private fun logDetailChange(item: HealthAndSafetyItem, enabled: Boolean) {
			val detail = when (item) {
				HealthAndSafetyItem.VideoCalling -> "Video Consultations"
				HealthAndSafetyItem.MasksAndGloves -> "Masks & Gloves"
				HealthAndSafetyItem.Sanitization -> "Sanitization"
				else -> "Unknown"
			}
			val action = if (enabled) "Toggle On" else "Toggle Off"
			eventLogger.event("COVID-19 Health & Safety Overlay: $detail $action")
		}

		val dataForTesting: SectionData.HealthAndSafety
			get() = data
	}
}
