/*
 * Encodes bitmaps as JPEG, either into a byte array pushed under 32 KB or into a file at a given
 * path.
 */
package com.belribex.lib.util;

import android.graphics.Bitmap;

import com.belribex.lib.LibSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Encodes at quality 90 first. Only if that result is 32768 bytes or more is the top-left
     * square cropped and re-encoded at falling quality. Returns null if the first compress throws;
     * otherwise it returns the last bytes produced, which can still be 32 KB or more.
     */
    public static byte[] getWXThumb(Bitmap bitmap) {
        Bitmap bmp = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] data = null;
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            data = baos.toByteArray();
            if (data.length >= 32 * 1024) {
                int qua = 80;
                // Takes the largest square, its side the shorter edge, from the top-left corner.
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bmp = Bitmap.createBitmap(bitmap, 0, 0, side, side);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                data = baos.toByteArray();
                try {
                    // Quality steps through 80, 70 and so on down to 10. After the encode at 10,
                    // qua drops to 0 and the loop stops even if the data is still too large.
                    while (data.length >= 32 * 1024) {
                        //以上方法图片为正方形，长度和宽度可能不一样。
                        baos.reset();
                        bmp.compress(Bitmap.CompressFormat.JPEG, qua, baos);
                        data = baos.toByteArray();
                        qua = qua - 10;
                        if (qua <= 0) break;
                    }
                } catch (Exception e) {
                }
            }
            return data;
        } catch (Exception e) {
            return data;
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the cropped copy is recycled; the caller's bitmap is left intact.
            if (bmp != null) bmp.recycle();
        }
    }

    /**
     * 保存Bitmap为图片
     */
    public static void saveImage(Bitmap bitmap, String path) {
        if (bitmap == null) return;
        File file = new File(path);
        // Missing parent directories are created, and an existing file at path is overwritten at
        // full JPEG quality.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file.getAbsoluteFile())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            L.e("saveImage : " + e.getMessage());
            if (LibSDK.isIsDebug()) e.printStackTrace();
        }
    }

}
