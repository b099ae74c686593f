/*
 * Builds argument-free navigation from the project photos screen to project details through one
 * fixed action id.
 */
package com.norrino.pros.profile.projects.projectlist

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.pros.R

class ProjectPhotosFragmentDirections private constructor() {
    companion object {
        /**
         * Flags any caller that builds the directions and then discards them.
         */
        @CheckResult
        fun toProjectDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileProjectPhotosFragment_to_projectDetailsFragment)
    }
}
