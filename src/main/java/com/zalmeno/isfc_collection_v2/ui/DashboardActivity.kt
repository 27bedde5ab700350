/*
 * Shows the signed-in user's dashboard: the name and profile image stored in the Session, three
 * count/amount summaries fetched from the getDashboardRatio endpoint, and cards that open the
 * other screens. onCreate inflates the view binding before calling init, because init and the
 * request callback both write into binding views. init assigns session first, since the header
 * views and getDashboardRatio both read it. The request posts userId and deptId as form fields
 * through a one-off Volley queue. The success callback parses the first element of the response
 * array into three text views. Failures end in a toast, a log entry or handleApiError.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.databinding.ActivityDashboardBinding
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import org.json.JSONObject
import java.util.HashMap

class DashboardActivity : AppCompatActivity() {
    private val tag = "DashboardActivity"
    private lateinit var binding: ActivityDashboardBinding
    private lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * The image is decoded only when the stored string is non-empty; otherwise the layout's
     * default image stays in place.
     */
    private fun init() {
        session = Session.getInstance(this)
        binding.textUserName.text = session.userName
        val userImage = session.userImage
        if (!userImage.isNullOrEmpty()){
            binding.imageUserProfile.setImageBitmap(userImage.decodeImage())
        }
        getDashboardRatio()
        setClick()
    }

    private fun setClick() {
        binding.llProfileTray.setOnClickListener{
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.cardCollection.setOnClickListener{
            startActivity(Intent(this, CollectionListActivity::class.java))
        }
        binding.cardDpd.setOnClickListener{
            startActivity(Intent(this, DpdStatusActivity::class.java))
        }
        binding.cardPtp.setOnClickListener{
            startActivity(Intent(this, PtpActivity::class.java))
        }
        binding.cardReports.setOnClickListener{
            startActivity(Intent(this, ReportsActivity::class.java))
        }
        binding.cardUnapproved.setOnClickListener{
            startActivity(Intent(this, UnapprovedActivity::class.java))
        }
        binding.cardCashInHand.setOnClickListener{
            startActivity(Intent(this, CashInHandActivity::class.java))
        }
    }

    /**
     * When offline, no request is made and only the dialog is shown. Session ids that are null are
     * left out of the POST parameters instead of being sent.
     */
    private fun getDashboardRatio() {
        if (this@DashboardActivity.isOnline()){
            val url = "https://collection-api.example/2.0/api/getDashboardRatio"
            // A new queue is created on each call and stopped by the finished listener below, so
            // each call owns its own queue.
            val requestQueue = Volley.newRequestQueue(this)

            val params = HashMap<String, String>()
            val userId = session.userId
            val deptId = session.deptId

            userId?.let { params["userId"] = it }
            deptId?.let { params["deptId"] = it }

            val stringRequest = object :
                StringRequest(Method.POST, url, { response ->
                    try{
                        val responseObj = JSONObject(response)
                        // Status 1 means the response array holds a summary object in its first
                        // slot. Any other status is read as the array carrying a message in its
                        // first slot, which is shown as a toast.
                        if (responseObj.getInt("status") == 1){
                            val responseArr = responseObj.getJSONArray("response")
                            val responseJSON = responseArr.getJSONObject(0)
                            Log.d(tag, "getDashboardRatio() called with: response = $responseJSON")
                            val allocate = responseJSON.getString("allocate")
                            val collect = responseJSON.getString("collected")
                            val uncollect = responseJSON.getString("uncollected")
                            val allocateCount = responseJSON.getString("allocateCount")
                            val collectedCount = responseJSON.getString("collectedCount")
                            val uncollectedCount = responseJSON.getString("uncollectedCount")

                            // Amounts are shown in lakhs
                            val allocateAmt = allocate.toFloat() / 100000
                            // Amounts arrive as strings, so toFloat throws on non-numeric text,
                            // and the catch below only logs that.
                            val collectAmt = collect.toFloat() / 100000
                            val uncollectAmt = uncollect.toFloat() / 100000

                            // Each line reads count/amount. For example, allocateCount "120" and
                            // allocate "2500000" give 25.0 and render as "120/25.00 Lac".
                            binding.textAllocated.text = String.format("%s/%.2f Lac", allocateCount, allocateAmt)
                            binding.textCollected.text = String.format("%s/%.2f Lac", collectedCount, collectAmt)
                            binding.textDues.text = String.format("%s/%.2f Lac", uncollectedCount, uncollectAmt)

                        }else{
                            Toast.makeText(this, responseObj.getJSONArray("response").get(0).toString(), Toast.LENGTH_SHORT).show()
                        }
                    }catch (e: Exception){
                        // Parse or missing-key errors are only logged, and the text views keep
                        // whatever they showed before.
                        Log.e(tag, "getDashboardRatio: ", e)
                    }
                }, { error: VolleyError ->
                    this@DashboardActivity.handleApiError(error)
                }) {
                // Volley sends this map as the form-encoded body of the POST.
                override fun getParams(): MutableMap<String, String> {
                    return params
                }
            }
            // Stops the queue's threads once this single request finishes, whether it succeeded or
            // failed.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        }else{
            this@DashboardActivity.popupDialog("Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }
}
