package com.norrino.sharedcomponents.banner

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.belnomex.ui.components.insightbox.InsightBoxView

/**
 * Data structure representing various custom banner styles.
 *
 * This structure provides consistent styling and behavior across different types of banners
 * and allows for interoperability with [InsightBoxView].
 */
data class CustomBannerData(
    var bannerType: BannerType,
    val type: CustomBannerViewType,
    val showDefaultIcon: Boolean,
    @DrawableRes val iconId: Int? = null,
    @ColorRes val instructionTextColorId: Int? = null,
    val showChevron: Boolean = true,
    val message: CharSequence,
    val instructionText: String,
    val showDismiss: Boolean = false,
    var onClick: () -> Unit = { },
    var onDismiss: () -> Unit = { },
) {
    // With showDefaultIcon true, iconId is ignored. Otherwise iconId is passed as icon, even
    // when it is null.
    fun createInsightBox(): InsightBoxView.ContentBase {
        if (showDefaultIcon) {
            return createInsightBoxWithMessage(this.message)
        } else {
            return when (type) {
                CustomBannerViewType.Info -> InsightBoxView.InfoContent(this.message, icon = this.iconId)
                CustomBannerViewType.Warning -> InsightBoxView.WarningContent(this.message, icon = this.iconId)
                CustomBannerViewType.Alert -> InsightBoxView.AlertContent(this.message, icon = this.iconId)
            }
        }
    }

    /**
     * Builds the content for [type] showing [message] with the default icon.
     */
    fun createInsightBoxWithMessage(message: CharSequence): InsightBoxView.ContentBase {
        return when (type) {
            CustomBannerViewType.Info -> InsightBoxView.InfoContent(message)
            CustomBannerViewType.Warning -> InsightBoxView.WarningContent(message)
            CustomBannerViewType.Alert -> InsightBoxView.AlertContent(message)
        }
    }

    // showDismiss and the callbacks take no part in equality
    override fun equals(other: Any?): Boolean {
        if (other is CustomBannerData) {
            return type == other.type && showDefaultIcon == other.showDefaultIcon && iconId == other.iconId &&
                instructionTextColorId == other.instructionTextColorId && showChevron == other.showChevron &&
                message == other.message && instructionText == other.instructionText &&
                bannerType == other.bannerType
        }
        // Any other type falls to reference equality, which is false here.
        return super.equals(other)
    }

    // Built only from fields that equals compares, so equal banners hash alike.
    override fun hashCode(): Int {
        var result = type.hashCode()
        // bannerType is a var inside the hash. Changing it while the banner sits in a hash-based
        // set or map key breaks lookup.
        result = result * 31 + bannerType.hashCode()
        result = result * 31 + showDefaultIcon.hashCode()
        result = result * 31 + (iconId?.hashCode() ?: 0)
        result = result * 31 + (instructionTextColorId?.hashCode() ?: 0)
        result = result * 31 + showChevron.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + instructionText.hashCode()
        result = result * 31 + (instructionTextColorId?.hashCode() ?: 0)
        return result
    }
}
