/*
 * Supplies CreationExtras for ViewModel creation, preferring a caller's producer over the
 * activity's default extras.
 */
package com.norrino.pros.leaddetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFactory(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Defaults are used both when no producer is given and when the producer returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
