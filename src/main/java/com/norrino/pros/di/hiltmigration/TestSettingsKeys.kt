/*
 * Names the testSettings store; being private, only this file can use it.
 */
package com.norrino.pros.di.hiltmigration

private const val TEST_SETTINGS_KV_STORE = "testSettings"
