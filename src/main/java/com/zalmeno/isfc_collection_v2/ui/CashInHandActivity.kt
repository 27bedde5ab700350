/*
 * Lets the user choose wallet collections, total their amounts, resolve an IFSC code into bank
 * details and post a deposit for the chosen collections. onCreate loads the wallet list through
 * getWalletData, and the adapter's checkbox callbacks reach onCheckChange, which keeps the running
 * total. The IFSC watcher calls getBankDetails, which fills the MICR, bank and branch fields.
 * validate reads the selected entries and those fields, then calls submitData, which on success
 * reloads the list and clears the bank details. The three requests share one progress dialog, the
 * data list and the binding, and each request runs on its own Volley queue that is stopped once it
 * finishes.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.WalletDataAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityCashInHandBinding
import com.zalmeno.isfc_collection_v2.model.WalletDataInterface
import com.zalmeno.isfc_collection_v2.model.WalletDataModel
import com.zalmeno.isfc_collection_v2.util.ProgressDialog
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import com.zalmeno.isfc_collection_v2.util.showDatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONObject

/**
 * Suppresses deprecation warnings for the whole class, which covers calls such as onBackPressed on
 * the back image.
 */
@Suppress("DEPRECATION")
class CashInHandActivity : AppCompatActivity(), WalletDataInterface {

    private lateinit var binding: ActivityCashInHandBinding
    /**
     * Session instance used for the user id sent with every wallet call and for the profile image.
     */
    private lateinit var session: Session
    /**
     * Running total of the amounts of checked wallet rows. onCheckChange adds to or subtracts from
     * it, and getWalletData sets it back to 0 when it rebuilds the list.
     */
    private var amount: Float = 0F
    /**
     * Every request shows this one dialog before it is queued and dismisses it in both listeners,
     * so overlapping requests share it.
     */
    private lateinit var pd: ProgressDialog
    private val tag = "CashInHandActivity"
    /**
     * Filled in place by getWalletData and handed as the same instance to the adapter; validate
     * reads each entry's isSelected flag from it.
     */
    private lateinit var data: ArrayList<WalletDataModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashInHandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        session = Session.getInstance(this)
        pd = ProgressDialog(this)
        data = ArrayList()

        // Shows 0.00 until a wallet load or a checkbox change updates the total.
        binding.textAmount.text = String.format("%.2f", amount)

        val userImage = session.userImage
        // Decodes the stored image only when one is present, otherwise the layout's default image
        // stays.
        if (!userImage.isNullOrEmpty()) {
            binding.imageUserProfile.setImageBitmap(decodeImage(userImage))
        }
        binding.imageUserProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.edtIfsc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This fires on every edit while the text is longer than 10 characters, so each
            // further keystroke or paste sends another lookup. A shorter code sends none and clears
            // the details of an earlier lookup, so they cannot go with a code they do not belong to.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Look up the bank details once more than 10 characters are entered
                if (s.toString().length > 10) {
                    getBankDetails(s.toString())
                } else {
                    binding.textMicr.setText("")
                    binding.textBankName.setText("")
                    binding.textBranchName.setText("")
                    binding.llBankDetailTray.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // First wallet load; its rows all start unchecked, so the total shown above stays in step.
        getWalletData(session.userId.toString())
        binding.btnDeposit.setOnClickListener {
            validate()
        }
        binding.textDate.setOnClickListener {
            showDatePicker(binding.textDate, this)
        }
        binding.imageBack.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Joins the ids of selected rows with commas, so rows with ids 12 and 15 selected give
     * "12,15". It then checks the date, the IFSC text and the three looked-up fields in that order
     * and stops at the first empty one. The MICR, branch and bank fields are filled only by a
     * successful lookup, so an IFSC that never resolved fails with the same IFSC error. Only when
     * everything is present does it call submitData.
     */
    private fun validate() {
        var collectionIds = ""
        data.forEach {
            if (it.isSelected) {
                // Puts a comma before every id except the first, so there is no leading or
                // trailing separator.
                if (collectionIds.isNotEmpty()) collectionIds += ","
                collectionIds += it.collectionId
            }
        }
        Log.d(tag, "validate() called " + collectionIds)
        if (collectionIds.isEmpty()) {
            popupDialog(
                this,
                "Select Collections that you want to deposit",
                "No Collections Selected!",
                "Ok",
                false
            )
            return
        }
        // An empty date opens the picker instead of showing an error; the user has to press
        // deposit again afterwards.
        if (binding.textDate.text.isNullOrEmpty()) {
            showDatePicker(binding.textDate, this)
            return
        }
        if (binding.edtIfsc.text.isNullOrEmpty()) {
            binding.edtIfsc.requestFocus()
            binding.edtIfsc.error = "Enter a valid IFSC Code"
            return
        }
        // A typed code that has not resolved leaves this field empty, so the error is shown on the
        // IFSC input where the user can correct it.
        if (binding.textMicr.text.isNullOrEmpty()) {
            binding.edtIfsc.requestFocus()
            binding.edtIfsc.error = "Enter a valid IFSC Code"
            return
        }
        if (binding.textBranchName.text.isNullOrEmpty()) {
            binding.edtIfsc.requestFocus()
            binding.edtIfsc.error = "Enter a valid IFSC Code"
            return
        }
        if (binding.textBankName.text.isNullOrEmpty()) {
            binding.edtIfsc.requestFocus()
            binding.edtIfsc.error = "Enter a valid IFSC Code"
            return
        }
        submitData(
            session.userId.toString(),
            collectionIds,
            binding.edtIfsc.text.toString(),
            binding.textBankName.text.toString(),
            binding.textBranchName.text.toString(),
            binding.textDate.text.toString()
        )
    }

    /**
     * Posts the deposit as form fields. A status of 1 shows the first message of the response
     * array, reloads the wallet and clears the bank details; any other status shows that message
     * as an error. A body that is not JSON or lacks the expected keys lands in the catch and shows
     * the exception text.
     */
    private fun submitData(
        userId: String,
        collectionId: String,
        ifsc: String,
        bankName: String,
        branchName: String,
        depositDate: String
    ) {
        if (isOnline(this@CashInHandActivity)) {
            val url = "https://collection.example/2.0/api/walletUpdated"

            // Each call builds its own queue, which the finished listener below stops, so no queue
            // outlives its one request.
            val queue = Volley.newRequestQueue(this)
            val map = HashMap<String, String>()
            map["userId"] = userId
            map["collectionId"] = collectionId
            map["ifsc"] = ifsc
            map["bankName"] = bankName
            map["branchName"] = branchName
            map["depositDate"] = depositDate
            // Shown before the request is queued; the success path and the error path each dismiss
            // it.
            pd.show()
            val request: StringRequest = object : StringRequest(
                Method.POST,
                url,
                Response.Listener { response: String ->
                    // response
                    pd.dismiss()
                    try {
                        val responseObject = JSONObject(response)
                        if (responseObject.getInt("status") == 1) {
                            val jsonArray = responseObject.getJSONArray("response")
                            popupDialog(
                                this@CashInHandActivity,
                                jsonArray.get(0).toString(),
                                "Success",
                                "Done",
                                false
                            )
                            // Reloading rebuilds every row unchecked and resets the total to 0, so
                            // nothing from the finished deposit stays selected.
                            getWalletData(session.userId.toString())
                            // Clearing the IFSC text also fires the watcher with short text, which
                            // clears the same fields; the explicit clears below repeat that work.
                            binding.edtIfsc.setText("")
                            binding.textMicr.setText("")
                            binding.textBankName.setText("")
                            binding.textBranchName.setText("")
                            binding.llBankDetailTray.visibility = View.GONE
                        } else {
                            val jsonArray = responseObject.getJSONArray("response")
                            popupDialog(
                                this@CashInHandActivity,
                                jsonArray.get(0).toString(),
                                "Error",
                                "Try Again!",
                                true
                            )
                        }
                    } catch (e: Exception) {
                        popupDialog(
                            this@CashInHandActivity,
                            e.toString(),
                            "Error",
                            "Try Again!",
                            true
                        )
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    // error
                    handleApiError(this@CashInHandActivity, error)
                    pd.dismiss()
                }
            ) {
                // Volley encodes this map as the form body of the POST.
                override fun getParams(): Map<String, String> {
                    return map
                }
            }
            // Gives each attempt 5000 ms before timing out, with Volley's default retry count and
            // backoff multiplier.
            request.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // Stops the per-call queue once the request has finished, whether it succeeded or
            // failed.
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(request)
        } else {
            popupDialog(
                this@CashInHandActivity,
                "Internet is not working. Please make sure you are connected to the network!",
                "Internet Not Connected",
                "Ok",
                true
            )
        }
    }

    /**
     * Sends the IFSC code and, on status 1, reads micrCode, bankName and branchName from the
     * response object into the three fields and shows the tray. On any other status it clears the
     * fields, hides the tray and shows the server message. The watcher calls this on every edit
     * past 10 characters, so several lookups can be in flight at once, each on its own queue, and
     * whichever response arrives last sets the fields.
     */
    private fun getBankDetails(ifsc: String) {
        if (isOnline(this@CashInHandActivity)) {
            val url = "https://collection.example/2.0/api/getBankBranchList"

            val queue = Volley.newRequestQueue(this)
            val map = HashMap<String, String>()
            map["ifsc"] = ifsc
            pd.show()
            val request: StringRequest = object : StringRequest(
                Method.POST,
                url,
                Response.Listener { response: String ->
                    // response
                    pd.dismiss()
                    try {
                        val responseObject = JSONObject(response)
                        if (responseObject.getInt("status") == 1) {
                            // On success the response is a single object, while on failure it is
                            // an array of messages, so each branch reads the key differently.
                            val bankDetails = responseObject.getJSONObject("response")
                            val micrCode = bankDetails.getString("micrCode")
                            val bankName = bankDetails.getString("bankName")
                            val branchName = bankDetails.getString("branchName")
                            binding.textMicr.setText(micrCode)
                            binding.textBankName.setText(bankName)
                            binding.textBranchName.setText(branchName)
                            binding.llBankDetailTray.visibility = View.VISIBLE
                        } else {
                            val jsonArray = responseObject.getJSONArray("response")
                            binding.textMicr.setText("")
                            binding.textBankName.setText("")
                            binding.textBranchName.setText("")
                            binding.llBankDetailTray.visibility = View.GONE
                            popupDialog(
                                this@CashInHandActivity,
                                jsonArray.get(0).toString(),
                                "Error",
                                "Try Again!",
                                true
                            )
                        }
                    } catch (e: Exception) {
                        popupDialog(
                            this@CashInHandActivity,
                            e.toString(),
                            "Error",
                            "Try Again!",
                            true
                        )
                        // A parse failure only hides the tray; the fields keep whatever values
                        // they held before.
                        binding.llBankDetailTray.visibility = View.GONE
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    // error
                    handleApiError(this@CashInHandActivity, error)
                    // A network or server error clears the details, so validate cannot pass with
                    // details from an earlier code.
                    binding.textMicr.setText("")
                    binding.textBankName.setText("")
                    binding.textBranchName.setText("")
                    binding.llBankDetailTray.visibility = View.GONE
                    pd.dismiss()
                }
            ) {
                override fun getParams(): Map<String, String> {
                    return map
                }
            }
            request.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(request)
        } else {
            popupDialog(
                this@CashInHandActivity,
                "Internet is not working. Please make sure you are connected to the network!",
                "Internet Not Connected",
                "Ok",
                true
            )
        }
    }

    /**
     * Fetches the user's wallet entries and, on status 1, rebuilds data from the response array,
     * attaches a new adapter and resets the total. On other statuses, or when parsing fails, the
     * current list and total stay as they are and a message is shown.
     */
    private fun getWalletData(userId: String) {
        if (isOnline(this)) {
            val url = "https://collection.example/2.0/api/walletData"

            val queue = Volley.newRequestQueue(this)
            val map = HashMap<String, String>()
            map["userId"] = userId
            pd.show()
            val request: StringRequest = object : StringRequest(
                Method.POST,
                url,
                Response.Listener { response: String ->
                    // response
                    pd.dismiss()
                    try {
                        val responseObject = JSONObject(response)
                        if (responseObject.getInt("status") == 1) {
                            val jsonArray = responseObject.getJSONArray("response")
                            // Clears the list in place so the same instance that validate reads is
                            // the one being refilled.
                            if (data.isNotEmpty())
                                data.clear()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                // Every row is created with isSelected false, which is why the
                                // total is reset to 0 below.
                                data.add(
                                    WalletDataModel(
                                        jsonObject.getString("collectionId"),
                                        jsonObject.getString("lan"),
                                        jsonObject.getString("customerName"),
                                        jsonObject.getString("lanColour"),
                                        jsonObject.getString("colDate"),
                                        jsonObject.getString("amount"),
                                        false
                                    )
                                )
                            }
                            // Attaches a fresh adapter on each reload instead of notifying the old
                            // one, along with a new layout manager.
                            binding.recyclerView.adapter = WalletDataAdapter(data, this, this)
                            binding.recyclerView.layoutManager = LinearLayoutManager(this)
                            // The reset has to follow the rebuild; otherwise the total would still
                            // count amounts from rows that are no longer checked.
                            amount = 0F
                            binding.textAmount.text = String.format("%.2f", amount)
                        } else {
                            val jsonArray = responseObject.getJSONArray("response")
                            popupDialog(this, jsonArray.get(0).toString(), "Error", "Try Again!", true)
                        }
                    } catch (e: Exception) {
                        popupDialog(this, e.toString(), "Error", "Try Again!",true)
                        Log.e(tag, "", e)
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    // error
                    handleApiError(this, error)
                    Log.e(tag, "getWalletData: error: ", error)
                    pd.dismiss()
                }
            ) {
                override fun getParams(): Map<String, String> {
                    return map
                }
            }
            request.retryPolicy = DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue.addRequestFinishedListener<String> { queue.stop() }
            queue.add(request)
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
     * Adds or subtracts the row's amount string parsed as a Float, then shows the total to two
     * decimals. For example, checking 150.50 and then 49.50 shows 200.00, and unchecking 49.50
     * brings it back to 150.00. An amount that is not a number throws in toFloat, which the catch
     * logs, leaving the total unchanged. The position is used only in that log line.
     */
    override fun onCheckChange(current: WalletDataModel, position: Int, isChecked: Boolean) {
        try {
            if (isChecked) {
                amount += current.amount.toFloat()
            } else {
                amount -= current.amount.toFloat()
            }
            // String.format without a locale uses the device's default locale, so the decimal
            // separator follows the device settings.
            binding.textAmount.text = String.format("%.2f", amount)
        } catch (e: Exception) {
            Log.e(
                tag,
                "onCheckChange() called with: current = $current, position = $position. Exception: $e"
            )
        }
    }
}
