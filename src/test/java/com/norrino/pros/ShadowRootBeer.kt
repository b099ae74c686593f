package com.norrino.pros

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's binaries for RootBeer: Robolectric's device is the host machine, whose su (found in
 * the host's PATH and by `which su`) is not the device's. A device without su answers false here;
 * RootBeer's other checks (build tags, props, root apps, mounts) stay as they are.
 */
@Implements(RootBeer::class)
class ShadowRootBeer {
    @Implementation
    fun checkForBinary(filename: String): Boolean = false

    @Implementation
    fun checkSuExists(): Boolean = false
}
