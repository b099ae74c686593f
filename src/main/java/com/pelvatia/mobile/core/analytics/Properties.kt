/*
 * Holds analytics properties as a string-keyed map, filled by a builder block that runs in the
 * constructor.
 */
package com.pelvatia.mobile.core.analytics

data class Properties(
        val map: Map<String, Any> = HashMap()
) {

    companion object {

        fun create(init: Builder.() -> Unit): Properties = Builder(init).build()

    }

    class Builder private constructor() {

        private val map = HashMap<String, Any>()

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        /**
         * A null value is stored as the string "null", keeping the key, while putValueIfNotNull
         * drops it instead; repeated names overwrite.
         */
        fun putValue(name: String, value: Any?) {
            if (value == null) {
                map[name] = "null"
            } else {
                map[name] = value
            }
        }

        fun putValueIfNotNull(name: String, value: Any?) {
            if (value != null) {
                map[name] = value
            }
        }

        fun build(): Properties = Properties(map)

    }

}
