/*
 * Wraps a ProjectCategory with its id, shown title and a mutable selected flag for list display.
 */
package com.norrino.pros.profile.projects.category

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.webservice.data.ProjectCategory

@Instrumented
data class ProjectCategoryItem(
    val id: Long,
    var title: CharSequence,
    var selected: Boolean,
    val projectCategory: ProjectCategory
)
