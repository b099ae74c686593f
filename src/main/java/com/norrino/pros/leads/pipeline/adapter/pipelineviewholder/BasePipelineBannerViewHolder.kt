/*
 * Base for RecyclerView holders that show an alert banner: an icon, a header and instruction text
 * over a coloured background. The three views are looked up once in init. Subclasses supply
 * createPipelineCellViewPresenter, and the presenter drives the banner through the
 * PipelineBannerView methods here. Colours, strings and drawables arrive as resource IDs and are
 * resolved against the context passed in.
 */
package com.norrino.pros.leads.pipeline.adapter.pipelineviewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.leads.view.PipelineBannerView
import com.norrino.pros.leads.view.presenter.PipelineBannerViewPresenter

abstract class BasePipelineBannerViewHolder(
    protected var bannerView: View,
    protected var context: Context
) : RecyclerView.ViewHolder(bannerView), PipelineBannerView {

    /**
     * Nullable, and setBannerIcon uses ?. on it, so a layout without alert_banner_icon just shows
     * no icon.
     */
    protected var bannerIconImageView: ImageView?
    protected var bannerHeaderTextView: TextView
    protected var bannerInstructionsTextView: TextView
    /**
     * Starts null and is never assigned in this class, so callers have to check it.
     */
    var viewPresenter: PipelineBannerViewPresenter? = null

    init {

        //Banner Views
        bannerIconImageView = bannerView.findViewById(R.id.alert_banner_icon)
        // These two are non-null types, so the banner layout is expected to have both ids.
        bannerHeaderTextView = bannerView.findViewById(R.id.alert_banner_header)
        bannerInstructionsTextView = bannerView.findViewById(R.id.alert_banner_instruction)

    }

    abstract fun createPipelineCellViewPresenter()

    /**
     * Each argument is a colour resource ID resolved with ContextCompat.getColor. The background
     * colour goes on the whole banner view.
     */
    override fun setBannerColors(backgroundColorRes: Int, headerTextColorRes: Int, instructionTextColorRes: Int) {
        bannerView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        bannerHeaderTextView.setTextColor(ContextCompat.getColor(context, headerTextColorRes))
        bannerInstructionsTextView.setTextColor(ContextCompat.getColor(context, instructionTextColorRes))
    }

    /**
     * Resolves both strings, then hands them to the String/CharSequence overload, so this path
     * also sets the link colour.
     */
    override fun setBannerText(headerStringRes: Int, instructionStringRes: Int) {

        val headerString = context.getString(headerStringRes)
        val instructionString = context.getString(instructionStringRes)

        setBannerText(headerString, instructionString)
    }

    /**
     * The instruction is a CharSequence, so styled text such as links keeps its spans. The link
     * colour is set to white on every call.
     */
    override fun setBannerText(headerString: String, instructionString: CharSequence) {

        bannerHeaderTextView.text = headerString
        bannerInstructionsTextView.text = instructionString

        bannerInstructionsTextView.setLinkTextColor(context.resources.getColor(R.color.white))

    }

    override fun setBannerIcon(bannerIconRes: Int) {
        bannerIconImageView?.setImageDrawable(AppCompatResources.getDrawable(context, bannerIconRes))
    }

}
