package com.mirazo.roadshow.bean;

import java.io.Serializable;

/**
 * Response body of Upload/file: list holds the uploaded file's url.
 */
public class UploadImgBean implements Serializable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
