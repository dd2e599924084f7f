/*
 * Static helpers that copy a parameter map into OkHttp bodies, and merge or prune maps. Entries
 * with an empty key, or a value whose text is empty, are skipped rather than sent. The two upload
 * helpers turn the entry whose key equals fileKey into a file part from the path held in its
 * value, and send every other entry as a plain form field.
 */
package com.belribex.lib.net;

import android.text.TextUtils;

import com.belribex.lib.util.L;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiUtil {
    /*
    * 将src 参数合并到 target
    * */
    public static void mergeMap(HashMap<String, Object> target, HashMap<String, Object> src){
        for (Map.Entry<String, Object> entry : src.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) continue;
            // An empty value deletes the key from target, so src can clear an entry; other values
            // are stored as their toString.
            if (TextUtils.isEmpty(entry.getValue().toString())) {
                target.remove(entry.getKey());
                continue;
            }
            target.put(entry.getKey(), entry.getValue().toString());
        }
    }

    /**
     * 移除参数
     */
    public static void deleteMapKey(HashMap<String, Object> map, String key) {
        if (TextUtils.isEmpty(key)) return;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (key.equals(entry.getKey())) {
                // Breaking right after the remove ends the for-each before it touches the changed
                // map, which would otherwise throw ConcurrentModificationException; a key matches
                // at most one entry anyway.
                map.remove(entry.getKey());
                break;
            }
        }
    }

    /*
     * 设置 普通参数
     * */
    public static void setParams(FormBody.Builder builder, HashMap<String, Object> params){
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() == null || TextUtils.isEmpty(entry.getKey()) ||
                    entry.getValue() == null || TextUtils.isEmpty(entry.getValue().toString())) continue;

            // A String[] value becomes repeated fields with the same name, skipping empty items:
            // for example, ids -> {"1", "", "3"} adds ids=1 and ids=3.
            if(entry.getValue() instanceof String[]){
                String[] needAdd = (String[]) entry.getValue();
                for (int i=0;i<needAdd.length; i++){
                    if (TextUtils.isEmpty(needAdd[i])) continue;
                    builder.add(entry.getKey(), needAdd[i]);
                }
                continue;
            }

            // Any other value is sent as its toString text.
            builder.add(entry.getKey(), entry.getValue().toString());
        }
    }


    /*
     * 设置 上传图片参数
     * */
    public static void setUploadImgParams(MultipartBody.Builder multiBuilder, HashMap<String, Object> params, String fileKey, ApiResult callback){
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() == null || TextUtils.isEmpty(entry.getKey()) ||
                    entry.getValue() == null || TextUtils.isEmpty(entry.getValue().toString()))
                continue;
            L.net("setUploadFileParams : key = " + entry.getKey() + " value = " + (entry.getValue()));
            // Only the entry whose key equals fileKey is treated as a path; every other key
            // becomes a text part below.
            if (entry.getKey().equals(fileKey)) {
                File file = new File(entry.getValue().toString());
                L.net("setUploadFileParams : name = " + fileKey + " file = " + file.getAbsolutePath());
                // The suffix is the text after the last dot of the file name, e.g.
                // /sdcard/p.png sends the part as "file.png". The original name is not sent.
                String[] names = file.getName().split("\\.");
                if (names.length < 2) {
                    callback.onFailed("获取文件后缀失败");
                    // Returning here leaves the builder holding only the parts added so far, and
                    // onFailed runs on the caller's thread.
                    return;
                }
                // The media type is image/jpg whatever the suffix is.
                multiBuilder.addFormDataPart(fileKey, "file." + names[names.length - 1],
                        RequestBody.create(file, MediaType.parse("image/jpg")));
                continue;

            }
            multiBuilder.addFormDataPart(entry.getKey(), (entry.getValue().toString()));
        }
    }

    /*
     * 设置 上传文件
     * uploadType 文件mediaType类型
     * */
    public static void setUploadFileParams(MultipartBody.Builder multiBuilder, HashMap<String, Object> params, String fileKey, String uploadType, ApiResult callback){
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() == null || TextUtils.isEmpty(entry.getKey()) ||
                    entry.getValue() == null || TextUtils.isEmpty(entry.getValue().toString()))
                continue;
            L.net("setUploadFileParams : key = " + entry.getKey() + " value = " + (entry.getValue()));
            if (entry.getKey().equals(fileKey)) {

                File file = new File(entry.getValue().toString());
                L.net("setUploadFileParams : name = " + fileKey + " file = " + file.getAbsolutePath());
                // The same suffix rule as setUploadImgParams applies: a.tar.gz is sent as file.gz,
                // and a name with no dot fails.
                String[] names = file.getName().split("\\.");
                if (names.length < 2) {
                    callback.onFailed("获取文件后缀失败");
                    return;
                }


                // Unlike setUploadImgParams, the file part carries the caller's uploadType as its
                // media type.
                multiBuilder.addFormDataPart(fileKey, "file." + names[names.length - 1],
                        RequestBody.create(file, MediaType.parse(uploadType)));

                continue;

            }
            multiBuilder.addFormDataPart(entry.getKey(), (entry.getValue().toString()));
        }
    }
}
