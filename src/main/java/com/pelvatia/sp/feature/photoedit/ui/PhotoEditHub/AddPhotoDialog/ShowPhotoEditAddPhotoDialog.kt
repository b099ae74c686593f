/*
 * Makes a navigation action whose target is PhotoEditAddPhotoDialogKey, the Dialog that supplies
 * this dialog's analytics and builds its view.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.navigation.NavigateTo

/** Warns that picking a new photo drops the one being edited. */
object ShowPhotoEditAddPhotoDialog : NavigateTo(PhotoEditAddPhotoDialogKey)

object PhotoEditAddPhotoDialogKey : Dialog() {
    /**
     * The cast fits the dialog's own analytics object into the Any-typed slot; it is not checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = PhotoEditAddPhotoDialogAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PhotoEditAddPhotoDialog(context, attrs)
}
