/*
 * Fragment counterpart that ties the MvpManager to attachment rather than creation: it is built in
 * onAttach from the generic superclass and released in onDetach.
 */
package com.belribex.lib.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belribex.lib.mvp.IBaseContract;
import com.belribex.lib.mvp.MvpManager;

public abstract class BaseMvpFragment<P extends IBaseContract.IBaseP>
        extends BaseFragment
        implements IBaseContract.IBaseV {

    public MvpManager<P> mvpManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs on every attach, so a fragment attached again after onDetach gets a fresh manager.
        mvpManager = MvpManager.getInstance(getClass().getGenericSuperclass(), this);
    }
    public void initMvpManager(String id){
        mvpManager=new MvpManager<>(id,this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mvpManager == null) {
            return;
        }
        mvpManager.release();
    }
}
