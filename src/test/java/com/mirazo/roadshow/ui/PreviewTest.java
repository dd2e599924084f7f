package com.mirazo.roadshow.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirazo.roadshow.AppTestCase;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.ui.common.preview.file.PreviewFileActivity;
import com.mirazo.roadshow.ui.common.preview.img.PreviewImgActivity;
import com.mirazo.roadshow.utils.FileUtils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Previewing a file (downloaded with progress, then shown by its type) and images.
 */
public class PreviewTest extends AppTestCase {

    @Test
    public void imageDownloadsWithProgressThenShows() throws Exception {
        Activity from = start(Activity.class, new Intent(app, Activity.class));
        PreviewFileActivity.toMe(from, "logo.png", server.baseUrl() + "files/logo.png");
        // Created but not yet run: the download's progress reaches the screen through the main
        // looper, so the progress view can be watched before the preview replaces it.
        ActivityController<PreviewFileActivity> controller = Robolectric.buildActivity(
                PreviewFileActivity.class, nextIntent(from, PreviewFileActivity.class)).create();
        PreviewFileActivity preview = controller.get();
        ViewGroup content = preview.findViewById(R.id.content_preview_file_act);
        List<String> progress = new ArrayList<>();
        ((TextView) content.getChildAt(0)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { progress.add(s.toString()); }
        });
        // Once the download is in, the file is resolved on a thread that reports back: a garbage
        // collection meanwhile must not lose the preview.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { }
            public void onChildViewRemoved(View parent, View child) { content.post(System::gc); }
        });
        controller.start().resume().visible();
        waitUntil(() -> content.getChildAt(0) instanceof LargeImageView);
        assertEquals(1, content.getChildCount());
        assertEquals("正在下载 100%", progress.get(progress.size() - 1));
        assertEquals("logo.png", ((TextView) preview.findViewById(R.id.title_right_two)).getText().toString());
        File cached = new File(FileUtils.getPreviewFile("logo.png"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/logo.png")), Files.readAllBytes(cached.toPath()));
        assertEquals(0xfff08c1a, BitmapFactory.decodeFile(cached.getPath()).getPixel(48, 48));
    }

    /** Closed once the download is in but before the screen hears of it: nothing is shown. */
    @Test
    public void closedWhileTheDownloadEnds() throws Exception {
        Activity from = start(Activity.class, new Intent(app, Activity.class));
        PreviewFileActivity.toMe(from, "logo.png", server.baseUrl() + "files/logo.png");
        ActivityController<PreviewFileActivity> controller = Robolectric.buildActivity(
                PreviewFileActivity.class, nextIntent(from, PreviewFileActivity.class)).create();
        ViewGroup content = controller.get().findViewById(R.id.content_preview_file_act);
        // The main looper stands still meanwhile, so the download's news waits in its queue.
        File cached = new File(FileUtils.getPreviewFile("logo.png"));
        long size = new File("stubs/server/files/logo.png").length();
        for (int i = 0; i < 500 && cached.length() < size; i++) Thread.sleep(10);
        Thread.sleep(300);
        controller.destroy();
        // The download's news, then what a preview would resolve on its own thread.
        waitUntil(() -> true);
        Thread.sleep(500);
        waitUntil(() -> true);
        assertEquals(1, content.getChildCount());
    }

    /**
     * Under Robolectric the X5 reader has no core, so its preOpen refuses every type: an office
     * file then goes to QbSdk.openFileReader (which finds no X5 FileProvider and opens nothing).
     * The PDF fallback to PDFView is PolicyTest's.
     */
    @Test
    public void officeFileFallsBackToTheReader() {
        ViewGroup office = previewContent("星河商业计划书.docx", "files/bp.docx");
        waitUntil(() -> office.getChildAt(0) instanceof TbsReaderView);
        assertEquals(1, office.getChildCount());
    }

    @Test
    public void failedDownloadShowsWhy() {
        ViewGroup content = previewContent("gone.pdf", "files/gone.pdf");
        TextView progress = (TextView) content.getChildAt(0);
        waitUntil(() -> progress.getText().length() > 0);
        assertEquals("下载失败：code:404", progress.getText().toString());
        assertFalse(new File(FileUtils.getPreviewFile("gone.pdf")).exists());
    }

    /** Opens on the given page with its counter, pages on, and a tap on the image closes. */
    @Test
    public void imagesPageWithCounterAndTapCloses() throws Exception {
        File local = new File(FileUtils.getTempImgPath());
        Files.copy(Paths.get("stubs/server/files/logo.png"), local.toPath());
        Activity from = start(Activity.class, new Intent(app, Activity.class));
        PreviewImgActivity.ToMeBean empty = new PreviewImgActivity.ToMeBean();
        empty.data = List.of("");
        PreviewImgActivity.toMe(from, empty);
        assertNull(shadowOf(from).getNextStartedActivity());

        PreviewImgActivity.ToMeBean bean = new PreviewImgActivity.ToMeBean();
        bean.data = List.of(server.baseUrl() + "files/banner.png", local.getPath());
        bean.index = 1;
        PreviewImgActivity.toMe(from, bean);
        PreviewImgActivity images = next(from, PreviewImgActivity.class);
        TextView count = images.findViewById(R.id.count_preview);
        assertEquals("2/2", count.getText().toString());

        ViewPager2 pager = images.findViewById(R.id.img_vp_preview);
        pager.setCurrentItem(0, false);
        waitUntil(() -> "1/2".equals(count.getText().toString()));
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(images.isFinishing());
    }

    /** Starts the preview of the stand-in's file as the app does, through its toMe. */
    private ViewGroup previewContent(String name, String path) {
        Activity from = start(Activity.class, new Intent(app, Activity.class));
        PreviewFileActivity.toMe(from, name, server.baseUrl() + path);
        return next(from, PreviewFileActivity.class).findViewById(R.id.content_preview_file_act);
    }
}
