/*
 * Shows the signed-in user's photo, name, contact, email, employee code and gender as stored in
 * Session, and offers Back and a log-out link.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import com.zalmeno.isfc_collection_v2.databinding.ActivityProfileBinding
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import androidx.appcompat.app.AppCompatActivity

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = Session.getInstance(this)

        val image = session.userImage
        // Decoding runs only for a non-empty stored image; otherwise the layout's own picture
        // stays.
        if (!image.isNullOrEmpty()){
            binding.imageUserProfile.setImageBitmap(decodeImage(image))
        }

        // Values are read once in onCreate, so changes to Session while this screen is open are
        // not shown.
        binding.textName.text = session.userName
        binding.textContact.text = session.userMobile
        binding.textEmail.text = session.userEmail
        binding.textEmployeeCode.text = session.userId
        binding.textGender.text = session.userGender

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

        binding.textLogin.setOnClickListener {
            // The login flag is cleared before the login screen opens. CLEAR_TASK closes this
            // screen and the dashboard, so Back from the login screen cannot return to them.
            session.setLogin(false)
            startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
