/*
 * Binds one image source into a LargeImageView. A path to an existing file is decoded straight
 * from disk, and any other string is fetched by Glide into a file and shown when it arrives. The
 * view's rvImgTag holds the source it was last bound to. A finished download is shown only while
 * that tag still matches, so a reused view does not get the previous source's image. Tapping the
 * image closes the hosting activity.
 */
package com.mirazo.roadshow.ui.common.preview.img;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseApp;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

/**
 * description : 预览的容器
 */
public class PreviewImgRender extends BaseRender<String> {

    /**
     * PreviewImgActivity passes type 1 and its full list of sources.
     */
    public PreviewImgRender(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, String data) {
        // 预览
        final LargeImageView large_img_preview = holder.getView(R.id.large_img_preview);
        // Empty strings and paths with no file behind them both take the Glide branch.
        if (!TextUtils.isEmpty(data) && new File(data).exists()) {
            // Rebinding the tag drops a download still pending for the view's last source.
            large_img_preview.setTag(R.id.rvImgTag, data);
            large_img_preview.setImage(new FileBitmapDecoderFactory(data));
        } else {
            large_img_preview.setTag(R.id.rvImgTag, data);
            Glide.with(BaseApp.getInstance())
                    .asFile()
                    .load(data)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // If the view has since been bound to another source, the downloaded
                            // file is not shown.
                            if (data.equals(large_img_preview.getTag(R.id.rvImgTag))) {
                                large_img_preview.setImage(new FileBitmapDecoderFactory(resource));
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
        // The item view's context is cast to Activity, so this render has to sit inside an
        // activity's view tree.
        large_img_preview.setOnClickListener((v) -> {
            ((Activity) holder.itemView.getContext()).finish();
        });
        large_img_preview.setOnLongClickListener(v ->
        {
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.render_preview_img;
    }
}
