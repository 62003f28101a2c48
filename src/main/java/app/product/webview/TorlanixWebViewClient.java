/*
 * Hands every link the web view is about to follow to a strategy object instead of letting the
 * view load it directly. URLs that UrlChecker flags as special go to SpecialUrlStrategy, and all
 * others go to DefaultWebStrategy.
 */
package app.product.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlanix.product.productplus.TorlanixWebActivity;
import com.torlanix.web.webStrategy.DefaultWebStrategy;

import specialurl.SpecialUrlStrategy;

import urlcheck.UrlChecker;

public class TorlanixWebViewClient extends WebViewClient {
    public final TorlanixWebActivity activity;

    public TorlanixWebViewClient(TorlanixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        com.torlanix.web.WebStrategy strategy;
        if (UrlChecker.isSpecialUrl(url)) {
            strategy = new SpecialUrlStrategy();
        } else {
            strategy = new DefaultWebStrategy();
        }

        // Returning true tells the WebView the link is handled and it must not load it. If the
        // strategy throws, returning false lets the WebView load the URL itself.
        try {
            strategy.handle(activity, null, view, url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
