package com.mirazo.roadshow.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Mime types of the files the app previews, by file extension, and back to the short type name
 * that TbsReaderView.preOpen takes.
 */
public class MimeTypeUtils {
    private static final Map<String, String> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("pdf", "application/pdf");
        TYPES.put("doc", "application/msword");
        TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        TYPES.put("xls", "application/vnd.ms-excel");
        TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        TYPES.put("ppt", "application/vnd.ms-powerpoint");
        TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        TYPES.put("txt", "text/plain");
    }

    /**
     * From the file name's extension; "" when it has none or the type is unknown.
     */
    public static String getMimeType(String fileName) {
        if (TextUtils.isEmpty(fileName) || fileName.lastIndexOf('.') < 0) return "";
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = TYPES.get(ext);
        if (type == null) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "" : type;
    }

    /**
     * The first extension with this mime type, e.g. "pdf" for application/pdf; "" when unknown.
     */
    public static String getSampleName(String mimeType) {
        for (Map.Entry<String, String> entry : TYPES.entrySet()) {
            if (entry.getValue().equals(mimeType)) return entry.getKey();
        }
        return "";
    }
}
