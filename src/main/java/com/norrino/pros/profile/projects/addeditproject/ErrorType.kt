/*
 * Kinds of input an error can belong to: project description, project year, or cost.
 */
package com.norrino.pros.profile.projects.addeditproject

enum class ErrorType {
    PROJECT_DESCRIPTION,
    PROJECT_YEAR,
    COST
}
