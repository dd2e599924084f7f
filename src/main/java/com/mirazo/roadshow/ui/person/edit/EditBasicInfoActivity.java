/*
 * Lets the user edit their profile. refreshData asks the presenter for the current info, setInfo
 * fills the fields and enables avatar and phone taps, and save passes the edited text plus either
 * a newly cropped avatar path or the existing icon to the presenter. An avatar change takes two
 * activity results: the picked image is sent to crop, which stores the crop output path in
 * headCrop, and the crop result then displays that path. A new phone returns from
 * EditPhoneActivity into phone and is applied to its label in onResume.
 */
package com.mirazo.roadshow.ui.person.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.databinding.ActivityEditBasicInfoBinding;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoBean;
import com.mirazo.roadshow.ui.person.edit.account.EditPhoneActivity;
import com.mirazo.roadshow.utils.ChooseImg;
import com.mirazo.roadshow.utils.PermissionUtils;
import com.mirazo.roadshow.utils.ShowImg;
import com.mirazo.roadshow.utils.StringUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;
import java.util.Objects;

public class EditBasicInfoActivity extends BaseActivity<EditBasicInfoPresenter> implements EditBasicInfoContract.V {
    ActivityEditBasicInfoBinding binding;
    /**
     * Request codes that onActivityResult uses to tell the phone, pick and crop results apart.
     */
    public static final int REQUEST_EDIT_PHONE = 1;
    public static final int REQUEST_CODE_HEAD = 6;
    public static final int REQUEST_CODE_HEAD_CROP = 7;
    MyInfoBean info;
    /**
     * Crop output path; non-empty means save uploads a new avatar, and a cancelled crop clears it.
     */
    private String headCrop;
    /**
     * Empty until EditPhoneActivity returns a number; onResume skips the label while it is empty.
     */
    String phone = "";

    public static void toMe(Context context) {
        Intent intent = new Intent(context, EditBasicInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_edit_basic_info);
    }

    @Override
    public void onInflateFinished(View view) {
        binding = ActivityEditBasicInfoBinding.bind(view);
        setContentView(binding.getRoot());
    }

    @Override
    public void onSetContentFinished() {
        binding.topEbi.backRightTwo.setOnClickListener(v -> close());
        binding.topEbi.titleRightTwo.setText(StringUtils.getString(R.string.edit_basic_info_title));
        binding.topEbi.btnRightTwo.setText("保存");
        binding.topEbi.btnRightTwo.setVisibility(View.VISIBLE);
        binding.topEbi.btnRightTwo.setOnClickListener(v -> save());
        // Loads the profile as soon as the controls are wired.
        refreshData();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Compares only the five text fields with the loaded info, a missing value as empty text;
     * avatar and phone are not compared. Any difference asks before discarding; before the info
     * has loaded there is nothing to discard.
     */
    private void close() {
        boolean isEdit = info != null && !(TextUtils.equals(Objects.toString(info.getName(), ""), binding.etNameEbi.getText().toString())
                && TextUtils.equals(Objects.toString(info.getCompany(), ""), binding.etCompanyEbi.getText().toString())
                && TextUtils.equals(Objects.toString(info.getZhiwu(), ""), binding.etPositionEbi.getText().toString())
                && TextUtils.equals(Objects.toString(info.getCity(), ""), binding.etCityEbi.getText().toString())
                && TextUtils.equals(Objects.toString(info.getEmail(), ""), binding.etEmailEbi.getText().toString()));
        if (isEdit) {
            DialogUtils.showEditTips(getSupportFragmentManager(), view -> finish());
        } else {
            finish();
        }
    }

    @Override
    public void refreshData() {
        // The presenter answers through setInfo, with null when the load fails.
        mvpManager.getP().getInfo();
    }

    private void save() {
        // Nothing is sent before the profile has loaded: the empty fields would overwrite it.
        if (info == null) {
            return;
        }
        // After a successful crop headCrop holds a path, so isUpdateHead is true and that file is
        // uploaded; otherwise the current icon is sent back unchanged.
        boolean isUpdateHead = !TextUtils.isEmpty(headCrop);
        mvpManager.getP().save(isUpdateHead, isUpdateHead ? this.headCrop : this.info.getIcon(),
                binding.etNameEbi.getText().toString(), binding.etCompanyEbi.getText().toString(),
                binding.etPositionEbi.getText().toString(), binding.etCityEbi.getText().toString(),
                binding.etEmailEbi.getText().toString());
    }

    @Override
    public void setInfo(MyInfoBean info) {
        // A failed load, already toasted, leaves nothing to edit.
        if (info == null) {
            finish();
            return;
        }
        this.info = info;
        ShowImg.showHead(info.getIcon(), binding.headEbi);
        binding.etNameEbi.setText(info.getName());
        binding.etCompanyEbi.setText(info.getCompany());
        binding.etPositionEbi.setText(info.getZhiwu());
        binding.etCityEbi.setText(info.getCity());
        binding.tvPhoneEbi.setText(info.getPhone());
        binding.etEmailEbi.setText(info.getEmail());

        // These listeners are attached only once info has loaded, so neither the avatar nor the
        // phone can be changed before then.
        binding.headEbi.setOnClickListener(v -> chooseHead());
        binding.tvPhoneEbi.setOnClickListener(v -> EditPhoneActivity.toMe(this, REQUEST_EDIT_PHONE));
    }

    public void chooseHead() {
        // The picker opens only from the permission callback.
        PermissionUtils.requestPicPermission(this, () -> ChooseImg.choose(this, 1, REQUEST_CODE_HEAD));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume, so a number returned from the phone
        // screen is already in phone here.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        binding.tvPhoneEbi.setText(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop clears headCrop so save won't upload an image that was never written;
        // other cancelled requests change nothing.
        if (Activity.RESULT_OK != resultCode) {
            if (REQUEST_CODE_HEAD_CROP == requestCode) {
                headCrop = null;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_HEAD:
                //选择头像
                List<Uri> list = Matisse.obtainResult(data);
                // Only the first selected image is cropped.
                if (list != null && list.size() > 0) {
                    this.headCrop = ChooseImg.cropImg(this, list.get(0), REQUEST_CODE_HEAD_CROP);
                }
                break;
            case REQUEST_CODE_HEAD_CROP:
                // The crop output goes to the path stored in headCrop when cropping began.
                ShowImg.showHead(headCrop, binding.headEbi);
                break;
            case REQUEST_EDIT_PHONE:
                if (data == null) {
                    return;
                }
                // The number is read under RESULT_DATA_NAME and shown by onResume.
                phone = data.getStringExtra(RESULT_DATA_NAME);
                break;
        }
    }

    @Override
    public void submitSuccess() {
        // Leaves the screen after a successful save.
        ToastManager.showShort("编辑成功");
        finish();
    }
}
