/*
 * Small helpers that the screens share: a popup for messages and API failures, a connectivity
 * check, decoding of Base64 images, and a date picker that fills a TextView. Each top-level
 * function has a Context or String extension twin that only forwards to it.
 */
package com.zalmeno.isfc_collection_v2.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.util.Base64
import android.view.LayoutInflater
import android.widget.TextView
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.zalmeno.isfc_collection_v2.R
import com.zalmeno.isfc_collection_v2.databinding.CustomPopupDialogLayBinding
import java.util.Calendar
import java.util.Locale

/**
 * Shows a message in the app's popup; its button closes it. isError colours the title red, else
 * green.
 */
fun popupDialog(context: Context, message: String, title: String, buttonText: String, isError: Boolean) {
    val binding = CustomPopupDialogLayBinding.inflate(LayoutInflater.from(context))
    // A new Dialog is built on every call, so two quick calls stack two popups.
    val dialog = Dialog(context)
    dialog.setContentView(binding.root)
    binding.textTitle.text = title
    binding.textTitle.setTextColor(context.getColor(if (isError) R.color.red else R.color.green))
    binding.textMsg.text = message
    binding.textBtn.text = buttonText
    binding.llButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Both functions would compile to the same static method with a Context as its first parameter, so
 * the extension needs its own JVM name. isOnline, decodeImage and handleApiError use the same
 * device.
 */
@JvmName("popupDialogOn") fun Context.popupDialog(message: String, title: String, buttonText: String, isError: Boolean) = popupDialog(this, message, title, buttonText, isError)

@Suppress("DEPRECATION")
fun isOnline(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo, meaning there is no active network, does not equal true, so the
    // result is false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

@JvmName("isOnlineOn") fun Context.isOnline() = isOnline(this)

/**
 * The picture of a Base64 image, or null when the bytes are no image.
 */
fun decodeImage(image: String): Bitmap? {
    // android.util.Base64 throws IllegalArgumentException on text that is not valid Base64.
    // decodeByteArray returns null when well-formed bytes make no image.
    val bytes = Base64.decode(image, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

@JvmName("decodeImageOf") fun String.decodeImage() = decodeImage(this)

/**
 * Tells the user why a request failed, by the type of the Volley error.
 */
fun handleApiError(context: Context, error: VolleyError) {
    // The first matching branch wins. Any other error type falls through to else and still shows
    // the popup, with an empty message.
    val message = when (error) {
        is NetworkError -> "Cannot connect to Internet...Please check your connection!"
        is ServerError -> "The server could not be found. Please try again after some time!!"
        is AuthFailureError -> "Cannot connect to Internet...Please check your connection!"
        is ParseError -> "Parsing error! Please try again after some time!!"
        is NoConnectionError -> "Cannot connect to Internet...Please check your connection!"
        is TimeoutError -> "Connection TimeOut! Please check your internet connection."
        else -> ""
    }
    popupDialog(context, message, "Server Error", "Try Again!", true)
}

@JvmName("handleApiErrorOn") fun Context.handleApiError(error: VolleyError) = handleApiError(this, error)

/**
 * Opens a date picker on today's date and writes the chosen date into textView as yyyy-MM-dd.
 */
fun showDatePicker(textView: TextView, context: Context) {
    val today = Calendar.getInstance()
    // DatePicker months count from zero, hence month + 1. A pick of month 0 and day 5 prints as
    // -01-05 after the year, and Locale.US keeps the digits ASCII whatever the device's language.
    DatePickerDialog(context, { _, year, month, day ->
        textView.text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
}
