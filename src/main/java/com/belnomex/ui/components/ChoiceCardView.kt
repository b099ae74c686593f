package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ChoiceCardBinding

/**
 * A card layout which contains a title, sub-title and a toggle.
 */
open class ChoiceCardView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ChoiceCardBinding

    /**
     * When set, it will be invoked when a choice is selected or unselected.
     * [Boolean] - false if unselected, true if selected.
     */
    var choiceListener: (Boolean) -> Unit = {}

    /**
     * The type of card.
     */
    var type: ChoiceType = ChoiceType.Multi
        set(value) {
            field = value
            // Matched by the int code; both toggle layers always change together.
            when (value.type) {
                ChoiceType.Multi.type -> {
                    binding.toggle.setBackgroundResource(R.drawable.choice_multi)
                    binding.toggle2.setBackgroundResource(R.drawable.choice_multi_inside)
                }
                ChoiceType.Single.type -> {
                    binding.toggle.setBackgroundResource(R.drawable.choice_single)
                    binding.toggle2.setBackgroundResource(R.drawable.choice_single_inside)
                }
            }
        }

    /**
     * The main title describing this card.
     */
    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
            // A null or empty title hides the view so it takes no space.
            binding.title.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * An optional description.
     */
    var description: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
            binding.description.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * True if the user has selected this toggle.
     */
    private var checked: Boolean
        get() = isSelected
        set(value) {
            // Every assignment notifies the listener, even if the value is unchanged.
            isSelected = value
            this.choiceListener.invoke(isSelected)
        }

    companion object {
        private fun onCardClicked(view: ChoiceCardView, it: View) {
            // Flips the selection; the checked setter then invokes choiceListener.
            view.checked = !view.checked
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // An outside click listener would replace the toggle handler, so it is rejected.
        throw UnsupportedOperationException("Setting a click listener breaks this class, override it if needed")
    }

    init {
        val root = View.inflate(context, R.layout.view_choice_card, this)
        this.binding = ChoiceCardBinding.bind(root)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ChoiceCardView)
        // Defaults to 0, which maps to Multi by ordinal.
        val type = attributes.getInt(R.styleable.ChoiceCardView_type, 0)
        val title = attributes.getString(R.styleable.ChoiceCardView_title)
        val description = attributes.getString(R.styleable.ChoiceCardView_subtitle)

        this.title = title
        this.description =  description
        // Indexes by ordinal, so attr values must match enum order; an out-of-range value throws.
        this.type = ChoiceType.values()[type]
        attributes.recycle()

        // The own override rejects listeners, so the toggle handler goes to the base class
        super.setOnClickListener { onCardClicked(this, it) }
    }
}
