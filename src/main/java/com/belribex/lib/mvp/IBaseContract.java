/*
 * Pairs a presenter, which receives its view through setV, with a marker view interface; release
 * is an optional hook that does nothing by default.
 */
package com.belribex.lib.mvp;

/**
 * ================================================
 *  契约类
 * ================================================
 */

public interface IBaseContract {

    interface IBaseP<V extends IBaseContract.IBaseV> {

        void setV(V v);

        default void release() {

        }
    }

    /** 正常业务逻辑相关的接口可以不写 */
    interface IBaseV {

    }
}
