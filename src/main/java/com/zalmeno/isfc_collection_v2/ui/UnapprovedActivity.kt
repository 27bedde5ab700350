/*
 * Shows the signed-in user's rejected collections and lets a row ask for one to be removed.
 * onCreate builds the screen, shows the profile picture stored in the session and posts the user
 * id to the rejected-collection endpoint. The reply becomes either a "No Data" dialog or a
 * RecyclerView of RejectedCollectionModel rows. The adapter is given this activity, which
 * implements UnApprovedInterface, so deleteData can post user id, lan and collectionId to the
 * remove endpoint and show the server's message. Both requests share the session, the progress
 * dialog and the same status/response reply shape.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.RejectedCollectionAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityUnapprovedBinding
import com.zalmeno.isfc_collection_v2.databinding.CustomPopupDialogLayBinding
import com.zalmeno.isfc_collection_v2.model.RejectedCollectionModel
import com.zalmeno.isfc_collection_v2.model.UnApprovedInterface
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import org.json.JSONObject

class UnapprovedActivity : AppCompatActivity(), UnApprovedInterface {
    private val TAG = "UnapprovedActivity"
    private lateinit var binding : ActivityUnapprovedBinding
    private lateinit var session: Session
    /**
     * Shown before each request and dismissed in both the success and the error callback, so one
     * spinner covers each call.
     */
    private lateinit var pd: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnapprovedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pd = ProgressDialog(this)
        session = Session.getInstance(this)
        val userImage = session.userImage

        // The image is decoded only for a non-null, non-empty stored string; otherwise the
        // layout's default image stays.
        if (!userImage.isNullOrEmpty())
            binding.imageUserProfile.setImageBitmap(decodeImage(userImage))
        binding.imageUserProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.imageBack.setOnClickListener { onBackPressed() }

        // The id goes through toString(), so a null id would be posted as the text "null".
        getRejectedCollection(session.userId.toString())
    }

    private fun getRejectedCollection(userId: String) {
        // When offline, no request is built and only the connectivity popup appears.
        if (isOnline(this)) {
            val url = "https://api.collections.example/2.0/api/rejectedCollection"
            // Each call builds its own queue; the finished listener further down stops it once
            // this single request completes.
            val requestQueue = Volley.newRequestQueue(this)
            val params: HashMap<String, String> = HashMap()
            params["userId"] = userId
            pd.show()
            // getParams is overridden below so the params map is sent as the form body of the
            // POST.
            val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
                { response: String ->
                    pd.dismiss()
                    try {
                        val obj = JSONObject(response)
                        // Expected reply: status 1 means success, and response is a JSON array
                        // whose first element is either a message string or the first record; a
                        // missing key throws JSONException and ends in the catch below.
                        if (obj.getInt("status") == 1) {
                            val res = obj.getJSONArray("response")
                            // A plain string in the response means there is nothing to list
                            if (res.get(0) is String) {
                                // Dismissing this dialog also leaves the screen, since there is
                                // nothing to list.
                                val dialogBinding = CustomPopupDialogLayBinding.inflate(LayoutInflater.from(this))
                                val dialog = Dialog(this)
                                dialog.setContentView(dialogBinding.root)

                                dialog.show()
                                dialogBinding.textBtn.text = "Dismiss"
                                dialogBinding.textMsg.text = res.get(0).toString()
                                dialogBinding.textTitle.text = "No Data"
                                dialogBinding.llButton.setOnClickListener {
                                    dialog.dismiss()
                                    onBackPressed()
                                }

                            }else{

                                val rejectedList = ArrayList<RejectedCollectionModel>()
                                if (rejectedList.isNotEmpty()){
                                    rejectedList.clear()
                                }
                                // Every element must be an object holding all six keys; getString
                                // throws on a missing one, so one malformed row shows the error
                                // popup and no list. Example: an array of 3 objects gives 3 rows
                                // in the same order.
                                for (i in 0 until res.length()){
                                    val currentItem = res.getJSONObject(i)
                                    rejectedList.add(RejectedCollectionModel(
                                        currentItem.getString("lan"),
                                        currentItem.getString("collectionId"),
                                        currentItem.getString("customerName"),
                                        currentItem.getString("amount"),
                                        currentItem.getString("collectionDate"),
                                        currentItem.getString("comment")
                                    ))
                                }
                                // The adapter and layout manager are set again on every successful
                                // load.
                                binding.recyclerView.adapter = RejectedCollectionAdapter(
                                    rejectedList,
                                    this,
                                    this
                                )
                                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                            }
                        } else {
                            // For any status other than 1, the first element of response is shown
                            // as the error text; an empty array makes get(0) throw, which goes to
                            // the catch.
                            val res = obj.getJSONArray("response")
                            popupDialog(this, res.get(0).toString(), "Error", "Try Again!", true)
                        }
                    } catch (e: Exception) {
                        // Parse and UI exceptions are shown as their raw text and logged with the
                        // stack trace.
                        popupDialog(this, e.toString(), "Error", "Try Again!", true)
                        Log.e(TAG, "", e)
                    }
                },
                { error: VolleyError ->  handleApiError(this, error)
                    // The error callback hands the Volley error to handleApiError and then hides
                    // the spinner.
                    pd.dismiss()}) {
                override fun getParams(): Map<String, String> {
                    return params
                }
            }
            // 15000 ms initial timeout with Volley's default retry count and backoff multiplier,
            // so a timed-out POST may be sent again.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Runs after the request finishes, on success or failure, and stops this queue so its
            // threads do not outlive the call.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        }
        else {
            popupDialog(this, "Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }

    /**
     * Called through UnApprovedInterface with the chosen row; the record is identified by the
     * current user id together with the row's lan and collectionId.
     */
    override fun deleteData(current: RejectedCollectionModel, position: Int) {

        if (isOnline(this)) {
            val url = "https://api.collections.example/2.0/api/removeCollection"
            val requestQueue = Volley.newRequestQueue(this)
            val params: HashMap<String, String> = HashMap()
            params["userId"] = session.userId.toString()
            params["lan"] = current.lan
            params["collectionId"] = current.collectionId
            pd.show()
            val stringRequest: StringRequest = object : StringRequest(Method.POST, url,
                { response: String ->
                    pd.dismiss()
                    try {
                        val obj = JSONObject(response)
                        // Same reply shape as the load call: status 1 means the first response
                        // element is a success message.
                        if (obj.getInt("status") == 1) {
                            val res = obj.getJSONArray("response")
                            popupDialog(this, res.get(0).toString(), "Successful", "Dismiss", false)


                        } else {
                            val res = obj.getJSONArray("response")
                            // A failure status shows the server's first message; an empty array
                            // throws and reaches the catch.
                            popupDialog(this, res.get(0).toString(), "Error", "Try Again!", true)
                        }
                    } catch (e: Exception) {
                        popupDialog(this, e.toString(), "Error", "Try Again!", true)
                        Log.e(TAG, "", e)
                    }
                },
                { error: VolleyError -> handleApiError(this, error)
                    pd.dismiss()}) {
                override fun getParams(): Map<String, String> {
                    return params
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // As in the load call, the per-call queue is stopped once its one request is done.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        }
        else {
            // Offline, nothing is sent and the row is left untouched.
            popupDialog(this, "Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }
}
