/*
 * Adapter that keeps its own mutable list of view models and leaves view type choice, holder
 * creation and event handler lookup to the given TypesFactory. The view type is passed to inflate
 * as a layout resource id, so the factory's type() must return layout ids.
 */
package com.pelvatia.mobile.core.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class CommonAdapter(
        private val typesFactory: TypesFactory,
        initialData: List<CommonAdapterViewModel> = emptyList()
) : RecyclerView.Adapter<CommonViewHolder<in CommonAdapterViewModel, in CommonAdapterEventHandler>>() {

    protected val data = initialData.toMutableList()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = with(typesFactory) {
        holder(viewType, LayoutInflater.from(parent.context).inflate(viewType, parent, false))
                as CommonViewHolder<CommonAdapterViewModel, CommonAdapterEventHandler>
    }

    override fun onBindViewHolder(holder: CommonViewHolder<in CommonAdapterViewModel, in CommonAdapterEventHandler>, position: Int) {
        // A fresh handler is requested from the factory on every bind, so each item gets the
        // handler that matches its kind.
        data[position].let { holder.bind(it, typesFactory.eventHandler(it)) }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int = typesFactory.type(data[position])

    fun swapData(data: List<CommonAdapterViewModel>) {
        // List equality compares elements in order, so an identical list skips the clear and the
        // full redraw.
        if (this.data != data) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }
}
