/*
 * Supplies the creation extras used when building a view model scoped to the activity.
 */
package com.norrino.pros.leaddetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A given producer's result is used as is; only a null producer falls back to the
        // activity's default extras.
        return  extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
