/*
 * Exposes the generated binding's bind function as a value that maps an inflated View to its
 * binding.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import android.view.View
import com.norrino.pros.databinding.DialogPauseLeadsFrictionBinding

internal val frictionDialogBinder: (View) -> DialogPauseLeadsFrictionBinding = DialogPauseLeadsFrictionBinding::bind
