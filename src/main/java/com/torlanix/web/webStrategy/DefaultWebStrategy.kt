package com.torlanix.web.webStrategy

import android.app.Activity
import android.webkit.WebView
import com.torlanix.web.WebStrategy

/** Web links stay in the page's own web view. */
class DefaultWebStrategy : WebStrategy {
    override fun handle(activity: Activity, title: String?, webView: WebView, url: String) {
        if (title != null) activity.title = title
        webView.loadUrl(url)
    }
}
