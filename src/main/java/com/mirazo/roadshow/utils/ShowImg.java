/*
 * Loads images into views through Glide, with each helper adding its own mix of crop, rounded
 * corners, placeholder and error image to the plain request from getBuilder. Helpers with a border
 * first set a line-shaped background and 0.5dp padding on the view, so the background shows as a
 * thin frame around the image. These changes to the view remain after the call.
 */
package com.mirazo.roadshow.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;

public class ShowImg {

    private static final String TAG = "ShowImg";

    /**
     * 头像
     */
    public static <T> void showHead(T url, AppCompatImageView roundedView) {
        // CircleCrop masks the image to a circle. A failed load shows the default head drawable,
        // and no placeholder is set while loading.
        getBuilder(url)
                .dontAnimate()
                .apply(new RequestOptions().transform(new CircleCrop()))
                .error(R.drawable.ic_common_no_head)
                .into(roundedView);
    }

    /**
     * 活动详情 logo
     */
    public static <T> void showActDetailLogo(T url, ImageView roundedView) {

        // The corner radius is 11dp converted to pixels for the current screen density.
        getBuilder(url)
                .dontAnimate()
                .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(11))))
                .placeholder(R.mipmap.ic_common_act_logo)
                .error(R.mipmap.ic_common_act_logo)
                .into(roundedView);
    }

    /**
     * 展会列表 logo
     */
    public static <T> void showActListLogo(T url, ImageView roundedView) {

        getBuilder(url)
                .dontAnimate()
                .placeholder(R.mipmap.ic_common_act_logo)
                .error(R.mipmap.ic_common_act_logo)
                .into(roundedView);
    }

    /**
     * 展会列表 banner
     */
    public static <T> void showBanner(T url, ImageView roundedView) {

        // Plain load with animation off, and no transformation, placeholder or error image.
        getBuilder(url)
                .dontAnimate()
                .into(roundedView);
    }

    /**
     * 赞助商
     */
    public static <T> void showSponsor(T url, ImageView roundedView) {
        roundedView.setBackgroundResource(R.drawable.shape_11_line);
        // The 0.5dp padding on every side leaves a strip where the background shape stays visible
        // around the image.
        roundedView.setPadding(SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f)
                ,SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f));
        // Transformations run in order: CenterCrop fills the view first, then the 11dp corners are
        // rounded on that cropped result.
        getBuilder(url)
                .dontAnimate()
                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(SizeUtils.dp2px(11))))
                .placeholder(R.mipmap.ic_common_sponsor_logo)
                .error(R.mipmap.ic_common_sponsor_logo)
                .into(roundedView);
    }

    /**
     * 圆形图片，带细边框
     */
    public static <T> void circleImg(T url, ImageView roundedView) {
        roundedView.setBackgroundResource(R.drawable.shape_oval_line);
        roundedView.setPadding(SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f)
                ,SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f));
        getBuilder(url)
                .dontAnimate()
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into(roundedView);
    }

    public static <T> void img(T url, ImageView img) {
        img.setBackgroundResource(R.drawable.shape_4_line);
        img.setPadding(SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f)
                ,SizeUtils.dp2px(0.5f),SizeUtils.dp2px(0.5f));
        getBuilder(url)
                .dontAnimate()
                .into(img);
    }

    public static <T> RequestBuilder<Drawable> getBuilder(T url){
        // Uses the application context, so the request is not tied to any Activity or Fragment
        // lifecycle. Because T is erased, the call binds to load(Object) and accepts any model
        // Glide resolves, such as a URL string, a Uri or a File.
        return Glide.with(BaseApp.getInstance()).load(url);
    }

}
