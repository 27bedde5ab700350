/*
 * Loads and shows one loan account's dues, holder name and co-applicants, keyed by the "lan"
 * string extra in the launching intent. onCreate builds the view, wires the back and profile taps,
 * shows the cached profile picture from Session, and then calls getData. getData posts the key
 * with Volley and keeps the progress dialog up until the success or error listener runs. When
 * status is 1, the success listener fills the amount fields and builds the co-applicant list.
 * Otherwise it shows the server's first message in a popup. Volley failures are turned into fixed
 * messages by error type.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.CoApplicantAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityApplicantDetailBinding
import com.zalmeno.isfc_collection_v2.model.CoApplicantModel
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import org.json.JSONObject

class ApplicantDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityApplicantDetailBinding
    private lateinit var session: Session
    /**
     * Shown just before the request is queued and dismissed in both the success and the error
     * listener, so it stays up for the whole network round trip.
     */
    private lateinit var pd: ProgressDialog
    private val tag = "ApplicantDetailActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplicantDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = Session.getInstance(this)
        pd = ProgressDialog(this)


        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

        // Set profile image
        val image = session.userImage
        if (!image.isNullOrEmpty()) {
            binding.imageUserProfile.setImageBitmap(decodeImage(image))
        }
        binding.imageUserProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        // getStringExtra returns null when the extra is absent, and null.toString() gives the text
        // "null", which is then sent as the key.
        val lan = intent.getStringExtra("lan")
        getData(lan.toString())
    }

    /**
     * A new request queue is created on each call and stopped once its single request finishes.
     */
    private fun getData(lan: String) {
        // Check internet connectivity
        if (isOnline(this)) {
            val url = "https://collection-api.example/2.0/api/lanCollectionData"
            val requestQueue = Volley.newRequestQueue(this)
            val params = mutableMapOf<String, String>()
            params["lan"] = lan
            pd.show()
            // Volley delivers both listeners on the main thread, so they can touch the binding
            // views directly.
            val stringRequest = object : StringRequest(Method.POST, url, Response.Listener { response ->
                pd.dismiss()
                try {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getInt("status")
                    // A status of 1 means "response" is an object holding the account fields. Any
                    // other status means "response" is an array whose first element is the message
                    // text.
                    if (status == 1) {
                        val response = jsonObject.getJSONObject("response")
                        // getString throws JSONException when a key is missing, which skips all
                        // later view updates and lands in the catch below. Views set before the
                        // failing key keep their new values.
                        val emiDue = response.getString("emi_due")
                        val installmentAmt = response.getString("installment_amount")
                        val totalDue = response.getString("total_due")
                        val noOfEmiDue = response.getString("no_of_emi_due")
                        val bounceCharge = response.getString("bounce_charge")
                        val penalInterest = response.getString("penal_interest")
                        val interestDuePrinciple = response.getString("int_on_od_principal")
                        val name = response.getString("name")
                        val mobileNo = response.getString("mobile_no")
                        val address = response.getString("applicant_add")
                        binding.textEmiDue.text = emiDue
                        binding.textInstallmentAmt.text = installmentAmt
                        binding.textTotalDue.text = totalDue
                        binding.textNoOfEmiDue.text = noOfEmiDue
                        binding.textBounceCharge.text = bounceCharge
                        binding.textPenalInterest.text = penalInterest
                        binding.textInterestDuePrinciple.text = interestDuePrinciple
                        binding.textHeading.text = name
                        // "co_app" must be present as an array, even if it is empty. Each element
                        // needs all four keys, or the whole list is abandoned through the catch.
                        val coAppArray = response.getJSONArray("co_app")
                        val coAppList = arrayListOf<CoApplicantModel>()
                        if (coAppList.isNotEmpty()) {
                            coAppList.clear()
                        }
                        for (index in 0 until coAppArray.length()) {
                            val coAppObject = coAppArray.getJSONObject(index)
                            val coAppName = coAppObject.getString("name")
                            val coAppMobile = coAppObject.getString("mobile_no")
                            val coAppSts = coAppObject.getString("co_app_status")
                            val coAppAdd = coAppObject.getString("co_app_add")

                            coAppList.add(
                                CoApplicantModel(
                                    name = coAppName,
                                    mobileNo = coAppMobile,
                                    status = coAppSts,
                                    address = coAppAdd
                                )
                            )
                        }

                        // With an empty co_app array, no adapter is attached and the list view
                        // keeps whatever it showed before.
                        if (coAppList.isNotEmpty()) {
                            binding.recyclerView.adapter = CoApplicantAdapter(coAppList, this)
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        }

                    } else {
                        val response = jsonObject.getJSONArray("response")
                        // The first array element is converted with toString, so a non-string
                        // element still yields text.
                        val responseText = response[0].toString()
                        popupDialog(this, responseText, "Error", "Try Again!", true)
                    }
                } catch (e: Exception) {
                    // The raw exception text, such as a JSONException naming the missing key, is
                    // shown to the user and also logged with its stack trace.
                    popupDialog(this, e.toString(), "Error", "Try Again!", true)
                    Log.e(tag, "", e)
                }
            }, Response.ErrorListener { error ->
                var errorMessage = ""
                if (error is NetworkError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!"
                } else if (error is ServerError) {
                    errorMessage = "The server could not be found. Please try again after some time!!"
                } else if (error is AuthFailureError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!"
                } else if (error is ParseError) {
                    errorMessage = "Parsing error! Please try again after some time!!"
                } else if (error is NoConnectionError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!"
                } else if (error is TimeoutError) {
                    errorMessage = "Connection TimeOut! Please check your internet connection."
                }
                popupDialog(this, errorMessage, "Server Error", "Try Again!", true)
                pd.dismiss()
            }) {
                // Volley form-encodes this map as the POST body. It returns the map built above,
                // holding only the "lan" entry.
                override fun getParams(): MutableMap<String, String> {
                    return params
                }
            }
            // The first attempt times out after 15000 ms, and retries use Volley's default retry
            // count and backoff multiplier.
            stringRequest.retryPolicy = DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // The listener fires after the request is delivered or fails, and stopping the queue
            // ends the worker threads of this per-call queue.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        } else {
            popupDialog(this, "Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }
}
