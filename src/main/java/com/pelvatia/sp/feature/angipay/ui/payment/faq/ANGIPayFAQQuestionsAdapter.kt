/*
 * Backs the payment FAQ list as an accordion in which only the question whose header was last
 * tapped is expanded. The adapter starts from a fixed list of questions, all closed. Each
 * ViewHolder binds a question's header, its plus or minus indicator, its description and, for
 * image-list questions, one ANGIPayFAQQuestionItemView per step. A header tap goes to onItemClick,
 * which builds a new list with isOpen recomputed for every row, records the open question in
 * itemVisible and passes the list to setData, which replaces items and rebinds all rows.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.faq

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.ItemAngiPayFaqQuestionBinding

class ANGIPayFAQQuestionsAdapter constructor(
    val context: Context,
) : RecyclerView.Adapter<ANGIPayFAQQuestionsAdapter.ViewHolder>() {

    /**
     * Rows in display order. setData replaces them all at once and never edits them in place, so
     * each toggle swaps in fresh copies.
     */
    private val items: MutableList<ANGIPayFAQQuestion> = mutableListOf()
    /**
     * The question whose header is currently open, or null when every row is closed. Only its
     * header is read, in onItemClick.
     */
    private var itemVisible: ANGIPayFAQQuestion? = null

    init {
        // Seeds the list with the static questions. Their isOpen defaults to false, which matches
        // itemVisible starting as null.
        setData(ITEMS_DEFAULT)
    }

    companion object
    {
        /**
         * All items contained in the default static list
         */
        private val ITEMS_DEFAULT = listOf(
            ANGIPayFAQQuestion(
                "What are Angi payments?",
                "Getting paid through Angi is a fast and easy way for homeowners to pay you via the Angi Pro app. Visit the App Store or Google Play to download the app if you don't already have it."
            ),
            ANGIPayFAQQuestion(
                "How does it work?",
                "You can request a payment from the homeowner. As soon as they receive the request, they are able to send you the payment directly. Once you claim your payment, it will be deposited in your account within 24 hours."
            ),
            ANGIPayFAQQuestion(
                "How do I request a payment from a homeowner?",
                type = ANGIPayFAQQuestionType.IMAGE_LIST,
                items = listOf(
                    ANGIPayFAQQuestionItem("Step 1", "You can start a payment request either by selecting 'Collect Payment' on your home screen (shown), a lead details page, or through the Angi Pay activity hub.", "ic_faq_homeowner_req_step1"),
                    ANGIPayFAQQuestionItem("Step 2", "You'll start the request by either selecting an existing customer or creating a new one.", "ic_faq_homeowner_req_step2"),
                    ANGIPayFAQQuestionItem("Step 3", "Once you have a customer, you can choose whether to apply the payment to an invoice.", "ic_faq_homeowner_req_step3"),
                    ANGIPayFAQQuestionItem("Step 4", "If you apply the payment to an invoice, you can choose an existing invoice or create a new one.", "ic_faq_homeowner_req_step4"),
                    ANGIPayFAQQuestionItem("Step 5", "Finally just input the amount to collect, choose a category, select what the payment is for, write a quick note that will be sent to the customer with the payment request and hit Send.", "ic_faq_homeowner_req_step5"),
                    ANGIPayFAQQuestionItem("Step 6", "The payment request is emailed to your customer!", "ic_faq_homeowner_req_step6")
                )
            ),
            ANGIPayFAQQuestion(
                "How does the homeowner pay me?",
                type = ANGIPayFAQQuestionType.IMAGE_LIST,
                items = listOf(
                    ANGIPayFAQQuestionItem("Step 1", "The homeowner can initiate a payment by selecting the Payments tab at the bottom of the app.", "ic_faq_homeowner_pay_step1"),
                    ANGIPayFAQQuestionItem("Step 2", "They can then select from Open Requests or hit 'Send a Payment' to initiate a payment.", "ic_faq_homeowner_pay_step2"),
                    ANGIPayFAQQuestionItem("Step 3", "If they select 'Send a Payment', they will be taken to a screen to select the pro they would like to pay.", "ic_faq_homeowner_pay_step3"),
                    ANGIPayFAQQuestionItem("Step 4", "Then they enter the amount and tap 'Continue.'", "ic_faq_homeowner_pay_step4"),
                    ANGIPayFAQQuestionItem("Step 5", "Next they select what the payment is for.", "ic_faq_homeowner_pay_step5"),
                    ANGIPayFAQQuestionItem("Step 6", "Finally they input their credit card info, agree to Terms and Conditions, and hit 'Send.'", "ic_faq_homeowner_pay_step6"),
                )
            ),
            ANGIPayFAQQuestion(
                "How do I start receiving payments?",
                "It's easy! Just open the Angi Pro app and click the link in the Payments banner to sign up and begin receiving payments through Angi."
            ),
            ANGIPayFAQQuestion(
                "Are there any fees associated with paying through Angi?",
                "A 3% processing fee will be added to all payments requested or received through the platform."
            ),
            ANGIPayFAQQuestion(
                "Can I receive payments on my computer?",
                "No, payments can only be received on the Angi Pro app."
            ),
            ANGIPayFAQQuestion(
                "What happens if I don't accept a pending payment?",
                "If a homeowner has sent you a payment and you do not claim it by providing your banking information within 60 days, the payment will be refunded to the homeowner and you will need to initiate a new request or collect payment manually."
            ),
            ANGIPayFAQQuestion(
                "What if I disable payments through Angi?",
                "You can disable payments by visiting the Settings section of the Angi Pro App. Any pending payments will be refunded to the homeowner and future homeowners will no longer have the option to send you payments through Angi. You can always re-enable in Settings."
            )
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * All rows share one layout, inflated with attachToParent false because RecyclerView attaches
     * the view itself. The differences between question types are handled in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAngiPayFaqQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }


    /**
     * Declared inner so it can read items and itemVisible, call setData and use the adapter's
     * context when a header is tapped.
     */
    inner class ViewHolder(val binding: ItemAngiPayFaqQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val headerContainer = binding.angiPayItemFaqQuestionHeaderContainer
        private val detailContainer = binding.angiPayItemFaqQuestionDetailContainer
        private val itemsContainer = binding.angiPayItemFaqQuestionItemsContainer
        private val title = binding.angiPayItemFaqQuestionTitle
        private val description = binding.angiPayItemFaqQuestionDescription
        private val indicator = binding.angiPayItemFaqQuestionIndicator

        /**
         * Runs on every rebind, including after each toggle, so it resets every view it touches:
         * text, click listener, indicator, visibility and step views.
         */
        fun bind(item: ANGIPayFAQQuestion) {
            title.text = item.header
            // Image-list questions have no description, so null is set here and the text view
            // shows nothing.
            description.text = item.description

            // The listener captures this bind's item. Each rebind replaces it with a listener for
            // the row's new data.
            headerContainer.setOnClickListener {
                onItemClick(item)
            }

            indicator.setImageDrawable(getHeaderIndicator(item))

            // The whole detail area, description and steps alike, is shown only for the open row.
            detailContainer.isVisible = item.isOpen

            // Drop views left over from a previous bind of this holder
            itemsContainer.removeAllViews()
            if (item.type == ANGIPayFAQQuestionType.IMAGE_LIST) {
                setItems(item)
            }
        }

        /**
         * Creates fresh views on every bind, so a six-step question builds six
         * ANGIPayFAQQuestionItemView instances each time it is bound, even while its detail area
         * is hidden.
         */
        private fun setItems(item: ANGIPayFAQQuestion) {
            item.items.forEach {
                val questionItem = ANGIPayFAQQuestionItemView(context)
                questionItem.setData(it)
                itemsContainer.addView(questionItem)
            }
        }

        /**
         * Returns the minus icon for an open row and the plus icon for a closed one. If loading
         * throws, null is returned and the indicator is cleared.
         */
        private fun getHeaderIndicator(item: ANGIPayFAQQuestion): Drawable? {
            var indicator: Drawable? = null

            try {
                indicator = if (item.isOpen)
                    context.getDrawable(R.drawable.ic_minimize_24)
                else
                    context.getDrawable(R.drawable.ic_add_24dp)
            } catch (_: Exception) {}

            return indicator
        }

        private fun onItemClick(item: ANGIPayFAQQuestion) {
            // True unless the tapped header is the one already open. With nothing open, null !=
            // header gives true and the row opens. Tapping the open row again gives false and
            // closes everything. Tapping another row while one is open gives true and moves the
            // opening there.
            val visible =itemVisible?.header != item.header
            val newItems = mutableListOf<ANGIPayFAQQuestion>()

            items.forEach {
                // Every row is copied. Only rows whose header equals the tapped one get isOpen
                // true, and only when visible is true, so the previously open row closes.
                newItems.add(it.copy(isOpen = visible && it.header == item.header))
            }

            // Keeps itemVisible in step with the new list so the next tap is compared against the
            // right header.
            itemVisible = if (visible) item else null

            setData(newItems)
        }
    }

    /**
     * Sets value for internal list and syncs with ui
     */
    private fun setData(newItems: List<ANGIPayFAQQuestion>) {
        items.clear()
        items.addAll(newItems)
        // Rebinds every row, not just the one or two whose state changed, so bind redoes the
        // indicator and visibility for all of them.
        notifyDataSetChanged()
    }
}
