/*
 * Shows a file inside a caller's ViewGroup. The source is the content Uri when one is given,
 * otherwise a copy already cached at the preview path for the name, otherwise the URL downloaded
 * on a worker thread to that path and then turned into a Uri. ChooseOpenDocument.reduceChooseUri
 * resolves the Uri into name, sizes, mime type and path, stored in PreviewFileData. preview then
 * picks the viewer: LargeImageView for PNG and JPEG, otherwise TbsReaderView, with PDFView or
 * QbSdk.openFileReader when the reader cannot pre-open the type. The owner must call onDestroy to
 * release the reader, listener, thread and context.
 */
package com.mirazo.roadshow.ui.common.preview.file;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.net.ApiManager;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.util.L;
import com.github.barteksc.pdfviewer.PDFView;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.utils.ChooseOpenDocument;
import com.mirazo.roadshow.utils.FileUtils;
import com.mirazo.roadshow.utils.MimeTypeUtils;
import com.mirazo.roadshow.utils.StringUtils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

public final class PreviewFileUtils {
    public static final String TAG = "PreviewFileUtils";

    String chooseName;
    Uri chooseUri;
    private String chooseUrl;

    private Context context;

    /**
     * Work starts at once, so views can be added to root before the constructor returns.
     */
    public PreviewFileUtils(Context context, String chooseName, Uri chooseUri,
                            String chooseUrl, ViewGroup root) {
        this.context = context;
        this.chooseName = chooseName;
        this.chooseUri = chooseUri;
        this.chooseUrl = chooseUrl;
        this.root = root;
        // Created before init, because the success callback writes into it.
        previewFileData = new PreviewFileData();
        init();
    }

    ViewGroup root;
    /**
     * The form in which the listener is handed to reduceChooseUri; onDestroy clears it.
     */
    WeakReference<ChooseOpenDocument.ReduceChooseUriListener> reduceChooseUriWeakReference;
    /** Keeps the listener reachable while the preview lives; the weak reference alone does not. */
    ChooseOpenDocument.ReduceChooseUriListener reduceChooseUriListener;
    PreviewFileData previewFileData;
    /**
     * Kept so onDestroy can stop the reader.
     */
    TbsReaderView tbsReaderView;

    private void init() {
        L.e(TAG, "chooseName = " + chooseName + "\n" +
                "chooseUri = " + (chooseUri == null ? "null" : chooseUri.toString()) + "\n" +
                "chooseUrl = " + chooseUrl);
        if (chooseUri != null) {
            reduceUri();
        } else {
            // The cache path depends on the name alone: with chooseName "report.pdf", any earlier
            // download under that name is reused and the URL is never fetched.
            File previewFile = new File(FileUtils.getPreviewFile(chooseName));
            if (previewFile.exists()) {
                chooseUri = FileUtils.getFileUri(previewFile);
                reduceUri();
            } else {
                showUrl();
            }
        }
    }

    final void reduceUri() {
        // The assignment inside the call fills the strong field and the weak reference with the
        // same listener.
        reduceChooseUriWeakReference = new WeakReference<>(reduceChooseUriListener = new ChooseOpenDocument.ReduceChooseUriListener() {
            @Override
            public String checkFile(String name) {
                return FileUtils.getPreviewFile(name);
            }

            // Records the resolved file, then starts the preview from that data.
            @Override
            public void success(String name, long byteSize, String size,
                                String mimeType, String path) {
                previewFileData.name = name;
                previewFileData.byteSize = byteSize;
                previewFileData.size = size;
                previewFileData.mimeType = mimeType;
                previewFileData.filePath = path;
                L.e(TAG, "previewFileData = " + previewFileData.toString());
                preview();
            }
        });
        ChooseOpenDocument.reduceChooseUri(chooseUri, reduceChooseUriWeakReference);
    }

    private void preview() {
        // Only these two exact types take the image viewer; "image/gif" or "image/webp" goes to
        // the reader instead.
        if (TextUtils.equals(previewFileData.mimeType, "image/png") ||
                TextUtils.equals(previewFileData.mimeType, "image/jpeg")) {
            previewImg();
        } else {
            previewTbs();
        }
    }

    private void previewImg() {
        LargeImageView largeImageView = new LargeImageView(context);
        root.addView(largeImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        largeImageView.setImage(new FileBitmapDecoderFactory(previewFileData.filePath));
    }

    private void previewTbs() {
        // The reader's callback only logs.
        tbsReaderView = new TbsReaderView(context, (actionType, args, result) ->
                L.e(TAG, "TbsReaderView : " + actionType +
                        "  args = " + args +
                        "  result = " + result));
        root.addView(tbsReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        bundle.putString("filePath", previewFileData.filePath);
        // tempPath points the reader at the X5 cache directory.
        bundle.putString("tempPath", FileUtils.getX5CacheDir());
        // preOpen is asked with the short name that MimeTypeUtils gives for the mime type; the
        // fallbacks run only when it refuses.
        boolean preOpen = tbsReaderView.preOpen(MimeTypeUtils.getSampleName(previewFileData.mimeType), false);
        if (preOpen) {
            tbsReaderView.openFile(bundle);
        } else {
            String notSupportForm = StringUtils.getString(R.string.common_not_support_form);
            L.e(String.format(notSupportForm, previewFileData.mimeType));
            if (TextUtils.equals("application/pdf", previewFileData.mimeType)) {
                // Inflated without a parent, so the layout params are supplied with addView.
                PDFView pdfView = (PDFView) LayoutInflater.from(context).inflate(R.layout.pdf, null, false);
                root.addView(pdfView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pdfView.fromFile(new File(previewFileData.filePath))
                        .load();
            } else {
                // Any other unsupported type goes to the SDK's file reader, whose result callback
                // ignores the value.
                QbSdk.openFileReader(context, previewFileData.filePath, null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }


    AppCompatTextView progress;
    /**
     * Worker that runs the download; onDestroy interrupts it while it is alive.
     */
    Thread thread;

    /**
     * Fills root with a progress label, then downloads chooseUrl into the preview path for
     * chooseName on a new thread.
     */
    private void showUrl() {
        progress = new AppCompatTextView(context);
        progress.setGravity(Gravity.CENTER);
        progress.setTextColor(BaseApp.getInstance().getColor(R.color.theme_color));
        progress.setTextSize(15);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        thread = new Thread(() -> {
            File previewFile = new File(FileUtils.getPreviewFile(chooseName));
            ApiManager.getInstance().downloadFileSync(chooseUrl, previewFile, new ApiResult() {
                @Override
                public void onProgress(float percent) {
                    super.onProgress(percent);
                    // Progress arrives on the worker thread, so the label update is posted to the
                    // main handler; the percent is truncated, so 42.7 shows as 42.
                    BaseApp.getInstance().mainHandler.post(() -> {
                        if (progress == null) {
                            return;
                        }
                        progress.setText(String.format(
                                StringUtils.getString(R.string.common_download_ing),
                                (int) percent));
                    });
                }

                @Override
                public void onSuccess(Object bean) {
                    BaseApp.getInstance().mainHandler.post(() -> {
                        // A screen closed meanwhile has dropped its context: nothing to preview in.
                        if (context == null) {
                            return;
                        }
                        root.removeView(progress);
                        // The Uri points at the file just downloaded, which then takes the same
                        // route as a given Uri.
                        chooseUri = FileUtils.getFileUri(new File(FileUtils.getPreviewFile(chooseName)));
                        reduceUri();
                    });
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    // A download cut short must not be taken for the cached file next time.
                    previewFile.delete();
                    // The label stays and shows the failure message; no retry is offered.
                    BaseApp.getInstance().mainHandler.post(() -> progress.setText(String.format(
                            StringUtils.getString(R.string.common_download_fail), msg)));
                }
            });
        });
        thread.start();
    }

    /**
     * The reader is closed first, while context is still set; context is cleared last.
     */
    public void onDestroy() {
        if (context != null) {
            QbSdk.closeFileReader(context);
        }
        if (reduceChooseUriWeakReference != null) {
            reduceChooseUriWeakReference.clear();
        }
        // With both references dropped, this object no longer holds the listener.
        reduceChooseUriListener = null;
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }
        thread = null;
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
            tbsReaderView = null;
        }
        context = null;
    }

    /**
     * Resolved file details, filled only by the success callback; byteSize is a long count and
     * size is the string the resolver reports.
     */
    public static class PreviewFileData implements Serializable {
        @Override
        public String toString() {
            return "PreviewFileData{" +
                    "filePath='" + filePath + '\'' +
                    ", name='" + name + '\'' +
                    ", size='" + size + '\'' +
                    ", byteSize=" + byteSize +
                    ", mimeType='" + mimeType + '\'' +
                    '}';
        }

        public String filePath;
        public String name;
        public String size;
        public long byteSize;
        public String mimeType;
    }

    /**
     * The fields stay null or zero until resolution succeeds.
     */
    public PreviewFileData getPreviewFileData() {
        return previewFileData;
    }
}
