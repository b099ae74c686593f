/*
 * Holds a Container with an optional String key and an optional Int key.
 */
package com.norrino.pros.home.onboard.tasks

data class Store(val container: Container, val key: String?, val integerKey: Int?) {
    enum class Container(val jsonValue: String) {
        UNKNOWN(""),
        SERVICE_PROVIDER("ServiceProvider"),
        SETTINGS("Settings"),
        USER_ATTRIBUTE("UserAttribute");

        companion object {
            fun fromString(string: String): Container {
                // Exact, case-sensitive match: "settings" falls back to UNKNOWN instead of
                // throwing.
                return values().find { it.jsonValue == string } ?: UNKNOWN
            }
        }
    }

}
