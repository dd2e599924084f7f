/*
 * Static helpers that turn activity and sponsor fields into display text: time ranges, a date with
 * the address, and booking status labels, plus binding of a sponsor row. Date strings go through
 * DateUtils, and a formatted result equal to its input counts as a failed parse. getBookStatus
 * returns label strings that the detail screen compares against act_detail_book to decide whether
 * booking is open.
 */
package com.mirazo.roadshow.ui.act;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.utils.DateUtils;
import com.mirazo.roadshow.utils.ShowImg;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.Date;

public class ActUtils {
    /**
     * Once the current time reaches the parsed end time, the ended label replaces the time range.
     */
    public static String getActTimeHasEnd(String startTime, String endTime) {
        if (new Date().getTime() >= DateUtils.getTime(DateUtils.YMD_HMS_DASH, endTime)) {
            return StringUtils.getString(R.string.act_detail_book_end);
        }
        return getActTime(startTime, endTime);
    }

    public static String getActTime(String startTime, String endTime) {
        String startDate = DateUtils.formatTime(DateUtils.YMD_HMS_DASH, DateUtils.YMD_POINT, startTime);
        String endDate = DateUtils.formatTime(DateUtils.YMD_HMS_DASH, DateUtils.YMD_POINT, endTime);
        String startClock = DateUtils.formatTime(DateUtils.YMD_HMS_DASH, DateUtils.HM, startTime);
        String endClock = DateUtils.formatTime(DateUtils.YMD_HMS_DASH, DateUtils.HM, endTime);

        // A formatted value equal to its input counts as a parse failure. One failure among the
        // four is enough to fall back to the raw start and end joined with a spaced en dash.
        boolean startDateFailed = TextUtils.equals(startDate, startTime);
        boolean endDateFailed = TextUtils.equals(endDate, endTime);
        boolean startClockFailed = TextUtils.equals(startClock, startTime);
        boolean endClockFailed = TextUtils.equals(endClock, endTime);

        if (startDateFailed || endDateFailed || startClockFailed || endClockFailed) {
            return StringUtils.getAppendSpaceEnDashStr(startTime, endTime);
        }

        // Dates that contain the current year are reformatted to month and day only. Dates in
        // other years keep the year.
        if (startDate.contains(DateUtils.getYYYY())) {
            startDate = DateUtils.formatTime(DateUtils.YMD_POINT, DateUtils.MD_POINT, startDate);
        }
        if (endDate.contains(DateUtils.getYYYY())) {
            endDate = DateUtils.formatTime(DateUtils.YMD_POINT, DateUtils.MD_POINT, endDate);
        }

        // The comparison runs after the year is removed. Two times on the same day give the date
        // once, then a start–end clock range. Different days give date plus clock on each side,
        // joined with a spaced en dash.
        boolean needShowDate = !TextUtils.equals(startDate, endDate);

        if (needShowDate) {
            return StringUtils.getAppendSpaceEnDashStr(
                    StringUtils.getAppendENSpaceStr(startDate, startClock),
                    StringUtils.getAppendENSpaceStr(endDate, endClock));
        } else {
            return StringUtils.getAppendENSpaceStr(startDate, StringUtils.getAppendDashStr(startClock, endClock));
        }
    }

    public static void showHostDetail(
            ActBean.DetailBean.SponsorBean bean,
            AppCompatImageView logo, AppCompatTextView title,
            AppCompatTextView forkV, AppCompatTextView descV, AppCompatTextView countV) {
        ShowImg.showSponsor(bean.getSponsor_icon(), logo);
        title.setText(bean.getSponsor_name());
        // A followed sponsor gets the forked label, a solid theme background and white text.
        // Otherwise it gets the fork label, the other theme background and theme-colored text.
        if (bean.isFocus()) {
            forkV.setText(StringUtils.getString(R.string.act_detail_host_forked));
            forkV.setBackgroundResource(R.drawable.shape_90_s_theme);
            forkV.setTextColor(BaseApp.getInstance().getColor(R.color.white));
        } else {
            forkV.setText(StringUtils.getString(R.string.act_detail_host_fork));
            forkV.setBackgroundResource(R.drawable.shape_90_theme);
            forkV.setTextColor(BaseApp.getInstance().getColor(R.color.theme_color));
        }
        descV.setText(bean.getSponsor_desc());
        // The count is put into the act_detail_host_num format string.
        countV.setText(String.format(StringUtils.getString(R.string.act_detail_host_num), bean.getCount()));
    }

    public static String getTimeAddress(String startTime, String address) {
        String startDate = DateUtils.formatTime(DateUtils.YMD_HMS_DASH, DateUtils.MD_POINT, startTime);
        // If the full date-time pattern fails, the same value is tried as a date-only string
        // before the address is added.
        if (TextUtils.equals(startDate, startTime)) {
            startDate = DateUtils.formatTime(DateUtils.YMD_DASH, DateUtils.MD_POINT, startTime);
        }
        return StringUtils.getAppendStr("", startDate, address);
    }

    /**
     * Join status "1", "2" and "3" map to booked, failed and success. Any other non-empty value
     * gets the unknown label.
     */
    private static String getBookStr(String joinStatus) {
        return TextUtils.equals("1", joinStatus) ?
                StringUtils.getString(R.string.act_detail_booked) :
                TextUtils.equals("2", joinStatus) ?
                        StringUtils.getString(R.string.act_detail_book_fail) :
                        TextUtils.equals("3", joinStatus) ?
                                StringUtils.getString(R.string.act_detail_book_success) :
                                StringUtils.getString(R.string.act_detail_book_un_know);
    }

    public static String getBookStatus(int status, String joinStatus) {
        // Status 1 or 2 means booking can happen. An empty join status means the user has not
        // joined yet, so the bookable label is returned. For example, status 2 with join status
        // "3" returns the success label, and the detail screen then greys its button with that
        // text. Status 3 is ended, 4 is dropped, and anything else is unknown.
        if (status == 1 || status == 2) {

            if (TextUtils.isEmpty(joinStatus)) {
                return StringUtils.getString(R.string.act_detail_book);
            } else {
                return getBookStr(joinStatus);
            }

        } else if (status == 3) {
            return StringUtils.getString(R.string.act_detail_book_end);
        } else if (status == 4) {
            return StringUtils.getString(R.string.act_detail_book_drop);
        } else {
            return StringUtils.getString(R.string.act_detail_book_un_know);
        }
    }

}
