package com.norrino.pros.home.header.views

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store owner returned by the given producer */
internal class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer each time; the result is not cached.
        return ownerProducer()
    }
}
