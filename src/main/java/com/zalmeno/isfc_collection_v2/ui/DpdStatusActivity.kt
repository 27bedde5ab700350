/*
 * Lists days-past-due bracket statistics for the session's user and department in a RecyclerView.
 * onCreate builds the binding and progress dialog, wires the profile and back buttons, then passes
 * the session ids as strings to getDpdData. getDpdData posts them to the collectionDpd endpoint
 * while the progress dialog is showing. It turns each element of the response array into a
 * DpdDataModel and hands the list to DPDAdapter. Server, parsing and network failures each end in
 * a dialog or handleApiError, and the progress dialog is dismissed on every outcome.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.DPDAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityDpdStatusBinding
import com.zalmeno.isfc_collection_v2.model.DpdDataModel
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import org.json.JSONObject
import java.util.HashMap

class DpdStatusActivity : AppCompatActivity() {
    private val tag = "DpdStatusActivity"
    private lateinit var binding: ActivityDpdStatusBinding
    private lateinit var session: Session
    /**
     * Created in onCreate before getDpdData runs, because the request shows it and both callbacks
     * dismiss it.
     */
    private lateinit var pd: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDpdStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pd = ProgressDialog(this)


        session = Session.getInstance(this)
        val userImage = session.userImage
        if (!userImage.isNullOrEmpty()){
            binding.imageUserProfile.setImageBitmap(userImage.decodeImage())
        }
        binding.imageUserProfile.setOnClickListener{
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.imageBack.setOnClickListener{
            onBackPressed()
        }

        // Converted to String because getDpdData's params map holds only strings.
        val userId = session.userId.toString()
        val deptId = session.deptId.toString()

        getDpdData(userId, deptId)
    }

    private fun getDpdData(userId: String, deptId: String) {
        if (this@DpdStatusActivity.isOnline()){
            val url = "https://collection-api.example/2.0/api/collectionDpd"
            val requestQueue = Volley.newRequestQueue(this)

            val params = HashMap<String, String>()

            params["userId"] = userId
            params["deptId"] = deptId

            // Shown before the request is queued. It is dismissed first in the success callback
            // and after handleApiError in the error callback, so it closes on every outcome.
            pd.show()
            val stringRequest = object :
                StringRequest(Method.POST, url, { response ->
                    pd.dismiss()

                    try{
                        val responseObj = JSONObject(response)
                        if (responseObj.getInt("status") == 1){
                            val responseArr = responseObj.getJSONArray("response")
                            val dpdList = arrayListOf<DpdDataModel>()
                            if (dpdList.isNotEmpty()){
                                dpdList.clear()
                            }

                            // One model is built per array element, in server order. Numeric
                            // fields are read as doubles and stored as text, so a count of 12
                            // becomes "12.0".
                            for (index in 0 until responseArr.length()){
                                val singleObject = responseArr.getJSONObject(index)

                                val bracketName = singleObject.getString("bracketName")
                                val count = singleObject.getDouble("count").toString()
                                val countPercent = singleObject.getDouble("countPercentage").toString()
                                val amount = singleObject.getDouble("amount").toString()
                                val amountPercent = singleObject.getDouble("amountPercentage").toString()

                                dpdList.add(DpdDataModel(bracketName, count, countPercent, amount, amountPercent))
                            }
                            // A fresh adapter and layout manager are attached on each successful
                            // response, replacing whatever list was shown.
                            binding.recyclerView.adapter = DPDAdapter(this, dpdList)
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        }else{
                            // For a status other than 1, the first array element is taken as the
                            // message text for the dialog.
                            val responseArr = responseObj.getJSONArray("response")
                            this@DpdStatusActivity.popupDialog(responseArr[0].toString(), "Error", "Try Again!", true)
                        }
                    }catch (e: Exception){
                        // A missing key or non-numeric value lands here. The exception text is
                        // shown in a dialog and also logged.
                        this@DpdStatusActivity.popupDialog(e.toString(), "Error", "Try Again!", true)
                        Log.e(tag, "", e)
                    }
                }, { error: VolleyError ->
                    this@DpdStatusActivity.handleApiError(error)
                    pd.dismiss()
                }) {
                override fun getParams(): MutableMap<String, String> {
                    return params
                }
            }
            // Raises the initial timeout to 15000 ms, while the retry count and backoff multiplier
            // stay at Volley's defaults.
            stringRequest.retryPolicy = DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // The per-call queue is stopped once this request finishes, whatever the result.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        }else{
            this@DpdStatusActivity.popupDialog("Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }
}
