/*
 * TypesFactory that sets progress and error rows apart from ordinary items, choosing by the same
 * three-way test in type, holder and eventHandler. Subclasses give the ids, holders and handlers
 * for error and item rows, while progress rows always get a ProgressViewHolder.
 */
package com.pelvatia.mobile.core.ui.recyclerview

import android.view.View

abstract class PagiTypesFactory : TypesFactory {
    fun progressHolder(view: View): CommonViewHolder<ProgressItemViewModel, NullAdapterEventHandler> = ProgressViewHolder(view)
    abstract fun itemHolder(viewType: Int, view: View): CommonViewHolder<*, *>
    abstract fun errorHolder(view: View): CommonViewHolder<ErrorItemViewModel, *>

    override fun type(item: CommonAdapterViewModel) =
        if(item is ProgressItemViewModel) progressType()
        else if (item is ErrorItemViewModel) errorType()
        else itemType(item)

    abstract fun progressType(): Int
    abstract fun itemType(item: CommonAdapterViewModel): Int
    abstract fun errorType(): Int

    /**
     * Progress is tested first and error second, so item view types must differ from both ids or
     * their rows get the wrong holder.
     */
    override fun holder(viewType: Int, view: View): CommonViewHolder<*, *> =
        if(viewType == progressType()) progressHolder(view)
        else if (viewType == errorType()) errorHolder(view)
        else itemHolder(viewType, view)

    /**
     * Progress rows get a null handler because they have no events to handle.
     */
    override fun eventHandler(item: CommonAdapterViewModel): CommonAdapterEventHandler? =
        if(item is ProgressItemViewModel) null
        else if(item is ErrorItemViewModel) errorEventHandler()
        else itemEventHandler(item)
    abstract fun itemEventHandler(item: CommonAdapterViewModel): CommonAdapterEventHandler
    abstract fun errorEventHandler(): CommonAdapterEventHandler
}
