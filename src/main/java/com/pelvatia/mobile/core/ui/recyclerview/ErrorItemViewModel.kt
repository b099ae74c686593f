package com.pelvatia.mobile.core.ui.recyclerview

/** The row that a [PagiTypesFactory] list shows when a page failed to load; the factory's errorHolder shows it. */
interface ErrorItemViewModel : CommonAdapterViewModel
