package com.pelvatia.mobile.core.ui.recyclerview

/** The loading row that a [PagiTypesFactory] list shows while its next page loads. */
object ProgressItemViewModel : CommonAdapterViewModel
