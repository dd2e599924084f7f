/*
 * Lets the user pick one document with the system document picker, then copies it into app
 * storage. chooseResume and chooseChatFile differ only in the MIME types they accept; both request
 * picture permission and launch ACTION_OPEN_DOCUMENT with the caller's request code. The caller
 * passes the returned Uri to reduceChooseUri. On a background thread it reads the name, size and
 * type from the provider and asks the listener for a local path through checkFile. It writes the
 * content there unless a same-size file already exists, then posts success or onFail to the main
 * thread. Callbacks go through a WeakReference, so a listener that has been collected receives
 * nothing.
 */
package com.mirazo.roadshow.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belribex.lib.util.L;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ChooseOpenDocument {

    private static final String TAG = "ChooseOpenDocument";
    /**
     * Callbacks from reduceChooseUri. checkFile runs on the worker thread and must return a local
     * path; success and onFail are posted to the main thread.
     */
    public interface ReduceChooseUriListener {
        // 检查文件是否存在，不存在或者存在大小不一致都写入文件
        String checkFile(String fileName);

        /**
         * fileSizeStr is the FileUtils.FormatFileSize text for fileSize, and fileUrl is the path
         * checkFile returned.
         */
        void success(String fileName, long fileSize, String fileSizeStr, String fileType, String fileUrl);

        /**
         * Empty default, so listeners that care only about success need not override it.
         */
        default void onFail() {

        }
    }

    public static void chooseResume(Activity a, int rq) {
        // Résumés accept PDF, Word, and JPEG or PNG images.
        chooseFile(a, new String[] {"application/pdf","application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/jpeg", "image/png"}, rq);
    }

    public static void chooseChatFile(Fragment frg, int rq) {
        // Chat files add Excel and PowerPoint types to the résumé set.
        chooseFile(frg, new String[] {"application/pdf","application/msword",
                "application/vnd.ms-excel","application/x-excel","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "image/jpeg", "image/png"}, rq);
    }

    /**
     * object is typed loosely so one method serves both hosts. Anything other than a Fragment or
     * an Activity shows an error toast and launches nothing.
     */
    private static void chooseFile(Object object, String[] fileType, int rq) {
        Fragment frg = null;
        Activity a = null;
        Context context;
        if (object instanceof Fragment) {
            frg = (Fragment) object;
            context = frg.getContext();
        } else if (object instanceof Activity) {
            a = (Activity) object;
            context = a;
        } else {
            ToastManager.showShort(StringUtils.getString(R.string.common_init_params_fail));
            return;
        }
        final Fragment finalFrg = frg;
        final Activity finalA = a;
        // The picker opens only when requestPicPermission runs this lambda.
        PermissionUtils.requestPicPermission(context, () -> {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // A wildcard type is set so that EXTRA_MIME_TYPES takes effect; that array then
                // limits what the picker offers.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileType);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,false);
                if (finalFrg != null) {
                    finalFrg.startActivityForResult(intent, rq);
                } else {
                    finalA.startActivityForResult(intent, rq);
                }
            } catch (Exception e) {
                // Covers failures such as no app handling ACTION_OPEN_DOCUMENT.
                ToastManager.showShort(StringUtils.getString(R.string.recruit_open_file_system_fail));
                L.e(e.toString());
            }
        });
    }

    // 子线程查文件
    public static void reduceChooseUri(Uri uri, WeakReference<ReduceChooseUriListener> listener) {
        // Provider queries and the file copy can block, so they run on a new thread, and every
        // listener call is posted back through mainHandler.
        new Thread(() -> {
            try {
                Context context = BaseApp.getInstance();
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(uri, null, null, null, null, null);
                String fileSizeStr = "";
                String fileType = "";
                String errMess = "";
                String fileName = "";
                long fileSize = 0;
                // A name is required, and then a size. A missing cursor, name or size sets errMess
                // and skips the rest.
                if (cursor != null && cursor.moveToFirst()) {
                    // 获取文件名称
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex > -1 && !cursor.isNull(columnIndex)) {
                        fileName = cursor.getString(columnIndex);
                        // 获取文件大小
                        columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (columnIndex > -1 && !cursor.isNull(columnIndex)) {
                            if (!cursor.isNull(columnIndex)) {
                                fileSize = cursor.getLong(columnIndex);
                                fileSizeStr = FileUtils.FormatFileSize(fileSize);
                            } else {
                                fileSizeStr = "Unknown";
                                fileSize = -1;
                            }
                            // 获取文件类型
                            columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                            // When the provider gives no MIME type, it is guessed from the file
                            // name.
                            if (columnIndex > -1 && !cursor.isNull(columnIndex)) {
                                fileType = cursor.getString(columnIndex);
                            } else {
                                fileType = MimeTypeUtils.getMimeType(fileName);
                            }
                        } else {
                            errMess = StringUtils.getString(R.string.recruit_resume_tips_no_size);
                        }
                    } else {
                        errMess = StringUtils.getString(R.string.recruit_resume_tips_no_name);
                    }
                } else {
                    errMess = StringUtils.getString(R.string.recruit_resume_tips_no_file);
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (!TextUtils.isEmpty(errMess)) {
                    String finalErrMess = errMess;
                    BaseApp.getInstance().mainHandler.post(() -> {
                        // A collected listener means the screen is gone, so neither the toast nor
                        // onFail is shown.
                        if (listener.get() != null) {
                            ToastManager.showShort(finalErrMess);
                            listener.get().onFail();
                        }
                    });
                    return;
                }
                // The loop continues only while the listener is alive and ends by return. If the
                // listener is collected partway through, the thread exits with no callback.
                while (listener.get() != null) {
                    // 子线程查询是否存在同名文件
                    String fileUrl = listener.get().checkFile(fileName);
                    boolean writeFile = false;
                    if (new File(fileUrl).exists()) {
                        // A same-name file with an equal size counts as the same file and is
                        // reused without copying.
                        if (fileSize != new File(fileUrl).length()) {
                            // 文件名字相同但大小不同的情况，新增(1)
                            int dot = fileName.lastIndexOf('.');
                            // "cv.pdf" becomes "cv(1).pdf", and "cv" becomes "cv(1)". If that name
                            // also clashes with a different size, the next pass gives
                            // "cv(1)(1).pdf".
                            fileName = dot < 0 ? fileName + "(1)" : fileName.substring(0, dot) + "(1)" + fileName.substring(dot);
                            if (new File(fileUrl).exists()) {
                                // continue runs checkFile again with the new name instead of
                                // writing over the existing file.
                                continue;
                            }
                            writeFile = true;
                        }
                    } else {
                        writeFile = true;
                    }

                    // A copy happens only for a path that is new or that came from a renamed file.
                    if (writeFile && !FileUtils.writeUriToFile(uri, fileUrl)) {
                        // A failed copy leaves no partial file and ends in onFail, not success.
                        new File(fileUrl).delete();
                        throw new IOException("writeUriToFile failed : " + fileUrl);
                    }

                    // Lambdas need effectively final values, and fileName can change between
                    // passes.
                    String finalFileType = fileType;
                    long finalFileSize = fileSize;
                    String finalFileName = fileName;
                    String finalFileSizeStr = fileSizeStr;
                    BaseApp.getInstance().mainHandler.post(() -> {
                        if (listener.get() != null) {
                            listener.get().success(finalFileName, finalFileSize, finalFileSizeStr, finalFileType, fileUrl);
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                // Any exception, whether from the provider or from a failed copy, ends in onFail
                // on the main thread.
                L.e(e.getMessage());
                BaseApp.getInstance().mainHandler.post(() -> {
                    if (listener.get() != null) {
                        listener.get().onFail();
                    }
                });
            }
        }).start();
    }
}
