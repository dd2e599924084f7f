/*
 * Base for one kind of list item: it holds a type, optional data and a layout id, and a subclass
 * supplies initLayoutId and onRender. The adapter inflates holders through getAdapterItem and
 * binds them through readyRender. readyRender collapses the item to zero size when skipOne is
 * true, and otherwise restores its recorded size before calling onRender. getRootView renders the
 * same layout as a standalone view outside any adapter.
 */
package com.belribex.lib.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belribex.lib.R;

import java.util.List;

/**
 * 新建类继承本类完成adapter的一些实现，然后实现当前的抽象方法，完成recyclerView的条目的渲染
 *
 * @param <T> 填充的数据源
 */
public abstract class BaseRender<T> {

    protected int type;
    ViewGroup.LayoutParams layoutParams;
    int[] layoutSize;
    protected Object data;
    protected int layoutId;

    /**
     * initLayoutId runs during construction, before subclass field initializers, so it must not
     * rely on subclass fields.
     */
    public BaseRender() {
        this.layoutId = initLayoutId();
    }

    public BaseRender(int type) {
        this.type = type;
        this.layoutId = initLayoutId();
    }

    public BaseRender(int type, Object data) {
        this.type = type;
        this.data = data;
        this.layoutId = initLayoutId();
    }

    public BaseRender(int type, Object data, int layoutId) {
        this.type = type;
        this.data = data;
        this.layoutId = layoutId;
    }

    /**
     * 使用该方法应该只调用 getView 方法
     */
    public View getRootView(Context mContext) {
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied, and onRender receives a null adapter.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, null));
        //空view给null就行了
        onRender(null, holder, (T) data);
        return holder.itemView;
    }

    //一个类继承本类，完成条目的 render
    public BaseViewHolder getAdapterItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    public void readyRender(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder holder, T data) {
        layoutParams = holder.itemView.getLayoutParams();
        // Holders are reused, so the first bind of each holder stores its original width and
        // height in a tag, and a later collapse cannot lose them.
        if (holder.itemView.getTag(R.id.baseRenderSize) == null) {
            int[] currentRenderSize = {layoutParams.width, layoutParams.height};
            holder.itemView.setTag(R.id.baseRenderSize, currentRenderSize);
        }
        if (skipOne(baseRecyclerAdapter, holder, data)) {
            layoutParams.width = 0;
            layoutParams.height = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            // Example: an item that is MATCH_PARENT by WRAP_CONTENT and was collapsed to 0 by 0
            // for null data gets both values back when it is rebound with data.
            layoutSize = (int[]) holder.itemView.getTag(R.id.baseRenderSize);
            layoutParams.width = layoutSize[0];
            layoutParams.height = layoutSize[1];
            holder.itemView.setLayoutParams(layoutParams);
            onRender(baseRecyclerAdapter, holder, data);
        }
    }

    //true代表当前条目的width和height都是0
    public boolean skipOne(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder holder, T data) {
        return data == null;
    }

    //给当前条目的render生成的唯一的类型
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //填充的数据源
    public Object getData() {
        return data;
    }

    /**
     * Returns this render cast to whatever type the caller expects, so calls can be chained.
     */
    public <P> P setData(Object data) {
        this.data = data;
        return (P) this;
    }

    //给当前条目的render指定当前的layoutId（如果不确定就指定initLayoutId方法）
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract int initLayoutId();

    public abstract void onRender(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder holder, T data);

    //更新条目的数据进行回调，给定调用了baseRecyclerAdapter.notifyItemChanged(itemPosition,数据本身);便会回调到这里
    public void updateRender(BaseRecyclerAdapter baseRecyclerAdapter, BaseViewHolder holder, @NonNull List<Object> payloads) {

    }
}
