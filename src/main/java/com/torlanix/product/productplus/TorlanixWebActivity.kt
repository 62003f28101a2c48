/*
 * Builds a web page screen in code and then loads EXTRA_URL: a WebView with JavaScript, pinch zoom
 * and the app's web events object added as a JavaScript interface, under a row of + and - buttons.
 * While the screen lives it installs two callbacks on the shared analytics tracker, one reporting
 * amount events and one putting the amount and quantity in the action bar subtitle, and it removes
 * both in onDestroy.
 */
package com.torlanix.product.productplus

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.product.webview.TorlanixWebViewClient
import app.product.webview.ZoomInClickListener
import app.product.webview.ZoomOutClickListener
import com.torlanix.shop.ShopApplication
import events.WebEvents
import tracking.AnalyticsTracker

/** Shows the web page EXTRA_URL names, with zoom buttons. */
class TorlanixWebActivity : AppCompatActivity() {

    @JvmField
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.webViewClient = TorlanixWebViewClient(this)
        web.settings.builtInZoomControls = true
        // Pinch zoom stays on but the built-in on-screen controls are hidden, so the + and -
        // buttons are the only on-screen zoom controls.
        web.settings.displayZoomControls = false
        web.settings.javaScriptEnabled = true
        web.addJavascriptInterface((application as ShopApplication).webEvents, WebEvents.JS_NAME)
        AnalyticsTracker.getInstance().apply {
            amountListener = AnalyticsTracker.AmountListener { amount, qty -> trackEvent("amount", mapOf("amount" to amount, "quantity" to qty)) }
            actionHandler = AnalyticsTracker.ActionHandler { amount, qty -> supportActionBar?.subtitle = getString(R.string.web_amount, qty, amount) }
        }
        webView = web
        val zoomBar = LinearLayout(this).apply {
            addView(Button(context).apply { text = "+"; setOnClickListener(ZoomInClickListener(this@TorlanixWebActivity)) })
            addView(Button(context).apply { text = "-"; setOnClickListener(ZoomOutClickListener(this@TorlanixWebActivity)) })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(zoomBar)
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Both extras are optional: without a title the default one stays, and without a URL the
        // page stays blank.
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        intent.getStringExtra(EXTRA_URL)?.let { web.loadUrl(it) }
    }

    override fun onDestroy() {
        // The tracker is a shared instance, so its callbacks, which capture this activity, are
        // cleared before the WebView is destroyed and the field dropped.
        AnalyticsTracker.getInstance().apply { amountListener = null; actionHandler = null }
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
