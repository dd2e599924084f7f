/*
 * Declares the login screen's view and presenter pair: the presenter reads the phone and code from
 * the view and answers through the countdown, focus and result callbacks. The change and
 * changeResult defaults are empty, so implementations that only log in need not override them.
 */
package com.mirazo.roadshow.ui.login;

import com.belribex.lib.mvp.IBaseContract;

public interface LoginContract {
    interface View extends IBaseContract.IBaseV {
        /**
         * 获取手机号
         */
        String getPhone();

        /**
         * 获取验证码
         */
        String getCode();

        /**
         * 焦点转到code输入框
         */
        void codeEtRequestFocus();

        /**
         * 更新获取验证码按钮
         *
         * @param num 剩余秒数，0 表示可重新发送
         */
        void updateSendBtn(int num);

        /**
         * 登录结果显示
         *
         * @param result null或空表示登录成功, 其它表示显示内容
         */
        void loginResult(String result);


        /**
         * 修改绑定手机号结果
         */
        default void changeResult(String msg){}
    }

    interface Presenter extends IBaseContract.IBaseP {
        /**
         * 发送验证码
         */
        void sendCode();

        /**
         * 登录
         */
        void login();


        /**
         * 绑定手机号
         */
        default  void change(){}
    }


}
