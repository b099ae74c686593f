package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** A Super Service Award and its badge images by size. */
data class SSA(val description: String, val images: List<SSAImage>)

data class SSAImage(val size: String, val imageUrl: String)
