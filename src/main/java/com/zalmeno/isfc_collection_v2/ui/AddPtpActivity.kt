/*
 * Records a dated payment promise with a comment and the device's location for the "lan" handed in
 * by the launching intent, and lists the earlier entries for that same lan. On start the screen
 * loads the earlier list; Save runs validate, then getLocation, then saveData, which posts the
 * form and on success clears the inputs and reloads the list through getPreviousPtp. The lan
 * field, the binding and the one progress dialog are shared by both network calls. Each call shows
 * the dialog before sending, and either response listener dismisses it.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.PreviousPtpAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityAddPtpBinding
import com.zalmeno.isfc_collection_v2.model.PreviousPtpModel
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import com.zalmeno.isfc_collection_v2.util.showDatePicker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.json.JSONArray
import org.json.JSONObject

class AddPtpActivity : AppCompatActivity() {
    /**
     * Used as the log tag when a response cannot be parsed.
     */
    private val tag = "AddPtpActivity"
    private lateinit var binding: ActivityAddPtpBinding
    private lateinit var session:Session
    private lateinit var pd:ProgressDialog
    /**
     * Sent as the "lan" parameter by both requests; set once in onCreate.
     */
    private var lan = ""
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = Session.getInstance(this)
        pd = ProgressDialog(this)
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
        // If the extra is absent, toString on null yields the text "null", and that text is what
        // both requests then send.
        lan = intent.getStringExtra("lan").toString()
        binding.textDate.setOnClickListener {
            showDatePicker(binding.textDate,this)
        }
        binding.btnSave.setOnClickListener {
            validate()
        }
        // Runs on every creation, so the list and the progress dialog appear as soon as the screen
        // opens.
        getPreviousPtp(lan)
        binding.imageBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Checks run in order and stop at the first gap: an empty date reopens the picker rather than
     * showing an error, and an empty comment gets an inline error and focus.
     */
    private fun validate() {
        if (binding.textDate.text.isNullOrEmpty()) {
            showDatePicker(binding.textDate,this)
        } else if (binding.edtComment.text.isNullOrEmpty()) {
            binding.edtComment.requestFocus()
            binding.edtComment.error = "Add Comment!"
        } else {
            val userId = session.userId.toString()
            val date = binding.textDate.text.toString()
            val comment = binding.edtComment.text.toString()
            getLocation(userId,date,comment)
        }
    }
    /**
     * Goes on when either location permission is held. Only when both are missing does it ask, and
     * it then returns and lets the permission callback call it again.
     */
    private fun getLocation(userId:String,date:String,comment:String) {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Ask for the permissions, then try again once the user has answered
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // Goes on only when a location permission was granted. After a refusal the
                        // save stops here, so a permanent refusal cannot ask again without end.
                        if (report.grantedPermissionResponses.any { it.permissionName != Manifest.permission.READ_EXTERNAL_STORAGE }) getLocation(userId,date,comment)
                    }

                    // Skips any explanation screen and lets the system permission dialog show
                    // straight away.
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }

                })
                .check()
            // Ends this call; any retry comes from onPermissionsChecked, so saveData is never
            // reached twice from one tap.
            return
        } else {
            // The last known fix can be null, for example when the device has no cached location.
            // That case shows the "try again" popup rather than sending empty coordinates.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        saveData(userId,date,comment,location.latitude.toString(),location.longitude.toString())
                    } else {
                        popupDialog(
                            this,
                            "There has been some error in fetching device location. Please try again!",
                            "GPS Not Working!",
                            "Try Again!",
                            true
                        )
                    }
                }
        }
    }

    /**
     * Posts the entry only when the device reports a connection; otherwise it shows a popup and
     * sends nothing.
     */
    private fun saveData(userId:String,date:String,comment:String,latitude:String,longitude:String) {
        if (isOnline(this)) {
            val url = "https://collection.example/2.0/api/sendPromiseDayData"
            // Each call creates its own request queue, stopped once its request is done.
            val queue: RequestQueue = Volley.newRequestQueue(this)
            // Returned by getParams, so Volley sends these six pairs as a form-encoded POST body.
            val map: MutableMap<String, String> = HashMap()
            map["lan"] = lan
            map["payDate"] = date
            map["longitude"] = longitude
            map["latitude"] = latitude
            map["comment"] = comment
            map["userId"] = userId
            pd.show()
            val sr: StringRequest = object : StringRequest(
                Method.POST, url,
                Response.Listener { response ->
                    pd.dismiss()
                    try {
                        val obj = JSONObject(response)
                        // A status of 1 means success. In both branches the first element of
                        // "response" is the message that is shown.
                        if (obj.getInt("status") == 1) {
                            val res: JSONArray = obj.getJSONArray("response")
                            popupDialog(
                                this,
                                res.get(0).toString(),
                                "Success!",
                                "Close",
                                false
                            )
                            // Clearing the inputs means a second save needs a new date and
                            // comment. Reloading then shows the new entry in the list.
                            binding.textDate.setText("")
                            binding.edtComment.setText("")
                            getPreviousPtp(lan)
                        } else {
                            val res: JSONArray = obj.getJSONArray("response")
                            popupDialog(
                                this,
                                res.get(0).toString(),
                                "Error",
                                "Try Again!",
                                true
                            )
                        }
                    } catch (e: Exception) {
                        popupDialog(
                            this,
                            e.toString(),
                            "Error",
                            "Try Again!",
                            true
                        )
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener {error ->
                    handleApiError(this,error)
                    // Dismissed after the error is handled, so the dialog never stays up after a
                    // failed request.
                    pd.dismiss()
                }
            ) {
                override fun getParams(): MutableMap<String, String>? {
                    return map
                }
            }
            // Timeout starts at 5000 ms, with Volley's default of one retry and a backoff
            // multiplier of 1. The retry therefore waits 5000 + 5000 × 1 = 10000 ms before giving
            // up.
            sr.retryPolicy = DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Stopping the queue once its only request finishes shuts down the dispatcher threads
            // that newRequestQueue started.
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(sr)
        } else {
            popupDialog(
                this,
                "Internet is not working. Please make sure you are connected to the network!",
                "Internet Not Connected",
                "Ok",
                true
            )
        }
    }

    /**
     * Fetches the earlier entries for the given lan and rebuilds the list view from the reply; it
     * uses the same status and message conventions as saveData.
     */
    private fun getPreviousPtp(lan: String) {
        if (isOnline(this)) {
            val url = "https://collection.example/2.0/api/getPreviousPtp"
            val queue: RequestQueue = Volley.newRequestQueue(this)
            val map: MutableMap<String, String> = HashMap()
            map["lan"] = lan
            pd.show()
            val sr: StringRequest = object : StringRequest(
                Method.POST, url,
                Response.Listener { response ->
                    pd.dismiss()
                    try {
                        val obj = JSONObject(response)
                        if (obj.getInt("status") == 1) {
                            val res: JSONArray = obj.getJSONArray("response")
                            val previousPtpList = ArrayList<PreviousPtpModel>()
                            if (!previousPtpList.isNullOrEmpty()) previousPtpList.clear()
                            // Each element must carry "lastDate" and "comment". A missing key
                            // throws into the catch below, and the view then keeps whatever
                            // adapter it had before.
                            for (i in 0 until res.length()) {
                                val dataObj = res.getJSONObject(i)
                                val lastDate = dataObj.getString("lastDate")
                                val comment = dataObj.getString("comment")
                                previousPtpList.add(PreviousPtpModel(lastDate, comment))
                            }
                            // A fresh adapter replaces the earlier one on every load, so a reload
                            // after saving shows only the server's current list.
                            binding.recyclerView.adapter = PreviousPtpAdapter(previousPtpList, this)
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        } else {
                            val res: JSONArray = obj.getJSONArray("response")
                            popupDialog(
                                this,
                                res.get(0).toString(),
                                "Error",
                                "Try Again!",
                                true
                            )
                        }
                    } catch (e: Exception) {
                        popupDialog(
                            this,
                            e.toString(),
                            "Error",
                            "Try Again!",
                            true
                        )
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener {error ->
                    handleApiError(this,error)
                    pd.dismiss()
                }
            ) {
                override fun getParams(): MutableMap<String, String>? {
                    return map
                }
            }
            // Same timing as the save request: 5000 ms, then one retry at 10000 ms.
            sr.retryPolicy = DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // This queue is also stopped after its single request, as in saveData.
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(sr)
        } else {
            // When offline the earlier list is not loaded, and the screen shows only this popup.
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
