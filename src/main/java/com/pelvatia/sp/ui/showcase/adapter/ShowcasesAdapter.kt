/*
 * Feeds a RecyclerView of showcase cards. Its first two rows are fixed: an add-project card, then
 * a published header. The showcases follow, and after them an optional progress or error row owned
 * by PaginatedAdapterDelegate. Callers push data through swapShowcases, which keeps the raw
 * Showcase list and its derived view models side by side, so one adapter position maps to the same
 * index in both. Positions are shifted by TOTAL_HEADER_UI_ELEMENTS whenever they are turned into
 * list indexes. Clicks reach callers through the constructor callbacks, either as a showcase id or
 * as an add event.
 */
package com.pelvatia.sp.ui.showcase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.api.gateway.officehome.vo.v1.Showcase
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardShowcaseAddProjectBinding
import com.pelvatia.sp.databinding.CardShowcaseBinding
import com.pelvatia.sp.databinding.CardShowcasePublishedHeaderBinding
import com.pelvatia.sp.ui.misc.PaginatedAdapterDelegate
import com.squareup.picasso.Picasso

class ShowcasesAdapter(
    context: Context,
    private val picasso: Picasso,
    private val onShowcaseClicked: (showcaseId: Long) -> Unit,
    private val onShowcaseOptionsClicked: (showcaseId: Long) -> Unit,
    private val onShowcaseAddClicked: () -> Unit
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Raw showcases used for click lookups; kept the same length and order as showcaseViewModels.
     */
    private val currentShowcases = mutableListOf<Showcase>()
    /**
     * Display-ready models built once per swap, so binding does no mapping.
     */
    private val showcaseViewModels = mutableListOf<ShowcasesViewModel>()
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Owns the trailing progress/error row and its retry listener; its itemCount is added to the
     * total row count.
     */
    private val paginatedAdapterDelegate = PaginatedAdapterDelegate()

    /**
     * The delegate sees every holder first; only showcase rows get data, since the two header rows
     * are static.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        paginatedAdapterDelegate.onBindViewHolder(holder)
        if (holder is ShowcasesViewHolder) {
            holder.render(model = getShowcaseViewModel(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_PROGRESS and any unknown type fall through to the delegate's progress/error holder.
        return when (viewType) {
            TYPE_SHOWCASE -> {
                val binding = CardShowcaseBinding.inflate(layoutInflater, parent, false)
                ShowcasesViewHolder(binding)
            }
            TYPE_SHOWCASE_ADD_CARD -> {
                val binding = CardShowcaseAddProjectBinding.inflate(layoutInflater, parent, false)
                ShowcaseAddCardViewHolder(binding)
            }
            TYPE_SHOWCASE_HEADER_PUBLISHED -> {
                val binding = CardShowcasePublishedHeaderBinding
                    .inflate(layoutInflater, parent, false)
                ShowcaseHeaderPublishedViewHolder(binding)
            }
            else -> paginatedAdapterDelegate.createProgressErrorViewHolder(layoutInflater, parent)
        }
    }

    /**
     * Example: 3 showcases and a delegate reporting 1 item give 3 + 1 + 2 = 6 rows.
     */
    override fun getItemCount(): Int
        = currentShowcases.size + paginatedAdapterDelegate.itemCount + TOTAL_HEADER_UI_ELEMENTS

    /**
     * With 3 showcases, positions 2 to 4 are showcases, and position 5 (3 + 2) is the progress row
     * while the delegate is showing.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_SHOWCASE_ADD_CARD
        1 -> TYPE_SHOWCASE_HEADER_PUBLISHED
        else  ->  when {
            paginatedAdapterDelegate.isShowing && position == (currentShowcases.size + TOTAL_HEADER_UI_ELEMENTS) -> TYPE_PROGRESS
            else -> TYPE_SHOWCASE
        }
    }

    /**
     * Position must be at or past the two header rows; position 2 maps to index 0, while 0 or 1
     * give a negative index and throw.
     */
    fun getShowcase(position: Int): Showcase
        = currentShowcases[position - TOTAL_HEADER_UI_ELEMENTS]

    fun setErrorText(@StringRes errorStringRes: Int) {
        paginatedAdapterDelegate.setErrorText(errorStringRes)
    }

    /**
     * Full refresh, because the progress row can appear or disappear at the end of the list.
     */
    fun setShowProgress(showProgress: Boolean) {
        paginatedAdapterDelegate.showProgress(show = showProgress)
        notifyDataSetChanged()
    }

    fun setShowError(showError: Boolean) {
        paginatedAdapterDelegate.showError(show = showError)
        notifyDataSetChanged()
    }

    fun setOnRetryClickedListener(onRetryClickedListener: () -> Unit) {
        paginatedAdapterDelegate.setOnRetryClickedListener(onRetryClickedListener)
    }

    /**
     * List equality compares elements, so an equal list skips the rebuild and the refresh;
     * otherwise both parallel lists are replaced together before notifying.
     */
    fun swapShowcases(newShowcases: List<Showcase>) {
        if (currentShowcases != newShowcases) {
            currentShowcases.clear()
            showcaseViewModels.clear()

            currentShowcases.addAll(newShowcases)
            showcaseViewModels.addAll(newShowcases.map { toShowcaseViewModel(it) })

            notifyDataSetChanged()
        }
    }

    private fun getShowcaseViewModel(position: Int) =
        showcaseViewModels[position - TOTAL_HEADER_UI_ELEMENTS]

    inner class ShowcasesViewHolder(private val b: CardShowcaseBinding)
        : RecyclerView.ViewHolder(b.root) {
        private val context = itemView.context

        init {
            b.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is pending removal or a
                // refresh, so the click is dropped instead of reading a stale row.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onShowcaseClicked(getShowcase(position).showcaseId)
            }
            b.showcaseEditOptions.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onShowcaseOptionsClicked(getShowcase(position).showcaseId)
            }
        }

        fun render(model: ShowcasesViewModel) {
            // Picasso shows the placeholder while loading and on failure; fit waits for the view's
            // measured size and centerCrop fills it.
            picasso.load(model.mediaUrl)
                .placeholder(R.drawable.ic_image_placeholder2)
                .error(R.drawable.ic_image_placeholder2)
                .fit()
                .centerCrop()
                .into(b.showcaseImage)

            b.showcaseTitle.text = model.title

            b.showcaseDescription.text = model.description

            with(model.mediaCount) {
                // Singular text only for exactly 1; counts such as 0 or 5 use the plural string.
                b.showcasePhotosYearText.text =
                    if (this == 1) {
                        context.getString(R.string.project_showcase_total_photo, this)
                    }
                    else {
                        context.getString(R.string.project_showcase_total_photos, this)
                    }

                // The year suffix is appended after the count text only when a year is present.
                model.year
                    ?.let { b.showcasePhotosYearText.append(
                        context.getString(R.string.project_showcase_total_photos_year_appended, it)
                    ) }
            }
        }
    }

    inner class ShowcaseAddCardViewHolder(b: CardShowcaseAddProjectBinding)
        : RecyclerView.ViewHolder(b.root) {
        init {
            b.projectShowcaseAddButton.setOnClickListener { onShowcaseAddClicked() }
        }
    }

    inner class ShowcaseHeaderPublishedViewHolder(b: CardShowcasePublishedHeaderBinding)
        : RecyclerView.ViewHolder(b.root) {
    }
}

/**
 * Top-level mapper; mediaUrl is null when the showcase has no display media.
 */
fun toShowcaseViewModel(showcase: Showcase) = ShowcasesViewModel(
    mediaUrl = showcase.displayMedia?.url,
    title = showcase.title,
    description = showcase.description,
    mediaCount = showcase.mediaCount,
    year = showcase.year
)

/**
 * Number of fixed rows (add card, published header) before the first showcase; used to turn
 * adapter positions into list indexes.
 */
private const val TOTAL_HEADER_UI_ELEMENTS = 2

/**
 * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
 */
private const val TYPE_PROGRESS = 0
private const val TYPE_SHOWCASE = 1
private const val TYPE_SHOWCASE_ADD_CARD = 2
private const val TYPE_SHOWCASE_HEADER_PUBLISHED = 3
