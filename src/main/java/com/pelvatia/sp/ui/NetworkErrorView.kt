/*
 * Shows the network error layout by inflating its binding straight into this frame at
 * construction, so callers reach its views through b.
 */
package com.pelvatia.sp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelvatia.sp.databinding.NetworkErrorBinding

/**
 * Simple "cannot connect to network" error view.
 */
class NetworkErrorView(
        context: Context,
        attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    val b: NetworkErrorBinding = NetworkErrorBinding.inflate(LayoutInflater.from(context), this, true)

}
