/*
 * Shows a health-and-safety onboarding screen and hands every user action to a presenter. That
 * action can be a switch toggle, the update or not-now button, or back. The presenter in turn sets
 * the three switches and shows the loading and error dialogs through the view methods. Its section
 * data comes only from the intent extra that createIntent writes, and the presenter is built from
 * that data.
 */
package com.norrino.pros.profile.healthandsafety.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityHealthAndSafetyOnboardingBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.SectionData

class HealthAndSafetyOnboardingActivity :
    ProsBasePresenterActivity<HealthAndSafetyOnboardingView, HealthAndSafetyOnboardingPresenter>(),
    HealthAndSafetyOnboardingView {

    // Binds to the first child of the content view inflated by the base activity
    private val binding: ActivityHealthAndSafetyOnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHealthAndSafetyOnboardingBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun createPresenter(intent: Intent): HealthAndSafetyOnboardingPresenter {
        // The non-null assertion throws if the activity was started without the extra written by
        // createIntent.
        val data =
            intent.getParcelableExtra<SectionData.HealthAndSafety>(DATA)!!
        return PresenterFactory.getInstance().getHealthAndSafetyOnboardingPresenter(data)
    }

    override fun createView(): HealthAndSafetyOnboardingActivity {
        return this
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_health_and_safety_onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.hsOnboardingUpdate.setOnClickListener { presenter.onUpdateProfileClicked() }
        binding.hsOnboardingNotNow.setOnClickListener { presenter.onNotNowClicked() }
    }

    override fun onBackPressed() {
        // Back is handled the same way as the not-now button, so the presenter sees that dismissal
        // before the activity finishes.
        presenter.onNotNowClicked()
        super.onBackPressed()
    }

    override fun setVideoChecked(checked: Boolean) {
        with(binding.hsOnboardingSwitchVideo) {
            // The listener is removed before setting isChecked so that a state pushed by the
            // presenter is not reported back to it as a user change, then reattached; the other
            // two switches follow the same order.
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> presenter.onVideoCheckChanged(isChecked) }
        }
    }

    override fun setMasksGlovesChecked(checked: Boolean) {
        with(binding.hsOnboardingSwitchMasksGloves) {
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> presenter.onMasksGlovesCheckChanged(isChecked) }
        }
    }

    override fun setSanitizationChecked(checked: Boolean) {
        with(binding.hsOnboardingSwitchSanitization) {
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> presenter.onSanitizationCheckChanged(isChecked) }
        }
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun dismissUpdating() {
        dismissLoadingDialog()
    }

    override fun informError(onRetry: () -> Unit, onCancel: () -> Unit) {
        // The dialog cannot be cancelled, so it closes only through retry or cancel, and each
        // button just runs the callback the presenter supplied.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.profile_error_message)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    companion object {

        /**
         * The same key is used to write the extra in createIntent and to read it in
         * createPresenter.
         */
        private const val DATA = "HS_DATA"

        fun createIntent(context: Context, data: SectionData.HealthAndSafety): Intent {
            return Intent(context, HealthAndSafetyOnboardingActivity::class.java)
                .putExtra(DATA, data)
        }
    }
}
