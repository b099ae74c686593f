// Stand-in for PhotoView (com.github.chrisbanes.photoview, package uk.co.senab.photoview), which
// the registry does not serve. The SP app only shows an image in it (Picasso loads into it), so it
// is a plain ImageView: no pinch or double-tap zoom.
package uk.co.senab.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle)
