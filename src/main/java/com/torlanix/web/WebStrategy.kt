package com.torlanix.web

import android.app.Activity
import android.webkit.WebView

/** How a web page opens a link; title, when given, is the title of the screen it opens. */
interface WebStrategy {
    fun handle(activity: Activity, title: String?, webView: WebView, url: String)
}
