/*
 * Shared string constants; SHARE_APP_URL and FINISH_URL hold the same address.
 */
package com.mirazo.roadshow.base;

public class BaseConstant {
    public final static String CUSTOMER_BASE = "10000000000";
    public final static String SHARE_APP_URL =
            "http://share.app.example/ly/downloadmrly.html";

    public final static String FINISH_URL =
            "http://share.app.example/ly/downloadmrly.html";
}
