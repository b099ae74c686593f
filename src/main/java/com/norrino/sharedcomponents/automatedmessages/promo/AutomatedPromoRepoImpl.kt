/*
 * Turns two DataStore flags into the promo's closed and visible flows and writes them without
 * suspending. A flag that was never written counts as false. Visibility also needs the split test
 * to be on. That test is checked again on each preferences emission, not watched on its own.
 */
package com.norrino.sharedcomponents.automatedmessages.promo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps the automated messages promo state in the shared automated messages DataStore. The promo
 * shows while the customization test is on and the pro has neither closed nor hidden it.
 */
class AutomatedPromoRepoImpl(
    private val dataStore: DataStore<Preferences>,
    private val ioDispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val splitRepository: SplitRepository,
) : PromoDismissStore {

    /**
     * Both keys live in the shared DataStore, so these names must not collide with its other keys.
     */
    private val hasClosedKey = booleanPreferencesKey("automatedPromoHasClosed")
    private val hiddenKey = booleanPreferencesKey("automatedPromoHidden")

    /**
     * Reads false until setHasClosed has written a value.
     */
    override val isClosed: Flow<Boolean> =
        dataStore.data.map { preferences -> preferences[hasClosedKey] ?: false }.flowOn(ioDispatcher)

    /**
     * Compares with != true so a missing key counts as not closed or not hidden. The promo then
     * shows only if the test is on.
     */
    override val isVisible: Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[hasClosedKey] != true && preferences[hiddenKey] != true &&
                splitRepository.getTestGroup(SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION).isOn
        }.flowOn(ioDispatcher)

    /**
     * The write is launched in the given scope and not awaited, so isClosed and isVisible change a
     * moment later.
     */
    override fun setHasClosed(hasClosed: Boolean) {
        scope.launch(ioDispatcher) {
            dataStore.edit { preferences -> preferences[hasClosedKey] = hasClosed }
        }
    }

    /**
     * This class has no call that clears the hidden flag, so once hidden the promo stays hidden.
     */
    override fun hide() {
        scope.launch(ioDispatcher) {
            dataStore.edit { preferences -> preferences[hiddenKey] = true }
        }
    }
}
