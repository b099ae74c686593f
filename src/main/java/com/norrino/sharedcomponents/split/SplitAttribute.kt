/*
 * Maps each attribute to the key string SplitManager sends it under.
 */
package com.norrino.sharedcomponents.split

enum class SplitAttribute(val value: String) {
    BUILD("build"),
    VERSION("version"),
    PLATFORM("platform"),
    APPNAME("appName")
}
