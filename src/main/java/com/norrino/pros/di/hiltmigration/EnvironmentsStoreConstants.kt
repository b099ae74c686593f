/*
 * Shared name for the environments DataStore file and its migrated SharedPreferences file.
 */
package com.norrino.pros.di.hiltmigration

const val ENVIRONMENTS_STORE = "environments"
