package com.belribex.lib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belribex.lib.ui.VState;
import com.belribex.lib.util.L;

/**
 * Each lifecycle override calls super first and then L.ui with the callback name and this
 * fragment. Subclasses overriding these should still call super.
 */
public abstract class BaseFragment extends Fragment implements VState {


    /**
     * Fragment 设置参数
     *
     * @param args 参数
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        // Arguments should be set before the fragment is added. The framework rejects the call
        // once the fragment's state has been saved.
        super.setArguments(args);
        L.ui("setArguments  " + this);

    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        super.setInitialSavedState(state);
        L.ui("setInitialSavedState  " + this);
    }

    /**
     * Fragment  在显示和隐藏时候触发
     *
     * @param hidden true = 隐藏 ， false = 显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called only for show/hide transactions; add, remove and replace do not trigger it.
        super.onHiddenChanged(hidden);
        L.ui("onHiddenChanged  " + this);
    }

    /**
     * Fragments activity 回调
     *
     * @param requestCode 回调flag
     * @param resultCode  回调数据状态
     * @param data        回调携带的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.ui("onActivityResult  " + this);
    }

    /**
     * 子 Fragment 添加到本 Fragment
     *
     * @param childFragment 子 Fragment
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        L.ui("onAttachFragment  " + this);
    }

    /**
     * Fragment  与 Context 关联
     *
     * @param context 关联的 Context
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        L.ui("onAttach  " + this);
    }


    /**
     * Fragment create时候
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.ui("onCreate  " + this);
    }


    /**
     * Fragment CreatView 时候
     *
     * @param inflater           布局加载器
     * @param container          加载布局，即将加进去的
     * @param savedInstanceState 保留内容
     * @return return super.onCreateView(inflater, container, savedInstanceState);
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.ui("onCreateView  " + this);
        // Returns the default. That is null unless a layout id was given to the Fragment
        // constructor, so subclasses supply their view here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Fragment  CreatView 之后
     *
     * @param view               return view;
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.ui("onViewCreated  " + this);
    }


    /**
     * 在这个 Fragment 依附的Activity加载完成之后
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.ui("onActivityCreated  " + this);

    }

    /**
     * fragment view is restored after an recreation
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        L.ui("onViewStateRestored  " + this);
    }


    /**
     * Fragment 相当于Activity的start
     */
    @Override
    public void onStart() {
        super.onStart();
        L.ui("onStart  " + this);
    }

    /**
     * Fragment 相当于Activity的resume
     */
    @Override
    public void onResume() {
        super.onResume();
        L.ui("onResume  " + this);

    }

    /**
     * store frame status
     *
     * @param outState bundle
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        L.ui("onSaveInstanceState  " + this);
    }

    /**
     * Fragment  主Activity pause 或 本身 pause
     */
    @Override
    public void onPause() {
        super.onPause();
        L.ui("onPause  " + this);
    }

    /**
     * fragment go background
     */
    @Override
    public void onStop() {
        super.onStop();
        L.ui("onStop  " + this);
    }

    /**
     * system low memory
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        L.ui("onLowMemory  " + this);
    }


    /**
     * Fragment view destroyed, fragment itself not
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here the fragment instance lives on without a view, so view references held in
        // fields still point at the destroyed views.
        L.ui("onDestroyView  " + this);
    }


    /**
     * fragment destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        L.ui("onDestroy  " + this);

    }

    /**
     * Fragment not associated with activity
     */
    @Override
    public void onDetach() {
        super.onDetach();
        L.ui("onDetach  " + this);

    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData() {
        // Does nothing beyond the L.ui call. BaseActivity.refreshFragment calls it on the fragment
        // tagged "frg", so subclasses override it to reload data.
        L.ui("refreshData  " + this);

    }
}
