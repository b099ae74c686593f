// Stand-in for com.mapbox.maps.plugin.animation.MapAnimationOptions (Mapbox Maps SDK v10+, not
// served): the animation's duration in milliseconds, null when not set.
package com.mapbox.maps.plugin.animation

class MapAnimationOptions internal constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}
