/*
 * Carries whether the project details section is currently expanded.
 */
package com.pelvatia.sp.ui.leaddetails

data class ProjectDetailsExpanded(val isProjectDetailsExpanded: Boolean)
