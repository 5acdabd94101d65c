/*
 * WebView client for the apoints screen. It allows navigation only to https URLs whose lowercased
 * host is in the given set, and it cancels loads that hit SSL errors. After each page load it
 * stops the loader and sends the page's QR image source back through window.Android.getImageUrl,
 * the method name ImageUrlBridge exposes.
 */
package app.listeners2;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;

import og.newlife.apoints;

public final class SafeWebViewClient extends WebViewClient {

    public final apoints activity;
    public final HashSet allowedHosts;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView v, String u) {
        // Returning true stops the WebView from loading the URL. Both overloads share
        // isBlockedUrl.
        return isBlockedUrl(u);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest r) {
        // A missing request or URL becomes null, which isBlockedUrl treats as blocked.
        Uri _u = r != null ? r.getUrl() : null;
        String u = _u != null ? _u.toString() : null;
        return isBlockedUrl(u);
    }

    public SafeWebViewClient(apoints activity, HashSet allowedHosts) {
        this.activity = activity;
        this.allowedHosts = allowedHosts;
    }

    // Only https URLs on an allowed host may load inside the WebView
    public final boolean isBlockedUrl(String url) {
        if (url == null) return true;
        Uri u = Uri.parse(url);
        // Scheme and host are lowercased so mixed-case input matches, and a missing part becomes
        // "", which fails the checks below.
        String s = u.getScheme() != null ? u.getScheme().toLowerCase() : "";
        String h = u.getHost() != null ? u.getHost().toLowerCase() : "";
        if (!"https".equals(s)) return true;
        return !allowedHosts.contains(h);
    }

    @Override
    public final void onPageFinished(WebView v, String u) {
        activity.loader.setLoading(false);
        // The script reads the src of the first element with class qr_code_img. If there is no
        // such element, the script fails inside the page and no URL is passed.
        v.evaluateJavascript("javascript:window.Android.getImageUrl(" +
                "document.querySelector('.qr_code_img').src" + ");", null);
    }

    @Override
    public final void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) {
        // Any SSL error cancels the load instead of proceeding.
        h.cancel();
    }
}
