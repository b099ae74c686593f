// Stand-in for amarjain07's StickyScrollView (com.github.amarjain07:StickyScrollView, served by
// JitPack only), which the lead details layout uses for its scrolling content: a plain ScrollView,
// with no sticky header or footer.
package com.amar.library.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs)
