/*
 * Stores a master override switch and one treatment name per split test in a preferences
 * DataStore, reading each as a Flow and writing it through a suspending edit. Every per-test key
 * comes from a table built from all SplitTest values, matched by testName. Unset values read as
 * false and as the OffTreatment name.
 */
package com.norrino.sharedcomponents.split

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps local overrides of [SplitTest] treatments in a [DataStore].
 */
class SplitOverrideWrapper @Inject constructor(@Named(SPLIT) private val dataStore: DataStore<Preferences>) {

    fun isOverrideOn() = dataStore.data.map { it[SplitOverrideWrapper.SPLIT_OVERRIDE] ?: false }

    suspend fun editOverrideValue(overrideValue: Boolean) {
        dataStore.edit {
            it[SPLIT_OVERRIDE] = overrideValue
        }
    }

    fun testDataValue(splitTest: SplitTest): Flow<String> {
        // A test never overridden emits OffTreatment's name rather than null.
        return dataStore.data.map { it[findSplitTestPreferenceKey(splitTest)] ?: SplitTreatment.OffTreatment.name }
    }

    suspend fun overrideTestDataValue(splitTest: SplitTest, splitTreatment: SplitTreatment) {
        dataStore.edit {
            it[findSplitTestPreferenceKey(splitTest)] = splitTreatment.name
        }
    }

    /**
     * Matches by testName, so if two tests share a name, the first entry's key wins; no match
     * throws.
     */
    private fun findSplitTestPreferenceKey(splitTest: SplitTest): Preferences.Key<String> {
        return TEST_OVERRIDES.firstOrNull { it.first == splitTest.testName }?.second
            ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    companion object {
        const val SPLIT = "SPLIT"
        val SPLIT_OVERRIDE = booleanPreferencesKey("SPLIT_OVERRIDE")

        /**
         * Each key is named after its test's testName.
         */
        private val TEST_OVERRIDES = SplitTest.values().map { Pair(it.testName, stringPreferencesKey(it.testName)) }
    }
}
