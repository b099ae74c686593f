package com.norrino.pros.subscriptionbudget

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first

/** The subscription budget sheet's stored values (AppModule's subscriptionBudgetDataSource store). */
class SubscriptionBudgetDataSource @Inject constructor(
    @Named("subscriptionBudgetDataSource")
    private val dataStorePref: DataStore<Preferences>
) {
    /** The stored value, or null when none was stored. */
    suspend fun <T> getPreference(key: Preferences.Key<T>): T? = dataStorePref.data.first()[key]

    suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        dataStorePref.edit { it[key] = value }
    }
}
