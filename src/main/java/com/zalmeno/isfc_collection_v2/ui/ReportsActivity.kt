/*
 * Shows the user's collections for today: on creation it sets up the header, then posts the stored
 * user id to the today-collection endpoint. The response listener parses the JSON, sums each
 * entry's amount into the total label and hands the rows to a TodayCollectionAdapter, while the
 * error listener and the offline branch only show a popup. The progress dialog is shown before the
 * request and dismissed in both listeners. Once a request has been sent, every failure reveals the
 * empty-state text.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.TodayCollectionAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityReportsBinding
import com.zalmeno.isfc_collection_v2.model.TodayCollectionModel
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import java.text.DecimalFormat
import java.util.ArrayList
import org.json.JSONObject

class ReportsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReportsBinding
    private lateinit var session: Session
    /**
     * Shown while the request runs; both the response and error listeners dismiss it.
     */
    private lateinit var pd: ProgressDialog
    /**
     * Log tag for the exception logged when the response cannot be parsed.
     */
    private val tag = "ReportsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = Session.getInstance(this)
        pd = ProgressDialog(this)

        // When no image is stored, whether null or empty, the layout's default image stays in
        // place.
        session.userImage.let {
            if (!it.isNullOrEmpty()) {
                binding.imageUserProfile.setImageBitmap(it.decodeImage())
            }
        }

        binding.imageUserProfile.setOnClickListener {
            startActivity(Intent(this@ReportsActivity, ProfileActivity::class.java))
        }

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

        // Loading starts straight away on each onCreate, so a recreated activity, for example
        // after rotation, sends the request again.
        getTodayCollection(session.userId.toString())
    }

    private fun getTodayCollection(userId: String) {
        // When offline, no request is sent and the progress dialog never appears; only the popup
        // in the else branch is shown.
        if (this.isOnline()) {
            val url = "https://collection.example/2.0/api/todayCollection"
            // A new request queue is created on every call, and stopped once its request is done.
            val requestQueue: RequestQueue = Volley.newRequestQueue(this)
            val params: MutableMap<String, String> = HashMap()
            // Sent as a form-encoded POST body through getParams below.
            params["userId"] = userId

            pd.show()

            val stringRequest: StringRequest = object : StringRequest(Method.POST,
                url,
                Response.Listener { response ->
                    pd.dismiss()
                    // Any JSON or number error below, such as a missing key or a non-numeric
                    // amount, lands in the catch, which shows the exception text.
                    try {
                        val obj = JSONObject(response)
                        val status = obj.getInt("status")
                        // Status 1 means success with an array of rows; any other value is
                        // expected to carry an array whose first element is the message shown.
                        if (status == 1) {
                            val res = obj.getJSONArray("response")
                            val collectionList: ArrayList<TodayCollectionModel> = ArrayList()

                            if (collectionList.isNotEmpty()) collectionList.clear()
                            var totalAmount = 0.0
                            // With an empty array the range 0..-1 is empty, so the total stays
                            // 0.0, formats as "0", and the empty text is shown.
                            for (i in 0..res.length() - 1) {
                                val collectionObject = res.getJSONObject(i)
                                // Each amount arrives as a string and is summed as a double; for
                                // example "250.50" and "1000" add up to 1250.5.
                                totalAmount += collectionObject.getString("totalAmount").toDouble()
                                collectionList.add(
                                    TodayCollectionModel(
                                        collectionObject.getString("lan"),
                                        collectionObject.getString("paymentMode"),
                                        collectionObject.getString("customerName"),
                                        collectionObject.getString("totalAmount"),
                                        collectionObject.getString("collectionDate"),
                                        collectionObject.getString("status")
                                    )
                                )
                            }
                            // DecimalFormat uses only the last grouping interval, so this groups
                            // by threes with up to two decimals: 1234567.891 becomes
                            // "1,234,567.89" and 1250.5 becomes "1,250.5".
                            val collection: String = DecimalFormat("#,##,###.##").format(totalAmount)
                            binding.totalAmount.text = collection
                            // The adapter and layout manager are set only when there are rows;
                            // otherwise the list keeps whatever it showed before.
                            if (collectionList.size > 0) {
                                binding.recyclerView.adapter = TodayCollectionAdapter(collectionList, this)
                                binding.recyclerView.layoutManager =
                                    LinearLayoutManager(this@ReportsActivity)

                                binding.textEmpty.visibility = View.GONE
                            } else {
                                binding.textEmpty.visibility = View.VISIBLE
                            }

                        } else {
                            val res = obj.getJSONArray("response")
                            binding.textEmpty.visibility = View.VISIBLE
                            // A response whose array is empty or missing throws here and is
                            // caught, so the exception text is shown instead.
                            popupDialog(this,res.get(0).toString(),"Error","Try Again!",true)
                        }
                    } catch (e: Exception) {
                        popupDialog(this,e.toString(),"Error","Try Again!",true)
                        binding.textEmpty.visibility = View.VISIBLE
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener { error ->
                    binding.textEmpty.visibility = View.VISIBLE
                    // An error of any type not matched below keeps this empty message, so the
                    // popup appears with no text.
                    var message = ""
                    if (error is NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!"
                    } else if (error is ServerError) {
                        message = "The server could not be found. Please try again after some time!!"
                    } else if (error is AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!"
                    } else if (error is ParseError) {
                        message = "Parsing error! Please try again after some time!!"
                    } else if (error is NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!"
                    } else if (error is TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection."
                    }
                    popupDialog(this,message,"Server Error","Try Again!",true)
                    // Dismissed only after the popup is shown, whereas the success path dismisses
                    // first.
                    pd.dismiss()
                }) {

                // Volley reads this map when building the POST body, encoding userId as a form
                // field.
                override fun getParams(): MutableMap<String, String>? {
                    return params
                }
            }
            // Allows a 15-second timeout and one retry. With a multiplier of 1.0 the retry's timeout
            // doubles to 30 seconds, so up to about 45 seconds pass before the error listener runs.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // The queue is local to this call, so this listener is the only thing that shuts down
            // its worker threads.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        } else {
            // Uses the same popup helper as the failure paths, but leaves the empty-state text as
            // it is.
            popupDialog(
                this,
                "Internet is not working. Please make sure you are connected to the network!",
                "Internet Not Connected",
                "Ok",
                true
            )
        }
    }


}
