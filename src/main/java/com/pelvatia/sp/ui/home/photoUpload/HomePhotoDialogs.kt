/*
 * Declares the two home photo dialogs, upload and introduction, each building its own view. It
 * also declares one action object per dialog that opens that dialog through navigation.
 */
package com.pelvatia.sp.ui.home.photoUpload

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.navigation.NavigateTo

object HomePhotoUploadDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = HomePhotoUploadView(context, attrs)
}

object HomePhotoIntroductionDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = HomePhotoIntroductionView(context, attrs)
}

object ShowHomePhotoUploadDialog : NavigateTo(HomePhotoUploadDialog)

object ShowHomePhotoIntroductionDialog : NavigateTo(HomePhotoIntroductionDialog)
