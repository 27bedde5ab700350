/*
 * Wraps one Dialog that shows the custom_progress_dialog layout and is built once per instance;
 * because setCancelable(false) ignores the back button, the screen stays blocked until the caller
 * calls dismiss.
 */
package com.zalmeno.isfc_collection_v2.util

import android.app.Dialog
import android.content.Context
import com.zalmeno.isfc_collection_v2.R

/**
 * A spinner in a dialog that the user can't dismiss, shown while a request is under way.
 */
class ProgressDialog(context: Context) {
    private val dialog = Dialog(context).apply {
        setContentView(R.layout.custom_progress_dialog)
        setCancelable(false)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
