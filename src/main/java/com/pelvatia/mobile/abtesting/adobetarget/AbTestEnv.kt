/*
 * Lists A/B test environments, each with the name string sent in tracking parameters.
 */
package com.pelvatia.mobile.abtesting.adobetarget

enum class AbTestEnv(val envName: String) {
    PROD("prod"),
    QA("qa")
}
