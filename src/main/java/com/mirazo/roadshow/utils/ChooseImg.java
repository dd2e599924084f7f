/*
 * Gathers the app's image sources: camera capture, a multi-select gallery picker, the system crop
 * screen, and upload of a chosen file. Each launcher accepts an Activity or a Fragment and starts
 * another activity for a result with the caller's request code. The caller then handles the
 * returned data in its own onActivityResult. takePhoto and cropImg return the path the other app
 * will write to, and the caller must keep it, because those results arrive through the output URI
 * rather than the intent. GlideV4ImageEngine lets the picker draw its grid and previews with
 * Glide.
 */
package com.mirazo.roadshow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.belribex.lib.net.ApiManager;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.util.L;
import com.belribex.lib.util.MUtils;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.net.ApiConstant;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

/**
 * 拍照、选择图片，裁剪 工具类
 */
public class ChooseImg {

    /**
     * Adapter that Matisse calls to render thumbnails and previews. Every request decodes the
     * content Uri through Glide and centre-crops it to the requested box.
     */
    public static class GlideV4ImageEngine implements ImageEngine {

        @Override
        public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .override(resize, resize)
                    .centerCrop();
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .override(resize, resize)
                    .centerCrop();
            // asBitmap shows a GIF as a still frame in the grid; only loadGifImage animates.
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            // HIGH priority lets an opened preview load ahead of grid thumbnails still waiting in
            // the queue.
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .override(resizeX, resizeY)
                    .centerCrop();
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .override(resizeX, resizeY)
                    .centerCrop();
            Glide.with(context)
                    .asGif()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public boolean supportAnimatedGif() {
            // Tells Matisse it may call loadGifImage for animated previews.
            return true;
        }
    }

    public static File takePhoto(Activity a, int rq) {
        return takePhoto(a, null, rq);
    }

    public static File takePhoto(Fragment frg, int rq) {
        return takePhoto(null, frg, rq);
    }

    /**
     * 拍照
     */
    private static File takePhoto(Activity a, Fragment frg, int rq) {
        // With neither host there is nothing to start from, so null tells the caller that no photo
        // is coming.
        if (a == null && frg == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into this temp file through the URI below. The returned File is the
        // caller's only handle on the picture, because with EXTRA_OUTPUT set the full-size image
        // is written there and not into the result intent.
        File file = new File(FileUtils.getTempImgPath());
        Uri uri = FileUtils.getFileUri(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The Activity wins if both are given, though the public overloads pass only one.
        if (a != null) {
            a.startActivityForResult(intent, rq);
        } else {
            frg.startActivityForResult(intent, rq);
        }
        L.e("takePhoto : uri = " + uri);
        return file;
    }

    public static void choose(Activity a, int count, int rq) {
        choose(a, null, count, rq);
    }

    public static void choose(Fragment frg, int count, int rq) {
        choose(null, frg, count, rq);
    }

    /**
     * Only one of a or frg is expected and the Activity is preferred. With neither, the call is
     * logged and dropped.
     */
    private static void choose(Activity a, Fragment frg, int count, int rq) {
        Matisse matisse = null;
        if (a != null) {
            matisse = Matisse.from(a);
        } else if (frg != null) {
            matisse = Matisse.from(frg);
        }
        if (matisse == null) {
            L.e("ChooseImg : choose matisse is null");
            return;
        }
        // Camera capture inside the picker uses a CaptureStrategy with the app's FileProvider
        // authority. thumbnailScale 0.85 draws grid thumbnails smaller than their cells. The
        // selection is returned to the caller's onActivityResult under rq.
        matisse
                .choose(MimeType.ofImage()) // 选择mime的类型 图片
                .countable(true) // 有序选择图片 true:选中后显示数字;false:选中后显示对号
                .maxSelectable(count) // 最大选择数量
                .capture(true) // 是否开启相机。
                .captureStrategy(new CaptureStrategy(true, FileUtils.getFileProvider()))
                .gridExpectedSize(BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.grid_expected_size)) // 图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 图像选择和预览活动所需的方向。
                .thumbnailScale(0.85f) // 缩放比例
                .imageEngine(new GlideV4ImageEngine())
                .theme(R.style.Matisse_Zhihu) // 主题
                .forResult(rq);
    }

    /**
     * @param a   uri 对应的activity
     * @param uri 优先使用 FileProvider
     * @return 裁剪输出路径，没有可用的裁剪应用时返回空串
     */
    public static String cropImg(Activity a, Uri uri, int rq) {
        // The crop goes to a fresh temp path, which is returned so the caller can read the file
        // once the result arrives.
        String path = FileUtils.getTempImgPath();
        Uri outUri = FileUtils.getFileUri(new File(path));
        // The output is a square as wide as the screen: on a 1080-pixel-wide screen the crop is
        // 1080x1080, with aspectX and aspectY of 1 keeping the frame square.
        int screenW = MUtils.getScreenW(a);
        Intent intent = new Intent("com.android.camera.action.CROP");// 打开系统裁剪
        intent.setDataAndType(uri, "image/*"); // uri：原路径   "image/*":类型图片
        intent.putExtra("aspectX", 1); // X方向上的比例，如果input.type不是image则无效,此参数一出则表示输出的图片区域不固定
        intent.putExtra("aspectY", 1); // Y方向上的比例
        intent.putExtra("outputX", screenW); // 输出区域的大小，单位pixel
        intent.putExtra("outputY", screenW);
        intent.putExtra("scale", true); // 是否保持原始图像的比例.
        intent.putExtra("return-data", false); // 不用返回数据，由URI参数指定输出名
        intent.putExtra("noFaceDetection", false); // 不关闭人脸检测
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri); // 将URI指向相应的File对象
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 输出格式
        // Resolving first avoids starting an intent that no app can handle, and it lists the
        // packages that need URI grants.
        List<ResolveInfo> resInfoList = a.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfoList == null || resInfoList.size() == 0) {
            ToastManager.showShort(StringUtils.getString(R.string.common_not_find_software));
            return "";
        }
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // 读写权限
            a.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The crop app must read the source URI and write the output URI, and content URIs
            // from a FileProvider are closed to it without these grants.
            a.grantUriPermission(packageName, outUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        a.startActivityForResult(intent, rq);
        return path;
    }

    public static void uploadImg(String filePath, ApiResult result) {
        // The file path is sent under the parameter name file, and success or failure arrives
        // through result.
        ApiManager.getInstance().uploadImg(ApiConstant.getUrl(ApiConstant.API_UPLOAD_FILE), "file", new ApiParams.Builder()
                .addParams("file", filePath)
                .build(), result);
    }
}
