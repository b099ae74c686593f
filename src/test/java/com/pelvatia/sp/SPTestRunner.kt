package com.pelvatia.sp

import java.io.File
import java.util.Properties
import org.robolectric.RobolectricTestRunner

/**
 * Runs a test in the SP app as Android would: the build's Robolectric settings (same resources)
 * with the SP app's own manifest (src/sp/AndroidManifest.xml, linked by app/link-resources.sh
 * into target/resources-sp.ap_) and package.
 */
class SPTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun getBuildSystemApiProperties(): Properties = Properties().apply {
        SPTestRunner::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
        setProperty("android_merged_manifest", File("src/sp/AndroidManifest.xml").absolutePath)
        setProperty("android_resource_apk", getProperty("android_resource_apk").replace("resources.ap_", "resources-sp.ap_"))
        setProperty("android_custom_package", "com.pelvatia.servicetown.sp")
    }
}
