/*
 * A dialog shown before leads are paused, in one of three forms. Each of the three factories calls
 * create, which packs the form type and the pause details into the arguments Bundle, so they
 * survive recreation. onViewCreated unpacks them, shows only the section for the type and wires
 * that section's buttons to the hosting activity, cast to the form's callback interface. Every
 * button dismisses the dialog, then reports. The pause buttons hand the unpacked dates, action,
 * answer and question ids back unchanged, so the caller gets back what it passed to the factory.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrino.pros.databinding.DialogPauseLeadsFrictionBinding
import java.util.Date

/**
 * The dialog shown before leads are paused: the standard (customer care) form, the reason-driven
 * form (the pro's rating as the value of staying on) or the AFM offer. Its buttons report to the
 * hosting activity through the callback of its form.
 */
class FrictionDialogFragment : DialogFragment() {

    private var _binding: DialogPauseLeadsFrictionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPauseLeadsFrictionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Dates travel as epoch milliseconds; a date built from 86_400_000 ms is stored as that
        // long and rebuilt equal here.
        val onDate = Date(args.getLong(ARG_ON_DATE))
        val offDate = Date(args.getLong(ARG_OFF_DATE))
        // A missing action reads as an empty string, so the callbacks' non-null action parameter
        // always gets a value.
        val action = args.getString(ARG_ACTION).orEmpty()
        val answerId = args.getInt(ARG_ANSWER_ID)
        // May be null; the null is passed through to the callbacks as is.
        val answerText = args.getString(ARG_ANSWER_TEXT)
        val questionSetId = args.getLong(ARG_QUESTION_SET_ID)
        val questionId = args.getLong(ARG_QUESTION_ID)
        // Bundle.getInt returns 0 when the key is absent, and 0 is the standard form.
        val type = args.getInt(ARG_TYPE)

        // For types 0 to 2 exactly one section is visible; any other value hides all three, while
        // the else branch below still wires the offer buttons.
        binding.standardFriction.visibility = if (type == TYPE_STANDARD) View.VISIBLE else View.GONE
        binding.reasonDrivenFriction.visibility = if (type == TYPE_REASON_DRIVEN) View.VISIBLE else View.GONE
        binding.offerScreen.visibility = if (type == TYPE_OFFER) View.VISIBLE else View.GONE
        // Set for every form; the standard factory passes an empty name and a rating of 0, so
        // these show empty and zero in that form.
        binding.companyNameTextView.text = args.getString(ARG_COMPANY_NAME).orEmpty()
        binding.valueRatingBar.rating = args.getFloat(ARG_COMPOSITE_RATING)

        when (type) {
            TYPE_STANDARD -> {
                // as? yields null when the activity does not implement this form's interface;
                // clicks then only dismiss.
                val callback = activity as? StandardCallback
                binding.callCustomerCareButton.setOnClickListener {
                    // Dismiss comes first, so the dialog is gone before the activity reacts.
                    dismiss()
                    callback?.callCustomerCare()
                }
                binding.pauseLeadsButton.setOnClickListener {
                    dismiss()
                    callback?.pauseLeadsClickedV1(onDate, offDate, action, answerId, answerText, questionSetId, questionId)
                }
                // The standard and reason-driven forms share this close button but report to
                // different callbacks.
                binding.closeButton.setOnClickListener {
                    dismiss()
                    callback?.closeButtonClicked()
                }
            }
            TYPE_REASON_DRIVEN -> {
                val callback = activity as? ReasonDrivenCallback
                binding.keepLeadsOnButton.setOnClickListener {
                    dismiss()
                    callback?.keepLeadsOn()
                }
                binding.pauseLeadsButton2.setOnClickListener {
                    dismiss()
                    callback?.reasonDrivenPauseLeads(onDate, offDate, action, answerId, answerText, questionSetId, questionId)
                }
                binding.closeButton.setOnClickListener {
                    dismiss()
                    callback?.reasonDrivenCloseButtonClicked()
                }
            }
            else -> {
                // Reached for the offer type and for any unknown type value.
                val callback = activity as? OfferCallback
                // The offer form has no close button, only claim or pause.
                binding.closeButton.visibility = View.GONE
                binding.claimOfferButton.setOnClickListener {
                    dismiss()
                    callback?.claimOfferClicked()
                }
                binding.pauseLeadsButton3.setOnClickListener {
                    dismiss()
                    callback?.pauseLeadsClickedV2(onDate, offDate, action, answerId, answerText, questionSetId, questionId)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Public so callers can show and find the dialog under one tag.
         */
        const val TAG = "FrictionDialogFragment"

        private const val ARG_TYPE = "type"
        private const val ARG_ON_DATE = "onDate"
        private const val ARG_OFF_DATE = "offDate"
        private const val ARG_ACTION = "action"
        private const val ARG_ANSWER_ID = "answerId"
        private const val ARG_ANSWER_TEXT = "answerText"
        private const val ARG_QUESTION_SET_ID = "questionSetId"
        private const val ARG_QUESTION_ID = "questionId"
        private const val ARG_COMPANY_NAME = "companyName"
        private const val ARG_COMPOSITE_RATING = "compositeRating"

        /**
         * Stored under ARG_TYPE and matched in onViewCreated; changing a value changes which form
         * old arguments open.
         */
        private const val TYPE_STANDARD = 0
        private const val TYPE_REASON_DRIVEN = 1
        private const val TYPE_OFFER = 2

        interface StandardCallback {
            fun callCustomerCare()
            fun pauseLeadsClickedV1(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long)
            fun closeButtonClicked()
        }

        interface ReasonDrivenCallback {
            fun keepLeadsOn()
            fun reasonDrivenPauseLeads(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long)
            fun reasonDrivenCloseButtonClicked()
        }

        interface OfferCallback {
            fun claimOfferClicked()
            fun pauseLeadsClickedV2(onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?, questionSetId: Long, questionId: Long)
        }

        /**
         * The standard form shows no company or rating, so empty and 0 are passed to fill the
         * shared arguments.
         */
        fun newInstanceStandard(
            onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?,
            questionSetId: Long, questionId: Long
        ): FrictionDialogFragment =
            create(TYPE_STANDARD, onDate, offDate, action, answerId, answerText, questionSetId, questionId, "", 0f)

        fun newInstanceReasonDriven(
            onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?,
            questionSetId: Long, questionId: Long, companyName: String, compositeRating: Float
        ): FrictionDialogFragment =
            create(TYPE_REASON_DRIVEN, onDate, offDate, action, answerId, answerText, questionSetId, questionId, companyName, compositeRating)

        fun newInstanceOffer(
            onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?,
            questionSetId: Long, questionId: Long, companyName: String, compositeRating: Float
        ): FrictionDialogFragment =
            create(TYPE_OFFER, onDate, offDate, action, answerId, answerText, questionSetId, questionId, companyName, compositeRating)

        /**
         * The single place that writes the arguments; each key written here is read back in
         * onViewCreated with the same type.
         */
        private fun create(
            type: Int, onDate: Date, offDate: Date, action: String, answerId: Int, answerText: String?,
            questionSetId: Long, questionId: Long, companyName: String, compositeRating: Float
        ) = FrictionDialogFragment().apply {
            // Set before the fragment is shown, so requireArguments in onViewCreated finds them
            // even after recreation.
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
                putLong(ARG_ON_DATE, onDate.time)
                putLong(ARG_OFF_DATE, offDate.time)
                putString(ARG_ACTION, action)
                putInt(ARG_ANSWER_ID, answerId)
                putString(ARG_ANSWER_TEXT, answerText)
                putLong(ARG_QUESTION_SET_ID, questionSetId)
                putLong(ARG_QUESTION_ID, questionId)
                putString(ARG_COMPANY_NAME, companyName)
                putFloat(ARG_COMPOSITE_RATING, compositeRating)
            }
        }
    }
}
