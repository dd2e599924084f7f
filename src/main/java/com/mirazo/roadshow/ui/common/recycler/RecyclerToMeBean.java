/*
 * Serializable settings for RecyclerActivity, carried under the "bean" extra. The presenter, row
 * render and empty render are given as class names and created by reflection. ticket and data go
 * to the presenter's setTicket and setData before the first page loads. The remaining fields set
 * the title bar, divider, empty text and page size.
 */
package com.mirazo.roadshow.ui.common.recycler;

import java.io.Serializable;

public class RecyclerToMeBean implements Serializable {

    public static String getParamsName() {
        return PARAMS_NAME;
    }

    public static final String PARAMS_NAME = "bean";

    /**
     * Page size sent with every request. A page with fewer rows than this stops further loading.
     */
    private int num = 20;

    private String title = "";

    private String titleDescribe = "";

    /**
     * 右边的文本内容
     */
    private String rightBtnStr = "";

    /**
     * 右边图标的id
     */
    private int rightIconId = -1;

    /**
     * Fully qualified class name. The object built from it is cast to RecyclerContract.P.
     */
    private String presenterClassName;

    /**
     * Fully qualified name of a BaseRender subclass that can be created through a no-arg
     * constructor. It gets type 1 and each page's rows.
     */
    private String renderClassName;

    /**
     * 空布局的类名称，如果不传默认使用没有数据下图片和文字，如果需要自定义则传入
     */
    private String emptyClassName;

    /**
     * 入参
     */
    private String ticket;

    /**
     * 请求的数据
     */
    private String data;

    /**
     * 无数据时候提示
     */
    private String emptyTips;

    /**
     * item间距,-1表示不画
     */
    private float itemDecoration = -1;

    /**
     * item间距的颜色id,小于0时使用默认颜色，是一个R.color的int值
     */
    private int itemDecorationColorId = -1;


    /*=================================get set==========================*/

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRightBtnStr() {
        return rightBtnStr;
    }

    public void setRightBtnStr(String rightBtnStr) {
        this.rightBtnStr = rightBtnStr;
    }

    public String getPresenterClassName() {
        return presenterClassName;
    }

    public void setPresenterClassName(String presenterClassName) {
        this.presenterClassName = presenterClassName;
    }

    public String getRenderClassName() {
        return renderClassName;
    }

    public void setRenderClassName(String renderClassName) {
        this.renderClassName = renderClassName;
    }

    public String getEmptyClassName() {
        return emptyClassName;
    }

    /**
     * Null or empty uses RecyclerEmptyRender. A custom class needs a no-arg constructor and
     * receives type 0 and the tip text.
     */
    public void setEmptyClassName(String emptyClassName) {
        this.emptyClassName = emptyClassName;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getRightIconId() {
        return rightIconId;
    }

    public void setRightIconId(int rightIconId) {
        this.rightIconId = rightIconId;
    }

    public String getTitleDescribe() {
        return titleDescribe;
    }

    public void setTitleDescribe(String titleDescribe) {
        this.titleDescribe = titleDescribe;
    }

    public float getItemDecoration() {
        return itemDecoration;
    }

    /**
     * Only values above 0 draw a divider, so 0 behaves like the default -1.
     */
    public void setItemDecoration(float itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public int getItemDecorationColorId() {
        return itemDecorationColorId;
    }

    public void setItemDecorationColorId(int itemDecorationColorId) {
        this.itemDecorationColorId = itemDecorationColorId;
    }

    public String getEmptyTips() {
        return emptyTips;
    }

    public void setEmptyTips(String emptyTips) {
        this.emptyTips = emptyTips;
    }
}
