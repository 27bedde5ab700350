/*
 * Searches collection accounts for the signed-in user and lists the matches. The keyboard search
 * action and the search icon both apply the same minimum length check before calling searchInput.
 * searchInput posts the user id and the query with Volley, turns each returned item and its nested
 * address object into a CollectionListModel, and puts a fresh adapter on the list. A non-1 status
 * shows the server's first message in a Snackbar, and Volley failures go to handleApiError.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.zalmeno.isfc_collection_v2.adapter.CollectionListAdapter
import com.zalmeno.isfc_collection_v2.databinding.ActivityCollectionListBinding
import com.zalmeno.isfc_collection_v2.model.CollectionListModel
import com.zalmeno.isfc_collection_v2.util.Session
import com.zalmeno.isfc_collection_v2.util.decodeImage
import com.zalmeno.isfc_collection_v2.util.handleApiError
import com.zalmeno.isfc_collection_v2.util.isOnline
import com.zalmeno.isfc_collection_v2.util.popupDialog
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject

class CollectionListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCollectionListBinding
    private val tag = "CollectionActivity"
    private lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        session = Session.getInstance(this)
        // Read once here and captured by both search listeners, so the id used for searches is the
        // one present when the activity was created.
        val userId = session.userId.toString()

        // Search from the keyboard's search action
        binding.edtSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // length() > 4 means at least five characters, counting spaces as typed. For
                // example, "12345" searches while "1234" only shows the Snackbar.
                if (binding.edtSearch.length() > 4) {
                    val searchInput = binding.edtSearch.text.toString()
                    searchInput(searchInput, userId)
                } else {
                    Snackbar.make(binding.root, "Enter minimum 5 letters!", Snackbar.LENGTH_LONG).show()
                }
                // Returning true consumes the search action. Any other editor action returns false
                // so the default handling still runs.
                true
            } else {
                false
            }
        }

        // Search image button
        binding.imageSearch.setOnClickListener {
            if (binding.edtSearch.length() > 4) {
                val searchInput = binding.edtSearch.text.toString()
                searchInput(searchInput, userId)
            } else {
                Snackbar.make(binding.root, "Enter minimum 5 letters!", Snackbar.LENGTH_LONG).show()
            }
        }

        // Back button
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
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, putting the cursor back in the search box.
        binding.edtSearch.requestFocus()
    }

    /**
     * The same request pattern as the detail screen is used here, with one queue created per
     * search and stopped when that search finishes.
     */
    private fun searchInput(searchInput: String, userId: String) {
        // Check internet connectivity
        if (isOnline(this)) {
            val url = "https://collection-api.example/2.0/api/searchCollection"
            val requestQueue = Volley.newRequestQueue(this)
            val params = mutableMapOf<String, String>()

            params["userId"] = userId
            params["searchInput"] = searchInput
            val stringRequest = object : StringRequest(Method.POST, url, Response.Listener { response ->
                try {

                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getInt("status")



                    // With status 1, "response" is an array of accounts and may be empty. Any
                    // other status makes it an array whose first element is the message.
                    if (status == 1) {
                        val responseArray = jsonObject.getJSONArray("response")
                        val dataList = arrayListOf<CollectionListModel>()
                        for (index in 0 until responseArray.length()) {
                            val responseObject = responseArray.getJSONObject(index)
                            // customerAddress must be a nested object with both address keys. A
                            // missing key throws, and no partial list is shown.
                            val customerAddressObject = responseObject.getJSONObject("customerAddress")
                            val lan = responseObject.getString("lan")
                            val appSts = responseObject.getString("appStatus")
                            val customerName = responseObject.getString("customerName")
                            val appId = responseObject.getString("appId")
                            val fileId = responseObject.getString("fileId")
                            val leadId = responseObject.getString("leadId")
                            val currentAddress = customerAddressObject.getString("currentAddress")
                            val permanentAddress = customerAddressObject.getString("permanentAddress")

                            // The arguments are positional, so their order must match the
                            // CollectionListModel constructor's parameter order.
                            dataList.add(
                                CollectionListModel(
                                    lan, appSts, customerName, appId, fileId, leadId,
                                    currentAddress, permanentAddress
                                )
                            )
                        }

                        // A new adapter replaces the previous results on each search. An empty
                        // response array clears the list.
                        binding.recyclerView.adapter = CollectionListAdapter(dataList, this)
                        binding.recyclerView.layoutManager = LinearLayoutManager(this)
                    } else {
                        val responseArray = jsonObject.getJSONArray("response")
                        val message = responseArray[0].toString()
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    // Parse failures are only logged here, and the screen keeps its previous
                    // results without a message to the user.
                    Log.e(tag, "searchInput: ", e)
                }
            }, Response.ErrorListener { error ->
                handleApiError(this, error)
            }) {
                override fun getParams(): MutableMap<String, String> {
                    return params
                }
            }
            // Stopping the queue after its single request finishes ends the worker threads of this
            // per-search queue.
            requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
            requestQueue.add(stringRequest)
        } else {
            popupDialog(this, "Internet is not working. Please make sure you are connected to the network!", "Internet Not Connected", "Ok", true)
        }
    }

}
