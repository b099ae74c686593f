package com.pelvatia.sp.feature.angipay.ui.splash.adminaccess

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object ANGIPayAdminAccessDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayAdminAccessDialogView(context, attrs)
}

/** Tells a non-admin that only an admin can set up payments. */
object ShowANGIPayAdminAccessDialog : com.pelvatia.mobile.core.navigation.NavigateTo(ANGIPayAdminAccessDialog)
