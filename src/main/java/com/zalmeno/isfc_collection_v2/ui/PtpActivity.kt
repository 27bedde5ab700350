/*
 * Fetches the PTP records for the signed-in user and shows them in a RecyclerView. onCreate shows
 * the stored profile photo, which opens ProfileActivity when tapped, and then calls getPtpData
 * with the session's user id. getPtpData checks connectivity and posts the id through a one-off
 * Volley queue. On status 1 it turns each response element into a PtpDataModel and installs a new
 * adapter; any other status shows the first server message.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.PtpDataAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityPtpBinding
import com.zalmeno.isfc_collection_v2.model.PtpDataModel
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import org.json.JSONObject

class PtpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPtpBinding
    private lateinit var pd: ProgressDialog
    private lateinit var session: Session
    private val tag = "PtpActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pd = ProgressDialog(this)
        session = Session.getInstance(this)

        val image = session.userImage
        if (!image.isNullOrEmpty()){
            binding.imageUserProfile.setImageBitmap(decodeImage(image))
        }

        binding.imageUserProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }

        // Runs on every onCreate, so a recreated screen fetches again; a null userId becomes the
        // text "null" through Kotlin's toString on a nullable value.
        getPtpData(session.userId.toString())

        binding.imageBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun getPtpData(userId: String) {
        if (isOnline(this)) {
            val url = "https://collection.example/2.0/api/ptpStatus"
            // A new queue per call, stopped by the finished listener once this one request
            // completes.
            val queue = Volley.newRequestQueue(this)
            val params: MutableMap<String, String> = HashMap()
            params["userId"] = userId
            // Dismissed in both listeners; in the success listener dismissal comes before the try,
            // so a parse failure still clears it.
            pd.show()
            val stringRequest = object : StringRequest(
                Method.POST, url,
                Response.Listener { response ->
                    pd.dismiss()
                    try {
                        val jsonObject = JSONObject(response)
                        val status = jsonObject.getInt("status")
                        // Status 1 expects response to be an array of objects; any other status
                        // expects an array whose first element is the message to show.
                        if (status == 1) {
                            val jsonArray = jsonObject.getJSONArray("response")
                            val list = ArrayList<PtpDataModel>()

                            if (list.isNotEmpty()) {
                                list.clear()
                            }

                            // Each element must carry lan, lastDate and customerName; one missing
                            // key throws, and since the adapter is set only after the loop, no
                            // partial list is shown. An empty array gives an adapter with no rows.
                            for (i in 0 until jsonArray.length()) {
                                val ptpObject = jsonArray.getJSONObject(i)
                                val lan = ptpObject.getString("lan")
                                val lastDate = ptpObject.getString("lastDate")
                                val customerName = ptpObject.getString("customerName")

                                list.add(PtpDataModel(lan, lastDate, customerName))
                            }

                            // A new adapter replaces any earlier one, so a successful reload
                            // replaces the old rows instead of adding to them.
                            binding.recyclerView.adapter = PtpDataAdapter(list, this)
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        }else{
                            val jsonArray = jsonObject.getJSONArray("response")
                            val errorMessage = jsonArray[0]
                            popupDialog(this, errorMessage.toString(), "Error", "Try Again!", true)
                        }
                    } catch (e: Exception) {
                        // The exception text itself is shown to the user, and the stack trace goes
                        // to the log under this screen's tag.
                        popupDialog(this, e.toString(), "Error", "Try Again!", true)
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener { error ->
                    handleApiError(this, error)
                    pd.dismiss()
                }) {
                override fun getParams(): Map<String, String> {
                    return params
                }
            }
            // A first timeout of 5000 ms with Volley's default of one retry and backoff multiplier
            // 1, so the retry gets 10000 ms.
            stringRequest.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(stringRequest)
        }else{
            popupDialog(this, "Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }

}
