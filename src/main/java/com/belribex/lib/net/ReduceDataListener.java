/*
 * Hooks that let an app judge server replies and handle failures itself instead of ApiCallBack's
 * default toasts.
 */
package com.belribex.lib.net;

import java.io.IOException;

public interface ReduceDataListener {
    /*
    * return string是满足条件的，需要进行后续处理。 否则直接调用reduceFail
    * */
    String checkSuccess(String result);
    /*
    * return fail原因 toast不为空，弹出，否则不弹
    * */
    String reduceFail(String result);

    void reduceNet(IOException e);

    void reduceResponseFail(int code);
}
