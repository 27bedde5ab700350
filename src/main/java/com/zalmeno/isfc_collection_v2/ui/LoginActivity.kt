/*
 * Signs a user in by posting the typed username, password and the device's ANDROID_ID to a login
 * endpoint and, on success, saving the returned user data in Session before opening the dashboard.
 * onCreate wires the login button, which checks that both fields are filled and then calls login.
 * login checks connectivity, builds a one-off Volley queue, shows the progress dialog and sends a
 * form-encoded POST. Its response listener parses the JSON and either fills the session or shows
 * the server's error text. Tapping the unique id text shows the device id in a dialog.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.databinding.ActivityLoginBinding
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var pd: ProgressDialog
    private val tag = "LoginActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read once per onCreate and reused both for the unique id dialog and as the deviceId form
        // field.
        val tokenDeviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

        binding.textUniqueId.setOnClickListener {
            popupDialog(this, tokenDeviceId, "Unique Id", "Dismiss!", false)
        }

        pd = ProgressDialog(this)

        binding.cardLogin.setOnClickListener {
            // Fields are checked in order, and only the first empty one gets an error and focus;
            // the username sent is trimmed, while the password is sent exactly as typed.
            if (binding.edtUserName.text.toString().isEmpty()) {
                binding.edtUserName.error = "Username can't be empty!"
                binding.edtUserName.requestFocus()
            } else if (binding.edtPassword.text.toString().isEmpty()) {
                binding.edtPassword.error = "Password can't be empty!"
                binding.edtPassword.requestFocus()
            } else {
                val username = binding.edtUserName.text.toString().trim()
                val password = binding.edtPassword.text.toString()

                login(username, password, tokenDeviceId)
            }
        }

    }

    private fun login(userName: String, password: String, tokenDeviceID: String) {
        if (isOnline(this)){
            val url = "https://collection.example/2.0/api/loginValidation"
            // Each login call makes its own queue, and the finished listener below stops it once
            // this single request completes, whether it succeeded or failed.
            val queue = Volley.newRequestQueue(this)
            val params: MutableMap<String, String> = HashMap()
            params["userId"] = userName
            params["password"] = password
            params["deviceId"] = tokenDeviceID
            // Shown before the request is queued and dismissed in both listeners, so it stays up
            // through any retry.
            pd.show()
            val request: StringRequest = object : StringRequest(
                    Method.POST, url,
                    Response.Listener { response ->
                        pd.dismiss()
                        try {
                            val jsonObject = JSONObject(response)
                            val status = jsonObject.getInt("status")
                            // Status 1 expects a response object; any other value expects response
                            // to be an array whose first element is the message shown. A missing
                            // key or wrong type throws and lands in the catch below.
                            if (status == 1) {
                                val responseObject = jsonObject.getJSONObject("response")
                                val userData = responseObject.getJSONObject("userdata")
                                val userProfile = responseObject.getJSONObject("userprofile")
                                val userPic = responseObject.getJSONObject("userphoto")

                                val userId = userData.getString("user_id")
                                // This shadows the userName parameter, so from here on userName is
                                // the server's emp_name value, and that is what goes into the
                                // session.
                                val userName = userData.getString("emp_name")
                                val productId = userData.getString("product_id")
                                val roleId = userData.getString("role_id")
                                val rights = userData.getString("rights")
                                val branch = userData.getString("branch_id")
                                val zone = userData.getString("zone_id")
                                val state = userData.getString("state_id")
                                val region = userData.getString("region_id")
                                val department = userData.getString("dept_id")

                                val name = userProfile.getString("name")
                                val gender = userProfile.getString("gender")
                                var mobile = userProfile.getString("mobile")
                                var email = userProfile.getString("email")

                                // Contact details fall back to the userdata fields only when the
                                // profile value is empty.
                                if (mobile.isNullOrEmpty()) {
                                    mobile = userData.getString("mobile_no")
                                }

                                if (email.isNullOrEmpty()) {
                                    email = userData.getString("mail_id")
                                }

                                val userImage = userPic.getString("file_content")

                                val session = Session.getInstance(this)
                                // The session is filled before the login flag is set, and both
                                // happen before the dashboard opens.
                                session.login(userId, userName, productId, roleId, rights, branch, zone, state, region, userImage, mobile, email, name, gender, department)
                                session.setLogin(true)

                                startActivity(Intent(this, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                                // Finishing this screen means Back from the dashboard does not
                                // return to the login form.
                                finish()
                            } else {
                                val jsonArray = jsonObject.getJSONArray("response")
                                val errorMessage = jsonArray[0]
                                popupDialog(this, errorMessage.toString(), "Error", "Try Again!", true)
                            }
                        } catch (e: Exception) {
                            popupDialog(this, e.toString(), "Error", "Try Again!", true)
                            Log.e(tag, "", e)
                        }
                    },
                    Response.ErrorListener { error ->
                        handleApiError(this, error)
                        pd.dismiss()
                    }){
                // Volley calls this to build the POST body, so the three fields are sent
                // form-encoded.
                override fun getParams(): Map<String, String> {
                    return params
                }
            }
            // A first timeout of 5000 ms with Volley's default of one retry and backoff multiplier
            // 1, so the retry waits 10000 ms and an unreachable server is reported after about 15
            // seconds.
            request.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(request)
        }else{
            // Offline, no request is made and the progress dialog never appears.
            popupDialog(this, "Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }
}
