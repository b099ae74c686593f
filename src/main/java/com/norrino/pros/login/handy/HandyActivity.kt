/*
 * Close just finishes. The start button opens handy_start_url with ACTION_VIEW and leaves this
 * screen in place. Continue starts RoutingActivity and finishes, so Back from routing does not
 * return here.
 */
package com.norrino.pros.login.handy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.norrino.pros.R
import com.norrino.pros.databinding.ActivityHandyBinding
import com.norrino.pros.deeplink.RoutingActivity

/**
 * Shown after a gig pro logs in: start with the gig app's page, or continue into this app.
 */
class HandyActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, HandyActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflater's result is cast, so any other binding type throws ClassCastException.
        val binding = HandyActivityBindingInflater(this).invoke() as ActivityHandyBinding
        setContentView(binding.root)
        binding.handyClose.setOnClickListener { finish() }
        binding.startWithHandy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.handy_start_url).toUri()))
        }
        binding.continueToObriDex.setOnClickListener {
            startActivity(RoutingActivity.createIntent(this))
            finish()
        }
    }
}
