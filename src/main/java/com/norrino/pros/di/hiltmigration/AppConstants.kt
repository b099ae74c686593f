/*
 * String keys for the app's name, version and debug flag.
 */
package com.norrino.pros.di.hiltmigration

const val APP_NAME = "app_name"
const val APP_VERSION = "app_version"
const val IS_DEBUG = "isDebug"
