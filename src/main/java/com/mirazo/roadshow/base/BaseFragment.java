/*
 * Base for MVP fragments. update ignores notifications unless overridden, and onDestroyView calls
 * releaseBinding after the superclass so each subclass drops its binding.
 */
package com.mirazo.roadshow.base;

import com.belribex.lib.base.BaseMvpFragment;
import com.belribex.lib.mvp.IBaseContract;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseFragment<P extends IBaseContract.IBaseP> extends BaseMvpFragment<P> implements Observer {


    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        releaseBinding();
    }

    public abstract void releaseBinding();
}
