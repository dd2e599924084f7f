/*
 * Builds and manages paths under one app-specific external files folder, creating each subfolder
 * on demand through getRoot and getDir, and copies content into it or out to the shared image
 * gallery. The path getters return absolute strings without creating the file itself.
 * writeUriToFile, saveBitmap and copyFile do the byte copies, while saveImgToDCIM inserts a
 * MediaStore row, fills it through copyFile and drops the row when that copy reports 0. The static
 * counter last is shared by the two name generators. getCacheSize and clearCache walk the same
 * root recursively, and FormatFileSize turns byte counts into binary-unit labels.
 */
package com.mirazo.roadshow.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belribex.lib.util.L;
import com.mirazo.roadshow.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * Binary units of 1024, 1024 squared and 1024 cubed bytes; FormatFileSize picks its unit by
     * comparing against them in that order.
     */
    public static long SIZE_ONE_GB = 1073741824, SIZE_ONE_KB = 1024, SIZE_ONE_MB = 1048576;
    /**
     * Subfolder names joined under the root by getDir; DIR_ROOT itself is passed to
     * getExternalFilesDir.
     */
    public static final String DIR_CRASH = "crash", DIR_ROOT = "mrly", DIR_IMG = "img", DIR_CHAT_FILE =
                    "chatFile", DIR_PREVIEW_FILE = "previewFiles", DIR_WEB = "TbsReaderTemp", DIR_APP = "newApp";

    /**
     * 应用文件夹，这里使用的是私有文件夹，无需权限
     */
    private static File getRoot() {
        // Every path getter goes through here, so each call re-checks the folder and recreates it
        // if it has been removed.
        File mRootFile = BaseApp.getInstance().getExternalFilesDir(DIR_ROOT);
        if (!mRootFile.exists()) mRootFile.mkdirs();
        return mRootFile;
    }

    private static File getDir(String dir) {
        // Same create-on-demand rule one level down, so getDir(DIR_IMG) yields the img folder
        // under the root.
        File file = new File(getRoot(), dir);
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public static String getX5CacheDir() {
        return getDir(DIR_WEB).getAbsolutePath();
    }

    /**
     * Incremented once for each name made by getTempImgPath or saveImgToDCIM, and never reset.
     */
    public static int last = 0;

    /**
     * 获取图片本地路径
     */
    public static String getTempImgPath() {
        last++;
        // The long and the int are added numerically before string concatenation starts, so millis
        // 1000 with last 3 gives "1003temp.jpg", not "10003temp.jpg".
        String path = System.currentTimeMillis() + last + "temp" + ".jpg";
        return new File(getDir(DIR_IMG), path).getAbsolutePath();
    }

    /**
     * Copies the content behind uri, opened read-only through the content resolver, into
     * saveFileName, overwriting it. Returns true only when the input was read to its end, and
     * false after logging any exception, including a failure to open either side.
     */
    public static boolean writeUriToFile(Uri uri, String saveFileName) {
        // try-with-resources closes the output stream, the input stream and the descriptor in
        // reverse order on both the success and the error path.
        try (ParcelFileDescriptor parcelFileDescriptor = BaseApp.getInstance().getContentResolver().openFileDescriptor
                (uri, "r");
             FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
             FileOutputStream outputStream = new FileOutputStream(saveFileName)) {
            byte[] buff = new byte[1024];

            int len;
            while ((len = fileInputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, len);
                outputStream.flush();
            }
            return true;
        } catch (Exception e) {
            L.e(" writeUriToFile(Uri uri, String saveFileName) error : " + e.toString());
        }
        return false;
    }

    public static String getChatFile(String fileName) {
        return new File(getDir(DIR_CHAT_FILE), fileName).getAbsolutePath();
    }

    /**
     * 获取预览文件的本地路径，预览文件优先找 img ,再找 chatFile ，最后在 previewFiles
     */
    public static String getPreviewFile(String fileName) {
        // The existing comment gives the search order; when neither img nor chatFile has the name,
        // the returned path points into previewFiles even if nothing exists there yet.
        String dir;
        File file = new File(getDir(DIR_IMG), fileName);
        L.e("file : " + file.getAbsolutePath() + " " + file.exists());
        if (!file.exists()) {
            file = new File(getDir(DIR_CHAT_FILE), fileName);
            L.e("file : " + file.getAbsolutePath() + " " + file.exists());
            if (file.exists()) {
                dir = DIR_CHAT_FILE;
            } else {
                dir = DIR_PREVIEW_FILE;
            }
        } else {
            dir = DIR_IMG;
        }
        // For img and chatFile hits this rebuilds the same path that the probe above found.
        return new File(getDir(dir), fileName).getAbsolutePath();
    }

    /**
     * 获取奔溃日志文本文件
     */
    public static String getCrashFilePath() {
        // The DateUtils timestamp prefix makes the file name change with the time of the call.
        String fileName = DateUtils.getYmdDashHmsTime() + "crash.txt";
        return new File(getDir(DIR_CRASH), fileName).getAbsolutePath();
    }

    /**
     * 新版本 apk 路径
     */
    public static String getNewAppFile(String version) {
        // One file per version string, so asking again for the same version returns the same path;
        // clearApk empties this folder.
        String fileName = version + ".apk";
        return new File(getDir(DIR_APP), fileName).getAbsolutePath();
    }

    /**
     * Writes bm as a quality-100 JPEG to a fresh temp path in img and returns that File, or
     * returns null after logging an IOException.
     */
    public static File saveBitmap(Bitmap bm) {
        try {
            File file = new File(FileUtils.getTempImgPath());
            FileOutputStream stream = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            return file;
        } catch (IOException e) {
            L.e("saveBitmapToFile : " + e.toString());
        }
        return null;
    }

    public static int saveImgToDCIM(File file) {
        // Here the counter is concatenated, not added: millis 1000 with last 3 gives
        // "wy_save_10003.jpg", and last becomes 4.
        String fileName = "wy_save_" + System.currentTimeMillis() + (last++) + ".jpg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // From Android 10 the target folder is given as RELATIVE_PATH; older releases take an
        // absolute path in the DATA column instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
            contentValues.put(MediaStore.MediaColumns.DATA, dir.getAbsolutePath());
        }

        ContentResolver contentResolver = BaseApp.getInstance().getContentResolver();
        // When insert returns null, the method returns 0 without reading file.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            L.e("saveImgToDCIM : uri is null");
            return 0;
        }

        int result = 0;
        // Both streams are closed here, which copyFile relies on because it never closes them.
        try (OutputStream outputStream = contentResolver.openOutputStream(uri, "w");
             FileInputStream inputStream = new FileInputStream(file)) {
            // result stays 0 if opening either stream throws, so the cleanup below also runs in
            // that case.
            result = copyFile(inputStream, outputStream);
        } catch (IOException e) {
            L.e(e.toString());
        }
        // A failed copy leaves no empty row behind.
        if (result == 0) contentResolver.delete(uri, null, null);
        // 通知相册更新图片
        refresh(file);

        // Returns 1 when the image was copied into the gallery entry, and 0 when it was not.
        return result;
    }

    /**
     * 复制文件
     */
    public static int copyFile(InputStream inputStream, OutputStream outputStream) {
        // Reports success as 1 and failure as 0 instead of throwing, and leaves both streams open
        // for the caller to close.
        try {
            byte[] b = new byte[1024];
            int nbyte;
            // read returns -1 at end of stream, so the > 0 test ends the loop there.
            while ((nbyte = inputStream.read(b)) > 0) {
                outputStream.write(b, 0, nbyte);
            }
            return 1;
        } catch (Exception e) {
            L.e("copyFile : " + e.toString());
        }
        return 0;
    }

    public static void refresh(File file) {
        // With null MIME types the scanner infers the type from the file extension; no completion
        // callback is registered.
        MediaScannerConnection.scanFile(BaseApp.getInstance(),new String[]{file.getAbsolutePath()},null,null);
    }

    public static String getFileProvider() {
        // The FileProvider authority is the package name plus ".fileProvider". It must equal the
        // authority of the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return BaseApp.getInstance().getPackageName() + ".fileProvider";
    }

    public static Uri getFileUri(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(BaseApp.getInstance(), getFileProvider(), file);
        }
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize() {
        // Sizes the whole root tree, subfolders included, so 1536 bytes in total is reported as
        // "1.50KB".
        return FormatFileSize(getFolderSize(FileUtils.getRoot()));
    }

    /**
     * 获取文件大小
     */
    private static long getFolderSize(File file) {
        // Sums file lengths recursively. If listFiles yields null, the resulting exception is
        // logged and the partial sum so far is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            L.e("getFolderSize ： " + e.toString());
        }
        return size;
    }


    /**
     * 格式化文件大小
     */
    public static String FormatFileSize(long fileS) {
        // "#.00" always prints two decimals: 512 gives "512.00B", 1536 gives "1.50KB" and 1572864
        // gives "1.50MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero is caught first because "#.00" would format it as ".00".
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < SIZE_ONE_KB) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < SIZE_ONE_MB) {
            fileSizeString = df.format((double) fileS / SIZE_ONE_KB) + "KB";
        } else if (fileS < SIZE_ONE_GB) {
            fileSizeString = df.format((double) fileS / SIZE_ONE_MB) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / SIZE_ONE_GB) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 清除所有缓存地址
     */
    public static void clearCache() {
        // Deletes files at every depth under the root but keeps all the folders.
        deleteFolderFile(FileUtils.getRoot().getPath(), false);
    }

    public static void clearApk() {
        // Same as clearCache, limited to the newApp folder.
        deleteFolderFile(FileUtils.getDir(DIR_APP).getAbsolutePath(), false);
    }

    /**
     * 删除本地文件夹
     */
    private static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Children are always visited with deleteThisPath true, so only the top call's flag
        // matters. Directories are never passed to delete, so the folder structure survives the
        // clear.
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFolderFile(files[i].getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            L.e("deleteFolderFile ： " + filePath + "  error : " + e.toString());
        }
    }

}
