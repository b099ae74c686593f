package com.norrino.pros.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.BuildConfig
import com.norrino.pros.R
import com.norrino.pros.databinding.LegalActivityBinding

/**
 * The end user license agreement, with the copyright line and the app version.
 */
class LegalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LegalActivitySpecialViewBindingInflater(this).invoke() as LegalActivityBinding
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.legal_title)
        binding.legalCopyright.setText(R.string.legal_copyright)
        binding.legalEula.setText(R.string.legal_eula)
        binding.legalVersion.text = getString(R.string.legal_version, BuildConfig.VERSION_NAME)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow arrives as android.R.id.home; it finishes this activity and returns to the
        // screen below.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
