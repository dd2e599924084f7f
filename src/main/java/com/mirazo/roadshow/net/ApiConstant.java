/*
 * Holds the server addresses and sends requests. getBase picks the base address, either from the
 * system property or the production default. getUrl appends one of the relative paths below, and
 * post sends the joined address with its parameters and a callback through the shared ApiManager.
 * Most constants are paths relative to the base, grouped by feature; a few hold whole addresses
 * instead.
 */
package com.mirazo.roadshow.net;

import com.belribex.lib.net.ApiManager;
import com.belribex.lib.net.ApiResult;

import java.util.HashMap;

public class ApiConstant {
  private static final String BASE_API = "https://api.app.example/";
  private static final String BASE_API_TEST = "http://testapi.app.example/";

  /**
   * The system property that, when set, replaces the base of every call (it ends with a slash),
   * so runs and tests can point the app at a server on this machine.
   */
  public static final String BASE_PROPERTY = "roadshow.api.base";

  /**
   * 获取服务地址
   */
  public static String getBase() {
    // The production base unless BASE_PROPERTY is set; every relative path below is resolved
    // against it.
    return System.getProperty(BASE_PROPERTY, BASE_API);
  }

  /**
   * 拼接地址
   */
  public static String getUrl(String path) {
    // This is plain concatenation with no separator added. The base ends with a slash and the
    // paths below start without one, so "AppLogin/login" becomes the login address directly under
    // the base.
    return getBase() + path;
  }

  /**
   * 发送请求
   */
  public static void post(String path, HashMap<String, Object> params, ApiResult
        apiResult) {
    // The outcome reaches the caller only through apiResult, since this method returns nothing.
    ApiManager.getInstance().post(getUrl(path), params, apiResult);
  }

  // =============接口信息
  //登录和注册
  public static final String API_PHONE_LOGIN = "AppLogin/login";
  public static final String API_CHANGE_PHONE = "AppLogin/modifyPhone";
  public static final String API_SEND_CODE = "AppLogin/sendVerifyCode";
  //发现
  public static final String API_BANNER = "Banner/showBanner";
  public static final String API_CHOICE_ACT_LIST = "Activity/homeActivityList";
  public static final String API_SEARCH = "";
  public static final String API_MY_BOOK_ACT = "Activity/myActivityList";
  //活动
  public static final String API_ACT_FILTER = "Activity/searchCondition";
  public static String API_FIND_ACT = "Activity/activityList";
  public static final String API_ACT_DETAIL = "Activity/activityDetail";

  //我的
  public static final String API_MY_INFO = "User/getUserInfo";
  public static final String API_EDIT_MY_INFO = "User/updateUserInfo";
  public static final String API_FOCUS = "UserFollow/commonFocus";
  public static final String API_MY_FOCUS = "UserFollow/commonFocusList";
  /**
   * Unlike the paths above, this constant and the next four are complete addresses. Passing them
   * to getUrl would put the base in front of them.
   */
  public static final String API_PRIVACY_POLICY = "http://wxcn.app.example/ly/policymrly.html";
  /**
   * This address ends with an open uuid query parameter, so a value appended to the string becomes
   * that parameter.
   */
  public static final String API_BOOK_ACT = "http://wx.app.example/ly/activity.html?uuid=";
  public static final String API_BOOK_ROADSHOW_PERSON = "http://wx.app.example/ly/mavin.html";
  public static final String API_BOOK_ROADSHOW_PROJECT = "http://wx.app.example/ly/project.html";
  public static final String API_BOOK_ROADSHOW_AGENCY = "http://wx.app.example/ly/institution.html";
  //主办方
  public static final String API_HOST_LIST = "Sponsor/showSponsorApp";
  public static final String API_HOST_ACT_LIST = "Sponsor/sponsorActivityList";
  //上传文件
  public static final String API_UPLOAD_FILE = "Upload/file";
  //  我的路演
  public static final String API_MY_ROADSHOW_LIST = "RoadshowProduct/roadshowList";
  public static final String API_MY_ROADSHOW_DETAIL = "RoadshowProduct/roadshowProductDetail";
  //  最新政策
  public static final String API_POLICY_LIST = "Policy/showPolicyListApp";
  public static final String API_POLICY_TYPE = "Policy/policyType";
  public static final String API_POLICY_DETAIL = "Policy/policyDetail";
}
