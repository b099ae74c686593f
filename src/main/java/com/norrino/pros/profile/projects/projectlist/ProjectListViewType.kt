/*
 * Two kinds of entry in the project list: info and project.
 */
package com.norrino.pros.profile.projects.projectlist

enum class ProjectListViewType {
    INFO, PROJECT
}
