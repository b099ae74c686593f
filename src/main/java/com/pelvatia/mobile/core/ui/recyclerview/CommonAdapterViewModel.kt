package com.pelvatia.mobile.core.ui.recyclerview

/** An item that a [CommonAdapter] shows; its [TypesFactory] picks the holder for it. */
interface CommonAdapterViewModel
