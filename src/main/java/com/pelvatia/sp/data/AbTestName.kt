/*
 * Names the A/B tests; toString and both companion helpers yield their external name strings in
 * declaration order.
 */
package com.pelvatia.sp.data

enum class AbTestName(private val testName: String) {
    NULL_HYPO_TEST("nm-android-pro-null-hypothesis"),
    ANALYTICS("analytics");

    override fun toString(): String {
        return testName
    }

    companion object {
        @JvmStatic
        fun asNameList() = values().map(AbTestName::testName)
        @JvmStatic
        fun asNameArray() = asNameList().toTypedArray()
    }

}
