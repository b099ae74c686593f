/*
 * Yields true only when the first flag is true and the second is false.
 */
package com.norrino.pros.leaddetails.viewmodel

class ShouldShowContactNowBottomSheetCombiner {

    suspend operator fun invoke(isConsumerContactedSpPrivately: Boolean, isSpContactedConsumer: Boolean): Boolean {
        return isConsumerContactedSpPrivately && !isSpContactedConsumer
    }

}
