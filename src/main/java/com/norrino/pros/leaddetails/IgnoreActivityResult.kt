/*
 * A shared result callback that does nothing with any activity result.
 */
package com.norrino.pros.leaddetails

import androidx.activity.result.ActivityResult

object IgnoreActivityResult : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
       //ignored
    }

}
