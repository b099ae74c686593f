package com.pelvatia.sp.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The SP screens' spinning progress indicator; the screens show and hide it while a call runs. */
class MaterialProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs)
