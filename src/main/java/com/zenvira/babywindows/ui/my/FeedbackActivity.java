/*
 * Collects feedback (a title, a description, a phone number and possibly a photo) and posts it to
 * the server. Tapping the image calls choosePhoto, which offers the camera or the gallery. The
 * result comes back in onActivityResult, which records photoPath and shows the image in iv_add.
 * Submit validates the inputs in order and stores them in pTitle, pContent and phoneNo.
 * addUserFeedBack then sends them along with photoPath encoded to Base64 as "jpg". The activity
 * watches et_content so the character counter stays current.
 */
package com.zenvira.babywindows.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.listener.OnPhotoSelectListener;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.PermissionUtil;

import app.common.ImageLoader;
import app.http.ApiResponse;
import app.ui.FormValidator;
import app.ui.StringUtil;
import app.ui.ToastUtil;
import app.core.base.ui.FileUtil;

import java.io.File;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_title)
    public EditText et_title;
    @Bind(R.id.et_content)
    public EditText et_content;
    @Bind(R.id.iv_add)
    public ImageView iv_add;
    @Bind(R.id.tv_text_num)
    public TextView tv_text_num;
    @Bind(R.id.et_phone_email)
    public EditText et_phone_email;


    /**
     * These request codes let onActivityResult tell a gallery pick (1) from a camera shot (2), so
     * the two must stay different.
     */
    public int photoRequestCode = 1;
    public int cameraRequestCode = 2;
    /**
     * All three are passed together to PermissionUtil.checkPermissions before the chooser dialog
     * can open.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by goCamera and read back in onActivityResult, because the camera writes the image to
     * this file rather than returning it in the result Intent.
     */
    public File cameraSavePath = null;
    public Uri uri = null;

    /**
     * Path of the picked or captured image. It stays empty until a result arrives, and it is what
     * gets encoded on submit.
     */
    public String photoPath = "";

    /**
     * Set from the trimmed inputs during submit and read by addUserFeedBack. A failed check leaves
     * any earlier fields already updated.
     */
    public String pTitle = "", pContent = "", phoneNo = "";
    /**
     * Shown after the slash in the counter. Example: 12 typed characters display "12/490".
     */
    public int defaultTextNum = 490;

    public static void startFeedbackActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setTitleAndBack("意见反馈", true);

        et_content.addTextChangedListener(this);
    }

    @Override
    public void loadNetworkData() {

    }


    @OnClick({R.id.iv_add, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                choosePhoto();
                break;
            case R.id.btn_submit:
                // Each input is trimmed, checked and stored in turn, stopping with a toast at the
                // first problem: title, description, phone entered, then phone format.
                pTitle = et_title.getText().toString().trim();

                if (StringUtil.isEmpty(pTitle)) {
                    ToastUtil.showCenterToast(mContext, "请输入标题");
                    return;
                }

                pContent = et_content.getText().toString().trim();

                if (StringUtil.isEmpty(pContent)) {
                    ToastUtil.showCenterToast(mContext, "请输入问题描述");
                    return;
                }

                phoneNo = et_phone_email.getText().toString().trim();

                if (StringUtil.isEmpty(phoneNo)) {
                    ToastUtil.showCenterToast(mContext, "请输入手机号");
                    return;
                }

                if (!FormValidator.isPhoneNumber(phoneNo)) {
                    ToastUtil.showCenterToast(mContext, "您输入的手机号错误");
                    return;
                }

                addUserFeedBack();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the untrimmed text, spaces included, while submit sends the trimmed text.
        int num = s.toString().length();
        tv_text_num.setText(num + "/" + defaultTextNum);
    }

    private void addUserFeedBack() {
        // photoPath is encoded only at send time. The format is always given as "jpg", whatever
        // file was picked.
        ReqManager.getInstance().postData(mContext, ReqMethod.addUserFeedBack,
                ReqParams.addUserFeedBack(pTitle, pContent, phoneNo, AppUtil.bitmapToBase64(photoPath), "jpg"),
                ApiResponse.class, new ReqListener<ApiResponse>() {
                    @Override
                    public void onComplete(ApiResponse data) {
                        ToastUtil.showCenterToast(mContext, data.getMessage());
                        finish();
                    }

                    @Override
                    public void onFailure(ApiResponse data) {
                        ToastUtil.showCenterToast(mContext, data.getMessage());
                    }

                    @Override
                    public void noNetwork() {

                    }
                });
    }

    private void choosePhoto() {
        // The chooser dialog opens only when checkPermissions returns true. Otherwise this method
        // does nothing more.
        if (PermissionUtil.checkPermissions(mContext, permissions)) {

            DialogUtil.showPhotoChooseDialog(FeedbackActivity.this, new OnPhotoSelectListener() {
                @Override
                public void onCamera() {
                    goCamera();
                }

                @Override
                public void onPhoto() {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, photoRequestCode);
                }
            });

        }
    }

    private void goCamera() {
        // Names the file after the current time in milliseconds at the root of external storage,
        // giving "<millis>.jpg".
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.zenvira.babywindows.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // EXTRA_OUTPUT makes the camera write the full image to cameraSavePath instead of
        // returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored, so the earlier photoPath and image
        // stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == photoRequestCode) {
                photoPath = FileUtil.getPath(this, data.getData());

                ImageLoader.getInstance(mContext).displayImage(photoPath, iv_add);
            } else if (requestCode == cameraRequestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoPath = cameraSavePath.getPath();
                } else {
                    if (uri != null)
                        photoPath = uri.getPath();
                }

                ImageLoader.getInstance(mContext).displayImage(photoPath, iv_add);
            }
        }
    }

}
