/*
 * Sets up one WebView for a screen and passes its events to an optional LoadListener. The caller
 * hands over the view with setWebView, then refresh or refreshContent applies the settings, starts
 * the load and installs the clients. The clients report progress and titles, end the flow when a
 * URL contains the listener's finish URL, and send page file-picker requests to a system document
 * picker through ActivityResultUtils. release stops and destroys the view and drops the listener.
 */
package com.mirazo.roadshow.ui.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.belribex.lib.util.L;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.utils.ActivityResultUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * webView帮助类
 */
public class WebViewUtil {

    /**
     * Used only to start the document picker and get its result back.
     */
    FragmentManager manager;
    WebView webView;
    /**
     * May be null, and every callback checks it before use.
     */
    LoadListener loadListener;

    public WebViewUtil(FragmentManager manager, LoadListener listener) {
        this.manager = manager;
        this.loadListener = listener;
    }

    /**
     * Installs the page, chrome and download clients on the current view and returns this for
     * chaining.
     */
    public WebViewUtil setConfig() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each check returns true, so the WebView never handles a navigation on its own. A
                // finish-URL match is checked first, then .apk links, then http or https links,
                // which load in this view; any other scheme is dropped. For example, an https link
                // ending in .apk is blocked, because the .apk check comes before the scheme check.
                String url = request.getUrl().toString();
                if (loadListener != null && !TextUtils.isEmpty(loadListener.getFinishUrl()) &&
                        url.contains(loadListener.getFinishUrl())) {
                    loadListener.onFinish();
                    return true;
                }
                if (url.contains(".apk")) {
                    return true;
                }
                if (url.contains("http://") || url.contains("https://")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (loadListener == null) {
                    return;
                }
                // The title is reported again when the page finishes, as well as whenever
                // onReceivedTitle fires.
                loadListener.setTitle(webView.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling means a page with a certificate error is not shown.
                sslErrorHandler.cancel();
                L.e("webView", "onReceivedSslError: ");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (loadListener == null) {
                    return;
                }
                // Passes on the raw progress value the WebView reports.
                loadListener.onProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Empty titles are skipped so the host's current title is not cleared.
                if (!TextUtils.isEmpty(title) && loadListener != null) {
                    loadListener.setTitle(title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // Older single-file picker callback; it gets one Uri or null.
                WebViewUtil.this.openFile(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {

                // Returning true tells the WebView that the app will answer valueCallback itself,
                // which openFileMore does once the picker returns.
                WebViewUtil.this.openFileMore(valueCallback);
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

            }
        });

        return this;
    }

    /**
     * Opens the system picker for any openable document with single selection. The page receives
     * the chosen Uri, or null when the picker is cancelled or returns no data.
     */
    private void openFile(ValueCallback<Uri> valueCallback) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        ActivityResultUtils.start(manager, intent, (resultCode, data) -> {
            try {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    valueCallback.onReceiveValue(null);
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    ToastManager.showLong("获取文件失败");
                    valueCallback.onReceiveValue(null);
                    return;
                }
                valueCallback.onReceiveValue(uri);
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.showLong(e.getMessage());
            }
        });
    }

    /**
     * Same picker and single selection as openFile, but the chosen Uri is wrapped in a one-element
     * array as the newer callback expects.
     */
    private void openFileMore(ValueCallback<Uri[]> valueCallback) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        ActivityResultUtils.start(manager, intent, (resultCode, data) -> {
            try {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    valueCallback.onReceiveValue(null);
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    ToastManager.showLong("获取文件失败");
                    valueCallback.onReceiveValue(null);
                    return;
                }
                valueCallback.onReceiveValue(new Uri[]{uri});
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.showLong(e.getMessage());
            }
        });
    }

    private void initSetting() {
        // Applied before every load, because both refresh and refreshContent call this first.
        WebSettings settings = webView.getSettings();
        //启用 dom storage api
        settings.setDomStorageEnabled(true);
        //启用 js
        settings.setJavaScriptEnabled(true);
        //启用 双击缩放
        settings.setSupportZoom(true);
        //启用网络图片
        settings.setBlockNetworkImage(false);
        //允许访问 http https
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //WebView 开启自适应屏幕(不在WebView中缩放)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //初始加载的时候让WebView自适应手机屏幕大小
        settings.setLoadWithOverviewMode(true);
        //设置User-Agent
        settings.setUserAgentString(settings.getUserAgentString() + "; qmp_wy");
    }

    /**
     * Must be called before refresh, refreshContent or setConfig, since all three use this view.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Settings first, then the load, then the clients are installed on the view.
     */
    public void refresh(String url) {
        initSetting();
        webView.loadUrl(url);
        setConfig();
    }

    public void refreshContent(String content) {
        initSetting();
        // The string is loaded as UTF-8 HTML with a null base URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        setConfig();
    }

    /**
     * The listener is cleared first so nothing more reaches the host. Loading stops before the
     * view is destroyed, and the null view makes any later release call return early.
     */
    public void release() {
        loadListener = null;

        if (webView == null) {
            return;
        }

        webView.stopLoading();
        webView.destroy();
        webView = null;
    }

    /**
     * Implemented by the host activity when it wants events; an empty getFinishUrl turns off
     * finish-URL matching.
     */
    public interface LoadListener {
        void onProgress(int progress);

        void setTitle(String title);

        void onFinish();

        String getFinishUrl();
    }
}
