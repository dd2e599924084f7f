/*
 * The "my" tab screen inflates a view binding and wires its entry rows once the view exists. On
 * every resume it runs refreshData, which checks the stored login flag. When logged in, it hides
 * the login prompt and asks MyInfoPresenter for the profile, which comes back through setData.
 * When logged out, it resets the header to a guest state. onClick sends all four entry rows to
 * login until the user is logged in, and releaseBinding drops the binding reference.
 */
package com.mirazo.roadshow.ui.main.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseFragment;
import com.mirazo.roadshow.base.BaseConstant;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.databinding.FragmentMyBinding;
import com.mirazo.roadshow.ui.common.focus.my.CollectActPresenter;
import com.mirazo.roadshow.ui.common.focus.my.FocusSponsorPresenter;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoBean;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoContract;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoPresenter;
import com.mirazo.roadshow.ui.common.recycler.RecyclerActivity;
import com.mirazo.roadshow.ui.common.recycler.RecyclerToMeBean;
import com.mirazo.roadshow.ui.login.LoginActivity;
import com.mirazo.roadshow.ui.main.my.book.MyBookPresenter;
import com.mirazo.roadshow.ui.main.my.book.RenderMyBookAct;
import com.mirazo.roadshow.ui.main.my.roadshow.MyRoadshowPresenter;
import com.mirazo.roadshow.ui.main.my.roadshow.MyRoadshowRender;
import com.mirazo.roadshow.ui.main.my.setting.SettingActivity;
import com.mirazo.roadshow.ui.person.edit.EditBasicInfoActivity;
import com.mirazo.roadshow.utils.ShareUtils;
import com.mirazo.roadshow.utils.ShowImg;

public class MyFragment extends BaseFragment<MyInfoPresenter> implements MyInfoContract.V, View.OnClickListener {
    FragmentMyBinding binding;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These four rows share onClick, which checks login first. Share and settings below work
        // without login.
        binding.projectMyFrg.setOnClickListener(this);
        binding.actMyFrg.setOnClickListener(this);
        binding.forkMyFrg.setOnClickListener(this);
        binding.collectMyFrg.setOnClickListener(this);

        binding.shareMyFrg.setOnClickListener(v -> ShareUtils.shareTxt(getActivity(), BaseConstant.SHARE_APP_URL));
        binding.settingMyFrg.setOnClickListener(v -> SettingActivity.toMe(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that coming back from login or profile editing shows
        // the new state without any extra signal.
        refreshData();
    }

    private void login() {
        LoginActivity.toMe(getActivity());
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Here only the login prompt is hidden. The name and edit views stay as they are until
        // setData makes them visible after the presenter responds.
        if (MyInfoSp.getInstance().isLogin()) {
            binding.loginMyFrg.setVisibility(View.GONE);
            mvpManager.getP().getData();
        } else {
            // The guest state hides name and edit, puts back the default head image and shows a
            // login prompt. This undoes an earlier logged-in state after logout.
            binding.nameMyFrg.setVisibility(View.GONE);
            binding.editMyFrg.setVisibility(View.GONE);
            binding.headMyFrg.setImageResource(R.drawable.ic_my_frg_head_no_login);
            binding.loginMyFrg.setVisibility(View.VISIBLE);
            binding.loginMyFrg.setOnClickListener(view -> {
                login();
            });
        }
    }

    @Override
    public void setData(MyInfoBean data) {
        // A null profile leaves the header exactly as refreshData left it.
        if (data == null)
            return;

        ShowImg.showHead(data.getIcon(), binding.headMyFrg);
        binding.nameMyFrg.setVisibility(View.VISIBLE);
        binding.editMyFrg.setVisibility(View.VISIBLE);
        binding.nameMyFrg.setText(data.getName());
        binding.editMyFrg.setOnClickListener(view -> {
            EditBasicInfoActivity.toMe(getActivity());
        });
    }

    @Override
    public void onClick(View view) {
        // When not logged in, any of the four rows opens login instead of its own screen.
        if (!MyInfoSp.getInstance().isLogin()) {
            LoginActivity.toMe(getActivity());
            return;
        }
        if (R.id.project_my_frg == view.getId()) {
            // The list screen is generic. The presenter and row render are passed by class name
            // for RecyclerActivity to create, along with a 5f item spacing in a light colour.
            RecyclerToMeBean toMeBean = new RecyclerToMeBean();
            toMeBean.setTitle("我的路演项目");
            toMeBean.setPresenterClassName(MyRoadshowPresenter.class.getName());
            toMeBean.setRenderClassName(MyRoadshowRender.class.getName());
            toMeBean.setItemDecoration(5f);
            toMeBean.setItemDecorationColorId(R.color.white_f8f8f8);
            RecyclerActivity.toMe(getActivity(), toMeBean);
        } else if (R.id.act_my_frg == view.getId()) {
            // This list sets no item decoration, unlike the project list above.
            RecyclerToMeBean toMeBean = new RecyclerToMeBean();
            toMeBean.setTitle("报名活动");
            toMeBean.setPresenterClassName(MyBookPresenter.class.getName());
            toMeBean.setRenderClassName(RenderMyBookAct.class.getName());
            RecyclerActivity.toMe(getActivity(), toMeBean);
        } else if (R.id.fork_my_frg == view.getId()) {
            FocusSponsorPresenter.toMe(getContext());
        } else if (R.id.collect_my_frg == view.getId()) {
            CollectActPresenter.toMe(getContext());
        }
    }

    @Override
    public void releaseBinding() {
        // After this the binding is null, so no callback that touches it may run once the view is
        // released.
        binding = null;
    }
}
