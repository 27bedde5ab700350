/*
 * Opens a full-screen WebView whose page address and heading come from the "url" and "heading"
 * extras of the starting intent, with a back icon that leaves the screen.
 */
package com.zalmeno.isfc_collection_v2.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalmeno.isfc_collection_v2.R

/**
 * Shows a page of the collection portal, such as a receipt form, under the heading it is given.
 */
class WebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        findViewById<TextView>(R.id.text_heading)!!.text = intent.getStringExtra("heading")
        findViewById<ImageView>(R.id.image_back)!!.setOnClickListener {
            // Does what the system back button does, so the icon and the button leave the screen
            // the same way.
            onBackPressed()
        }

        val webView = findViewById<WebView>(R.id.webview)!!
        // The portal's forms run scripts, and its links stay inside this screen.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // A missing "url" extra becomes the text "null" through toString, and that text is what
        // the WebView is asked to load.
        webView.loadUrl(intent.getStringExtra("url").toString())
    }
}
