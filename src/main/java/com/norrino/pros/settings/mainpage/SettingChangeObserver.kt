/*
 * Backs a delegated property, so that assigning to it persists the value through the view model's
 * settings store.
 */
package com.norrino.pros.settings.mainpage

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Saves the new flag value whenever it actually changes.
internal class SettingChangeObserver<T>(
    initialValue: T,
    private val viewModel: SettingsViewModel
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (oldValue != newValue)
            // Only Boolean values can be saved; if T is anything else at runtime, this cast
            // throws.
            viewModel.settingsStore.save(newValue as Boolean)
    }
}
