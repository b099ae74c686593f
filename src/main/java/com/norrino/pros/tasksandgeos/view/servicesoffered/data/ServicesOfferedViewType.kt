/*
 * Names the row layouts that each list item declares.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered.data

enum class ServicesOfferedViewType {
    HEADER_VIEW_TYPE,
    ACTIVE_SERVICE_VIEW_TYPE,
    FOOTER_VIEW_TYPE,
}
