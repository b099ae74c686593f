package com.pelvatia.mobile.core

/**
 * Holds the view (usually the activity) it serves between load and dropView.
 */
abstract class Owner<V> {

    var view: V? = null
        private set

    fun hasView(): Boolean = view != null

    fun load(view: V) {
        this.view = view
        onLoad(view)
    }

    open fun onLoad(view: V) {}

    /** Called when the activity saves its state. */
    open fun onSave() {}

    fun dropView() {
        view = null
    }
}
