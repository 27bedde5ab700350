/*
 * Shows the splash layout, asks for location and storage read permissions, and then, after a fixed
 * delay, opens the dashboard or the login screen depending on the stored session. proceed runs
 * once the permission check reports back, whatever was granted or denied, so the app continues
 * even when access is refused.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zalmeno.isfc_collection_v2.R
import com.zalmeno.isfc_collection_v2.util.Session
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        window.statusBarColor = getColor(R.color.white)

        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    proceed()
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>,
                    permissionToken: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any explanation
                    // first.
                    permissionToken.continuePermissionRequest()
                }

            }).check()
    }

    private fun proceed() {
        val session = Session.getInstance(this)
        // The 3000 ms delay runs on the main looper; isLoggedIn is read when the delay fires, not
        // when proceed is called.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(
                if (session.isLoggedIn)
                    Intent(this, DashboardActivity::class.java)
                else
                    Intent(this, LoginActivity::class.java)
            )
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }, 3000)
    }
}
