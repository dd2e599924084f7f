/*
 * Activity base that builds an MvpManager in onCreate from the class's generic superclass and
 * releases it in onDestroy; initMvpManager swaps in one built from an id.
 */
package com.belribex.lib.base;

import android.os.Bundle;

import com.belribex.lib.mvp.IBaseContract;
import com.belribex.lib.mvp.MvpManager;

public abstract class BaseMvpActivity<P extends IBaseContract.IBaseP>
        extends BaseActivity
        implements IBaseContract.IBaseV {

    public MvpManager<P> mvpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getGenericSuperclass yields the parameterized type only when the concrete class directly
        // extends BaseMvpActivity<X>.
        mvpManager = MvpManager.getInstance(getClass().getGenericSuperclass(), this);
    }
    public void initMvpManager(String id){
        mvpManager=new MvpManager<>(id,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mvpManager==null){
            return;
        }
        mvpManager.release();
    }
}
