/*
 * Supplies CreationExtras for a ViewModel lookup, trying a caller-supplied producer first, then
 * the owner's default extras, then an empty set.
 */
package com.norrino.pros.creditreport.creditrequest

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreditRequestFragmentDefaultExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
	/**
	 * The lazy owner is only read when no producer is given; an owner without a default factory
	 * yields CreationExtras.Empty.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
