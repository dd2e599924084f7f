/*
 * Shows either a web address or a raw HTML string in the SDK's WebView, chosen by the isUrl
 * argument. If the host activity implements WebViewUtil.LoadListener, it receives the progress,
 * title and finish events. onCreate reads the arguments and builds a WebViewUtil. onViewCreated
 * hands it the inflated WebView and loads. onDestroy releases the view and the helper.
 */
package com.mirazo.roadshow.ui.common.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belribex.lib.base.BaseActivity;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.utils.StringUtils;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment extends BaseFragment {

    /**
     * Argument key for the isUrl flag; when the key is absent, onCreate reads it as true.
     */
    private static final String PARAMS_IS_URL = "isUrl";

    String url;
    boolean isUrl = true;

    WebView wv;
    WebViewUtil webViewUtil;
    WebViewUtil.LoadListener loadListener;

    /**
     * Leaves the flag out, so the text is treated as an address.
     */
    public static WebViewFragment newInstance(String one) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(BaseActivity.TO_ME_PARAMS_ONE, one);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String one, boolean isUrl) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(BaseActivity.TO_ME_PARAMS_ONE, one);
        args.putBoolean(PARAMS_IS_URL, isUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // onAttach runs before onCreate, so the listener is already known when WebViewUtil is
        // built; a host without the interface gets no events.
        if (context instanceof WebViewUtil.LoadListener) {
            loadListener = (WebViewUtil.LoadListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, only a toast is shown and url and webViewUtil stay unset.
        if (getArguments() == null) {
            ToastManager.showShort(StringUtils.getString(R.string.common_init_params_fail));
            return;
        }

        url = getArguments().getString(BaseActivity.TO_ME_PARAMS_ONE);
        isUrl = getArguments().getBoolean(PARAMS_IS_URL, true);

        // The fragment manager lets WebViewUtil start the document picker and receive its result
        // for pages that ask for a file.
        webViewUtil = new WebViewUtil(getFragmentManager(), loadListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wv = view.findViewById(R.id.wv);
        // The view has to be handed over before refreshData, because both loading paths use it.
        webViewUtil.setWebView(wv);

        refreshData();
    }

    @Override
    public void refreshData() {
        // Returns early once onDestroy has released the helper, or when onCreate never created it.
        if (webViewUtil == null) {
            return;
        }

        // When isUrl is false, url holds HTML content rather than an address.
        if (isUrl) {
            webViewUtil.refresh(url);
        } else {
            webViewUtil.refreshContent(url);
        }
    }

    @Override
    public void onDestroy() {
        // The helper stops and destroys the WebView and drops the listener; clearing the field
        // turns later refreshData calls into no-ops.
        super.onDestroy();

        if (webViewUtil != null) {
            webViewUtil.release();
        }

        webViewUtil = null;
    }

    /**
     * Nothing to release, because the layout is inflated directly with no binding object.
     */
    @Override
    public void releaseBinding() {

    }
}
