/*
 * Supplies this screen's single navigation action, built from a resource ID with no arguments.
 */
package com.norrino.pros.profile.projects.addeditproject

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.pros.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class AddEditProjectNavigation private constructor() {
    companion object {
        @CheckResult
        fun toPhotoPickerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_projectDetailsFragment_to_photoPickerFragment)
    }
}
