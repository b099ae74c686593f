/*
 * Shared constants for the showcase screens: a page-size limit of ten, query-parameter keys and
 * values, numeric entry-point values and URL path segments.
 */
package com.pelvatia.sp.ui.showcase

const val SHOWCASES_LIMIT = 10L

const val QUERY_PARAM_KEY_SHOWCASE_ID = "showcaseId"

const val QUERY_PARAM_KEY_OS = "OS"

const val QUERY_PARAM_VALUE_ANDROID = "Android"

const val QUERY_PARAM_VALUE_EPID_SHOWCASE_UPDATE = 34207000L

const val QUERY_PARAM_KEY_ENTRY_POINT_ID = "entry_point_id"

const val QUERY_PARAM_VALUE_EPID_SHARE_ALL_PROJECTS = 34231795L

const val QUERY_PARAM_VALUE_EPID_VIEW_PROJECT_IN_APP = 34231796L

const val QUERY_PARAM_VALUE_EPID_SHARE_INDIVIDUAL_PROJECT = 34231797L

const val PATH_VALUE_APP = "app"

const val PATH_VALUE_PROFILE = "profile"

const val PATH_VALUE_SHOWCASE = "showcase"
