/*
 * Mutable holder for one property's names, values, component ids, visibility flag and description;
 * values and ids grow by appending single entries.
 */
package com.norrino.library.appproperty.model

import androidx.annotation.Size

/**
 * Defines properties of an application property
 */
class ApplicationPropertyDto() {
    var componentName: String = ""
    var propertyName: String = ""
    @Size(min = 1)
    var propertyValues: MutableList<String> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    var componentIds: MutableList<Int> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    var isApiVisible: Boolean = false
    var description: String = ""

    fun addPropertyValue(value: String) {
        propertyValues.add(value)
    }

    fun addComponentId(componentId: Int) {
        componentIds.add(componentId)
    }
}
