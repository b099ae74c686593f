package com.norrino.pros.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.databinding.ActivityAppMaintenanceBinding

/**
 * Holds the maintenance notice (AppMaintenanceDialogFragment) that routing opens when the app
 * properties call says the app is under maintenance.
 */
class AppMaintenanceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            AppMaintenanceDialogFragment().show(supportFragmentManager, AppMaintenanceDialogFragment::class.java.simpleName)
        }
    }

    companion object {
        /** The maintenance screen becomes the only activity of its task, so Back leaves the app. */
        fun createFreshStartIntent(context: Context): Intent = Intent(context, AppMaintenanceActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
