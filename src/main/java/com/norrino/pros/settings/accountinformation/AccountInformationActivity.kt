/*
 * Shows account details and, when opened with the budget extra set, also a monthly leads budget
 * editor. The presenter fills the account fields and the single spend target state through the
 * view callbacks, while a MonthlyBudgetViewModel holds the budget values. onCreate wires the
 * listeners, attaches the LiveData observers and then starts the budget fetch. A text watcher
 * keeps the amount field formatted and in range and enables updates only for a changed value.
 * Tapping update keeps the loading overlay up until the update result arrives, and a snackbar then
 * reports success or failure.
 */
package com.norrino.pros.settings.accountinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityAccountInformationBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.mvvm.MvvmFactory
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.settings.monthlybudget.MonthlyBudgetViewModel
import com.norrino.pros.utilities.kotlinextensions.equalsIgnoreCase
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.setHtmlText
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class AccountInformationActivity : ProsBaseBottomNavPresenterActivity<AccountInformationView, AccountInformationPresenter>(), AccountInformationView {
    /**
     * Binds to the first child of the container view, so this can only be accessed once that child
     * exists; its first use is after super.onCreate in onCreate.
     */
    private val binding: ActivityAccountInformationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountInformationBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }
    private val viewModel: MonthlyBudgetViewModel by viewModels { MvvmFactory() }
    override val innerContentViewLayoutId: Int = R.layout.activity_account_information
    /**
     * Groups thousands with commas and drops decimals, using US symbols whatever the device
     * locale: 12345 formats as "12,345".
     */
    val formatter: NumberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
    /**
     * Holds the last text the watcher wrote into the amount field. Because setText fires the
     * watcher again, comparing against this value stops the loop once the formatted text is
     * stable.
     */
    var previousText = ""

    override fun createPresenter(intent: Intent): AccountInformationPresenter =
        PresenterFactory.getInstance().createAccountInformationViewPresenter()


    override fun createView(): AccountInformationView = this


    companion object {
        /**
         * An absent extra reads as false, which shows only the account details.
         */
        private const val FromMonthlyBudgetKEY = "fromMonthlyBudget"
        fun createIntent(context: Context, fromMonthlyBudget: Boolean): Intent {
            return Intent(context, AccountInformationActivity::class.java).putExtra(FromMonthlyBudgetKEY, fromMonthlyBudget)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When true, the budget section and the loading overlay both start visible, and the
        // spendTarget observer hides the overlay once hasFetchedBudget is set.
        val fromMonthlyBudgetToAccountInfo = intent.getBooleanExtra(FromMonthlyBudgetKEY, false)
        binding.monthlyBudgetLayout.visibility = if (fromMonthlyBudgetToAccountInfo) View.VISIBLE else View.GONE
        binding.loadingLayout.visibility = if (fromMonthlyBudgetToAccountInfo) View.VISIBLE else View.GONE
        supportActionBar?.title = getString(
            if (fromMonthlyBudgetToAccountInfo) R.string.profile_monthly_leads_budget else
                R.string.profile_account_details
        )

        showUpButton()

        binding.spendTargetRetryButton.setOnClickListener {
            presenter.onRetryLoadSpendTargetClicked()
        }

        // Only gaining focus is reported to the presenter; losing focus is ignored.
        binding.monthlyBudget.budgetAmt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                presenter.hasFocusActionEvent()
        }

        // Keeps the input formatted as a dollar amount and checks it against the budget limits
        binding.monthlyBudget.budgetAmt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(inputString: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Empty or lone "$" input is replaced with "$0", which re-enters this watcher, and
                // the cursor is placed after the zero.
                if (inputString?.length == 0 || inputString.toString().equalsIgnoreCase("$")) {
                    binding.monthlyBudget.budgetAmt.setText("$0")
                    binding.monthlyBudget.budgetAmt.setSelection(2)
                }

                val inputStringValue = inputString ?: "0"
                // Strips the dollar sign and grouping commas, so "$1,250" becomes 1250.
                val number = inputStringValue.toString().replace("$", "").replace(",", "")
                val inputStringNum = if (number.isEmpty()) 0 else number.toInt()

                // Enabled only when the value differs from the current spend target (null counts
                // as 0) and lies within minBudgetAmount..maxAmount inclusive. For example, with a
                // target of 500 and limits of 100..2000: 500 disables the button, 750 enables it,
                // and 2500 disables it.
                binding.monthlyBudget.updateBudget.isEnabled =
                    (inputStringNum.toLong() != (viewModel.spendTarget.value ?: 0L)) && (inputStringNum <= viewModel.maxAmount) && (inputStringNum >= viewModel.minBudgetAmount)
                // A zero amount is passed as 1, so calculatePercentageUsed never receives 0.
                viewModel.calculatePercentageUsed(if (inputStringNum == 0) 1L else inputStringNum.toLong())

                // Typing "$12345" produces "$12,345", which is written back with the cursor at the
                // end. The nested watcher call then builds the same string and leaves the field
                // alone.
                val current = "$" + formatter.format(inputStringNum)
                if (current != previousText) {
                    previousText = current
                    binding.monthlyBudget.budgetAmt.setText(current)
                    binding.monthlyBudget.budgetAmt.setSelection(current.length)
                }

                // Range errors show only after hasFetchedBudget is true. Each error path also
                // reports its own event to the presenter.
                if (viewModel.hasFetchedBudget) {
                    if (inputStringNum > viewModel.maxAmount) {
                        binding.monthlyBudget.budgetAmtLayout.isErrorEnabled = true
                        binding.monthlyBudget.budgetAmtLayout.error = getString(R.string.over_budget_amount)
                        presenter.maximumBudgetErrorActionEvent()
                    } else if (inputStringNum < viewModel.minBudgetAmount) {
                        binding.monthlyBudget.budgetAmtLayout.isErrorEnabled = true
                        binding.monthlyBudget.budgetAmtLayout.error = getString(R.string.below_budget)
                        presenter.minimumBudgetErrorActionEvent()
                    } else {
                        // A value back in range clears any earlier error.
                        binding.monthlyBudget.budgetAmtLayout.isErrorEnabled = false
                        binding.monthlyBudget.budgetAmtLayout.error = ""
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        binding.monthlyBudget.termsAndConditions.setOnClickListener {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    getString(R.string.terms_and_conditions),
                    getString(R.string.terms_and_condition_budget_nudget_link)
                )
            )
        }

        binding.monthlyBudget.updateBudget.setOnClickListener {
            // Reads the displayed text, so "$1,250" is sent as 1250L, and empty text is sent as 0.
            val inputStringValue: CharSequence = binding.monthlyBudget.budgetAmt.text ?: "0"
            val inputStringNum = inputStringValue.toString().replace("$", "").replace(",", "")
            val amount = if (inputStringNum.isEmpty()) 0L else inputStringNum.toLong()

            // The overlay stays up until spendTargetUpdateRequest emits a non-null result.
            binding.loadingLayout.visibility = View.VISIBLE
            viewModel.updateBudget(amount)
            presenter.updateMonthlyBudgetActionEvent()
        }

        observeLiveData()
        viewModel.fetchTotalBudget()
    }

    private fun observeLiveData() {

        // Writing the formatted target fires the watcher, which disables the update button because
        // the field now equals spendTarget.
        viewModel.spendTarget.observe(this, { spendTarget ->
            if(viewModel.hasFetchedBudget){
                binding.loadingLayout.visibility = View.GONE
            }
            binding.monthlyBudget.budgetAmt.let {
                it.setText( "$" + formatter.format(spendTarget))
                it.setSelection(("$" + formatter.format(spendTarget)).length)
            }
        })

        viewModel.percentageSpent.observe(this, {
            // The balance is read from viewModel.balance at the moment the percentage changes,
            // with 0 as the default, and is formatted with the same grouping: 1234.0 shows as
            // "1,234".
            val balance = formatter.format(viewModel.balance.value ?: 0.0)
            binding.monthlyBudget.percentageSpent.percentageSpent.text =
                getString(R.string.your_monthly_budget_is_90_used, "$it%", balance)
        })
        viewModel.spendTargetUpdateRequest.observe(this, { updateRequestSuccess ->
            updateRequestSuccess?.let {
                binding.loadingLayout.visibility = View.GONE
                if (updateRequestSuccess) {
                    // Lasts 5000 ms and has a dismiss action; a container view from
                    // getSnackbarContainerView is required.
                    val snackBar = Snackbar.make(
                        getSnackbarContainerView()!!, getString(R.string.budget_updated),
                        TimeUnit.SECONDS.toMillis(5).toInt()
                    )
                    snackBar.setAction(R.string.dismiss) {
                        snackBar.dismiss()
                    }
                    snackBar.show()
                } else {
                    val snackBar = Snackbar.make(
                        getSnackbarContainerView()!!, getString(R.string.budget_updated_failed),
                        TimeUnit.SECONDS.toMillis(5).toInt()
                    )
                    snackBar.setAction(R.string.dismiss) {
                        snackBar.dismiss()
                    }
                    snackBar.show()
                }
            }
        })
    }

    /**
     * The action bar's up button acts like back, and every other item goes to the base activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Writes each presenter-supplied string directly to its text view; the phone value may be
     * null.
     */
    override fun populateMainInfo(
        companyName: String,
        ownerName: String,
        entityId: String,
        status: String,
        email: String,
        phone: String?
    ) {
        binding.companyNameAndAddressTextView.text = companyName
        binding.ownerNameTextView.text = ownerName
        binding.accountNumberTextView.text = entityId
        binding.statusTextView.text = status
        binding.emailTextView.text = email
        binding.phoneTextView.text = phone
    }

    override fun populateSeparateSpendTargets(
        formattedMarketMatchSpendTarget: String,
        formattedExactMatchSpendTarget: String
    ) {
        binding.marketMatchSpendingTextView.text = formattedMarketMatchSpendTarget
        binding.exactMatchSpendingTextView.text = formattedExactMatchSpendTarget
    }

    /**
     * Exactly one of the single and separate spend target sections is visible at a time.
     */
    override fun showSingleSpendTarget(show: Boolean) {
        binding.singleSpendTargetSection.visibleIf(show)
        binding.separateSpendTargetsSection.visibleIf(!show)
    }

    /**
     * The loading, populated and error callbacks each show one of spendTargetLoading,
     * spendTargetTotal and spendTargetLoadingError and hide the other two.
     */
    override fun loadingSingleSpendTarget() {
        binding.apply {
            spendTargetLoading.visible()
            spendTargetTotal.gone()
            spendTargetLoadingError.gone()
        }
    }

    override fun populateSingleSpendTarget(formattedSpendTarget: String) {
        binding.apply {
            spendTargetTotal.text = formattedSpendTarget
            // The info text is set from an HTML string resource only once a target value is shown.
            spendTargetInfo.setHtmlText(R.string.spend_target_info)

            spendTargetTotal.visible()
            spendTargetLoading.gone()
            spendTargetLoadingError.gone()
        }
    }

    override fun errorSingleSpendTarget() {
        binding.apply {
            spendTargetLoadingError.visible()
            spendTargetTotal.gone()
            spendTargetLoading.gone()
        }
    }

}
