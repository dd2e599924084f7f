/*
 * Renders a section heading row: a title, an optional tag, and a trailing "all" text with an
 * optional image and click area, all set by a Data object. onRender reapplies padding, text,
 * colors, backgrounds and listeners on each bind. Fields still at their -1 default fall back to a
 * layout color or a cleared background, so a recycled holder does not keep the previous row's
 * look. The all text, the image and the click area share one listener, so tapping any of them runs
 * it.
 */
package com.mirazo.roadshow.component.render;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belribex.lib.recycler.BaseRecyclerAdapter;
import com.belribex.lib.recycler.BaseRender;
import com.belribex.lib.recycler.BaseViewHolder;
import com.belribex.lib.util.SizeUtils;
import com.mirazo.roadshow.R;

import java.io.Serializable;

public class RenderTitleWithMore extends BaseRender<RenderTitleWithMore.Data> {
    /**
     * Applied to both the start and the end; only the vertical padding varies per row.
     */
    int paddingStart = SizeUtils.dp2px(17);
    /**
     * Scratch reference to the image's layout params, reused from one bind to the next.
     */
    ViewGroup.LayoutParams params;

    public RenderTitleWithMore() {
    }

    public RenderTitleWithMore(int type) {
        super(type);
    }

    /**
     * A String argument picks this overload over the Object one, so the title is wrapped in a Data
     * with default styling instead of being stored as the raw string.
     */
    public RenderTitleWithMore(int type, String data) {
        super(type);
        this.data = new Data(data);
    }

    public RenderTitleWithMore(int type, Object data) {
        super(type, data);
    }

    @Override
    public void onRender(BaseRecyclerAdapter adapter, BaseViewHolder holder, Data data) {
        AppCompatTextView tv_name = holder.getView(R.id.tv_name_twm);
        AppCompatTextView tv_tag = holder.getView(R.id.tv_tag_twm);
        AppCompatTextView tv_all = holder.getView(R.id.tv_all_twm);
        AppCompatImageView iv_right = holder.getView(R.id.iv_right_twm);
        View all_click_twm = holder.getView(R.id.all_click_twm);

        // Horizontal padding is fixed; the vertical values come from Data and are already in
        // pixels.
        holder.itemView.setPadding(paddingStart, data.paddingTop, paddingStart, data.paddingBottom);

        tv_name.setText(data.getName());
        // -1 means "the layout's color". Because colors are ints, opaque white (0xFFFFFFFF ==
        // -1) cannot be chosen through this field.
        if (data.getNameColor() != -1)
            tv_name.setTextColor(data.getNameColor());
        else tv_name.setTextColor(tv_name.getContext().getColor(R.color.gray_333333));
        tv_name.setTypeface(data.isBold ? Typeface.defaultFromStyle(Typeface.BOLD)
                : Typeface.defaultFromStyle(Typeface.NORMAL));

        // nameSize is passed as a plain number, which TextView reads as sp, so the default 17
        // means 17sp.
        tv_name.setTextSize(data.getNameSize());

        tv_all.setText(data.getAll());
        if (data.getAllTextColor() != -1)
            tv_all.setTextColor(data.getAllTextColor());
        else tv_all.setTextColor(tv_all.getContext().getColor(R.color.gray_9c9c9c));
        // A -1 clears any background left from a previous item, since resource id 0 means no
        // background.
        if (data.allBg != -1)
            tv_all.setBackgroundResource(data.allBg);
        else tv_all.setBackgroundResource(0);
        tv_all.setOnClickListener(data.getListener());
        all_click_twm.setOnClickListener(data.getListener());
        iv_right.setOnClickListener(data.getListener());

        // allImgId > 0 shows that image at width allImgW, and the click area. A negative id hides
        // both the image and the click area. 0 leaves their visibility unchanged.
        if (data.getAllImgId() > 0) {
            iv_right.setImageResource(data.getAllImgId());
            iv_right.setVisibility(View.VISIBLE);
            all_click_twm.setVisibility(View.VISIBLE);
            // Only the width changes; the image height keeps its layout value.
            params = iv_right.getLayoutParams();
            params.width = data.getAllImgW();
            iv_right.setLayoutParams(params);
        } else if (data.getAllImgId() < 0) {
            iv_right.setVisibility(View.GONE);
            all_click_twm.setVisibility(View.GONE);
        }

        // A null or empty tag name hides the tag. A non-empty one also applies tagBgId, unless -1,
        // as the tag's background resource.
        if (TextUtils.isEmpty(data.getTagName())) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(data.getTagName());
            tv_tag.setBackgroundResource(data.getTagBgId() != -1 ? data.getTagBgId() : 0);
            // The tag listener is set only while the tag is visible, so a hidden tag keeps
            // whatever listener it had before.
            tv_tag.setOnClickListener(data.getTagListener());
        }
    }


    @Override
    protected int initLayoutId() {
        return R.layout.render_title_with_more;
    }

    public static class Data implements Serializable {

        /**
         * These defaults are pixels; the three-argument constructor takes dp values and converts
         * them instead.
         */
        public int paddingTop = SizeUtils.dp2px(30);
        /**
         * The default converts 9 through sp, while the three-argument constructor converts its
         * value through dp.
         */
        public int paddingBottom = SizeUtils.sp2px(9);
        String name;
        int nameColor = -1;
        int nameSize = 17;
        boolean isBold = true;
        String all = "";
        /**
         * The -1 default hides both the image and its click area.
         */
        int allImgId = -1;
        /**
         * A pixel width; setAllImgW takes pixels as well.
         */
        int allImgW = SizeUtils.sp2px(6);
        int allTextColor = -1;
        int allBg = -1;
        /**
         * The empty default keeps the tag hidden.
         */
        String tagName = "";
        int tagBgId = -1;

        OnClickListener listener;
        OnClickListener tagListener;

        public Data(String name) {
            this.name = name;
        }

        /**
         * For example (name, 30, 9) gives 30dp of top padding and 9dp of bottom padding, rather
         * than the default 9sp.
         */
        public Data(String name, int paddingTop, int paddingBottom) {
            this.name = name;
            this.paddingTop = SizeUtils.dp2px(paddingTop);
            this.paddingBottom = SizeUtils.dp2px(paddingBottom);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public int getAllImgId() {
            return allImgId;
        }

        public void setAllImgId(int allImgId) {
            this.allImgId = allImgId;
        }

        public OnClickListener getListener() {
            return listener;
        }

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        public int getAllTextColor() {
            return allTextColor;
        }

        public void setAllTextColor(int allTextColor) {
            this.allTextColor = allTextColor;
        }

        public int getNameColor() {
            return nameColor;
        }

        public void setNameColor(int nameColor) {
            this.nameColor = nameColor;
        }

        public boolean isBold() {
            return isBold;
        }

        public void setBold(boolean bold) {
            isBold = bold;
        }

        public int getNameSize() {
            return nameSize;
        }

        public void setNameSize(int nameSize) {
            this.nameSize = nameSize;
        }

        public int getAllImgW() {
            return allImgW;
        }

        public void setAllImgW(int allImgW) {
            this.allImgW = allImgW;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTagBgId() {
            return tagBgId;
        }

        public void setTagBgId(int tagBgId) {
            this.tagBgId = tagBgId;
        }

        public OnClickListener getTagListener() {
            return tagListener;
        }

        public void setTagListener(OnClickListener tagListener) {
            this.tagListener = tagListener;
        }

        public int getAllBg() {
            return allBg;
        }

        public void setAllBg(int allBg) {
            this.allBg = allBg;
        }
    }
}
