/*
 * Keeps the logged-in user's profile fields as strings in the private "myInfo" SharedPreferences
 * file, behind one instance created when the class loads. Callers read and write values by the
 * KEY_ constants. Login state is inferred from whether the uuid value is non-empty, and loginOut
 * wipes the whole file. needLogin runs the same check and also opens the login screen on the
 * current activity when no uuid is stored.
 */
package com.mirazo.roadshow.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.ui.login.LoginActivity;

/**
 * 登录后保存的用户信息
 */
public class MyInfoSp {
    /**
     * These constants are preference key names; every value goes through getString and putString,
     * so flags and percentages are stored as text.
     */
    public static final String KEY_MY_UUID = "uuid";
    public static final String KEY_MY_USER_CODE = "userCode";
    public static final String KEY_MY_PHONE = "phone";
    public static final String KEY_MY_ROLE = "role";
    public static final String KEY_MY_NAME = "name";
    public static final String KEY_MY_HEAD = "head";
    public static final String KEY_MY_DESC = "desc";
    public static final String KEY_MY_EMAIL = "email";
    public static final String KEY_MY_IS_BASIC = "isBasic";
    public static final String KEY_MY_IS_EDU = "isEdu";
    public static final String KEY_MY_IS_WORK = "isWork";
    public static final String KEY_MY_IS_INTRODUCE = "isIntroduce";
    public static final String KEY_MY_TOTAL_PERCENT = "totalPercent";
    public static final String KEY_MY_CARD = "cardLink";
    public static final String KEY_MY_TICKET = "ticket";
    public static final String KEY_MY_COMPANY = "company";
    public static final String KEY_MY_POSITION = "zhiWu";
    public static final String KEY_MY_JOB_STATUS = "jobStatus";
    public static final String KEY_MY_AUDIT_STATUS = "auditStatus";
    public static final String KEY_COMPANY_AUTH_STATUS = "companyAuthStatus";
    public static final String KEY_PERSON_AUTH_STATUS = "personAuthStatus";
    public static final String KEY_PERSON_AUTH_REMARK = "personAuthRemark";
    public static final String KEY_COMPANY_AUTH_REMARK = "companyAuthRemark";
    public static final String KEY_AUTO_CONSENT = "auto_consent";
    public static final String KEY_STEALTH_ACCESS = "stealthAccess";

    /**
     * Created during class initialisation, so BaseApp.getInstance() must already return the
     * application when MyInfoSp is first touched.
     */
    private static MyInfoSp instance = new MyInfoSp();
    private SharedPreferences sp;

    private MyInfoSp() {
        sp = BaseApp.getInstance().getSharedPreferences("myInfo", Context.MODE_PRIVATE);
    }

    public static MyInfoSp getInstance() {
        return instance;
    }

    public String getValue(String key) {
        // A missing key reads as an empty string rather than null.
        return sp.getString(key, "");
    }

    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to reads in this
        // process at once.
        sp.edit().putString(key, value).apply();
    }

    public void loginOut() {
        // commit writes synchronously, so the cleared file is on disk when loginOut returns; every
        // key is removed, not just the uuid.
        sp.edit().clear().commit();
    }

    public boolean isLogin() {
        // After loginOut the uuid reads as "" and this returns false.
        return !TextUtils.isEmpty(getValue(KEY_MY_UUID));
    }

    /**
     * 如果未登录跳转到登录页
     */
    public boolean needLogin() {
        // A true result means the login page was opened, so the caller can stop its own action.
        boolean result = TextUtils.isEmpty(getValue(KEY_MY_UUID));
        if (result) {
            LoginActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity());
        }
        return result;
    }
}
