/*
 * A progress dialog that shows a custom "saving" layout in a window sized from dimension
 * resources, and can later switch its content to a "saved" layout.
 */
package com.norrino.pros.tasksandgeos.view

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import com.norrino.pros.R

class SaveDialog : ProgressDialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.saving_dialog)

        // Size the dialog from the dimension resources
        window!!.setLayout(
            context.resources.getDimensionPixelOffset(R.dimen.dialog_width),
            context.resources.getDimensionPixelOffset(R.dimen.dialog_height)
        )
    }

    /**
     * Only the content view is swapped; the window size set in onCreate is not recomputed here.
     */
    fun updateToSaved() {
        setContentView(R.layout.saved_dialog)
    }
}
