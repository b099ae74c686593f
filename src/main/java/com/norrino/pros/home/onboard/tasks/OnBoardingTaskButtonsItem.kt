/*
 * Models an onboarding task fixed to type BUTTON that holds a mutable list of buttons, each with
 * its own optional visibility rule, Action, analytics and callbacks.
 */
package com.norrino.pros.home.onboard.tasks

import android.content.Context
import android.content.Intent

class OnBoardingTaskButtonsItem(
	name: String,
	title: String,
	subtitle: String,
	priority: Int,
	lifetime: Lifetime,
	shownIf: ShownIf?,
	val buttons: MutableList<ButtonItem>
) : OnBoardingTaskItem(name, title, subtitle, priority, OnBoardingTaskItem.Type.BUTTON, lifetime, shownIf) {
	data class ButtonItem(
		val label: String,
		val shownIf: ShownIf?,
		val action: Action?,
		val analytics: Analytics?,
		var onClickedAction: ((Context) -> Intent)? = null,
        var analyticsAction: (() -> Unit)? = null
	) {
		enum class Action(val string: String) {
			UNKNOWN(""),
			CALL_REP("CallRep"),
			EMAIL_REP("EmailRep");

			companion object {
				fun fromString(string: String): Action {
					Action.values().forEach {
						if (it.string == string)
							return it
					}
					// Unmatched strings yield UNKNOWN.
					return UNKNOWN
				}
			}
		}
	}
}
