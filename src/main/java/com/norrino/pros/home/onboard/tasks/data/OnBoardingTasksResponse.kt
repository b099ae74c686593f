/*
 * Immutable data classes model an onboarding task payload: display limits and a list of cards,
 * each nesting optional Store, ShownIf, Button, Analytics and OnCompletion values.
 */
package com.norrino.pros.home.onboard.tasks.data

data class OnBoardingTasksResponse(
	val daysActive: Int,
	val maxTasksShown: Int,
	val secondsCompletedShownFor: Int,
	val cards: List<Card>
) {
	/**
	 * After the six required fields, every field defaults to null, so a caller may leave it out.
	 */
	data class Card(
		val name: String,
		val priority: Int,
		val type: String,
		val lifetime: String,
		val title: String,
		val subtitle: String,

		val target: Int? = null,
		val resetStoreOnCardAppearance: Boolean? = null,
		val completeWhen: Store? = null,
		val shownIf: ShownIf? = null,
		val buttons: List<Button>? = null,
		val store: Store? = null,
		val hasCTA: Boolean? = null,
		val navigation: String? = null,
		val analytics: Analytics? = null,
		val onCompletion: OnCompletion? = null,
	) {
		data class ShownIf(
			val property: String,
			val value: Boolean
		)

		/**
		 * Used by completeWhen, store and OnCompletion.store; only container is required.
		 */
		data class Store(
			val container: String,
			val key: String? = null,
			val integerKey: Int? = null,
		)

		/**
		 * Unlike Card's optional fields, analytics and shownIf have no default, so they must be
		 * passed, even as null.
		 */
		data class Button(
			val label: String,
			val action: String,
			val analytics: Analytics?,
			val shownIf: ShownIf?,
		)

		data class Analytics(
			val service: String,
			val event: String,
		)

		data class OnCompletion(
			val store: Store?,
			val analytics: Analytics?,
		)
	}
}
