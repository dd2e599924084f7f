/*
 * Hosts a full-screen file preview. Callers start it with a display name and either a content Uri,
 * carried as the intent data, or a download URL in an extra. onCreate inflates the layout, checks
 * that one source is present and hands both to PreviewFileUtils along with the content container.
 * When the screen ends, onDestroy calls the helper's onDestroy.
 */
package com.mirazo.roadshow.ui.common.preview.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.databinding.ActivityPreviewFileBinding;
import com.mirazo.roadshow.utils.StringUtils;

public class PreviewFileActivity extends BaseActivity {
    public static final String PARAMS_NAME = "name";
    public static final String PARAMS_URL = "url";

    /**
     * Only the Uri form sets intent data; the URL form leaves it null.
     */
    public static void toMe(Context context, String chooseName, Uri uri) {
        Intent intent = new Intent(context, PreviewFileActivity.class);
        intent.putExtra(PARAMS_NAME, chooseName);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void toMe(Context context, String chooseName, String url) {
        Intent intent = new Intent(context, PreviewFileActivity.class);
        intent.putExtra(PARAMS_NAME, chooseName);
        intent.putExtra(PARAMS_URL, url);
        context.startActivity(intent);
    }

    ActivityPreviewFileBinding binding;
    String name;
    String url;
    Uri uri;

    PreviewFileUtils previewFileUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewFileBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        initParams();
    }

    private void initParams() {
        name = getIntent().getStringExtra(PARAMS_NAME);
        url = getIntent().getStringExtra(PARAMS_URL);
        uri = getIntent().getData();
        // With neither source the screen shows a toast and closes, since a name alone is not
        // enough. When both are present, PreviewFileUtils prefers the Uri.
        if (uri == null && TextUtils.isEmpty(url)) {
            ToastManager.showShort(StringUtils.getString(R.string.common_init_params_fail));
            finish();
            return;
        }
        binding.topPreviewFileAct.titleRightTwo.setText(name);
        binding.topPreviewFileAct.backRightTwo.setOnClickListener(v -> finish());

        // Loading starts inside this constructor.
        previewFileUtils = new PreviewFileUtils(this, name, uri,
                url, binding.contentPreviewFileAct);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initParams finished early, so the check avoids a crash.
        if (previewFileUtils != null) {
            previewFileUtils.onDestroy();
            previewFileUtils = null;
        }
    }

    /**
     * The base class hooks are left empty; all setup happens in onCreate.
     */
    @Override
    public void onInflateFinished(View view) {
    }

    @Override
    public void onSetContentFinished() {
    }

    @Override
    public void refreshData() {
    }
}
