/*
 * Models one analytics call as a type, a name and properties, built by a builder whose init block
 * runs inside its constructor, so build() can follow directly.
 */
package com.pelvatia.mobile.core.analytics

data class AnalyticsCall(
        val type: Long,
        val name: String,
        val properties: Properties
) {

    companion object {

        const val TYPE_SCREEN = 0L
        const val TYPE_EVENT = 1L

        fun screen(init: Builder.() -> Unit): AnalyticsCall = Builder(TYPE_SCREEN, init).build()

        fun event(init: Builder.() -> Unit): AnalyticsCall = Builder(TYPE_EVENT, init).build()
    }

    class Builder private constructor(val type: Long) {

        /**
         * Must be set by name() inside the init block; otherwise build() throws on the unset
         * lateinit.
         */
        private lateinit var name: String
        private var properties: Properties = Properties()

        constructor(type: Long, init: Builder.() -> Unit) : this(type) {
            init()
        }

        fun name(init: Builder.() -> String): Builder {
            name = init()
            return this
        }

        fun properties(init: Properties.Builder.() -> Unit): Builder {
            // A second call replaces earlier properties.
            properties = Properties.create { init() }
            return this
        }

        fun build() = AnalyticsCall(type, name, properties)

    }

}
