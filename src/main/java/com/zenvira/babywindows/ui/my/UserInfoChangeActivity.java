/*
 * Lets the signed-in user change their avatar and nickname and reach the password screen. On
 * start, the stored user from SPUtil fills the header image and nickname. Clicks go through
 * onClick to a nickname dialog, a photo source dialog or the password screen. A new nickname, or a
 * picked or captured picture, is sent through modifyUserInfo, which on success updates the label,
 * rewrites the stored user and posts a change event. The camera flow shares cameraSavePath, uri
 * and photoPath across goCamera, onActivityResult and the upload callback.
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
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.api.ReqListener;
import com.zenvira.babywindows.api.ReqManager;
import com.zenvira.babywindows.api.ReqMethod;
import com.zenvira.babywindows.api.ReqParams;
import com.zenvira.babywindows.entity.UserEntity;
import com.zenvira.babywindows.event.BBCEvent;
import com.zenvira.babywindows.listener.OnPhotoSelectListener;
import com.zenvira.babywindows.listener.UserInfoChangeListener;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.ui.login.ForgetPasswordActivity;
import com.zenvira.babywindows.util.AppUtil;
import com.zenvira.babywindows.util.DialogUtil;
import com.zenvira.babywindows.util.PermissionUtil;
import com.zenvira.babywindows.util.SPUtil;
import com.zenvira.commonlib.widget.CircleImageView;

import app.http.ApiResponse;
import app.common.EventBusHelper;
import app.common.ImageLoader;
import app.core.base.ui.FileUtil;
import app.ui.StringUtil;
import app.ui.ToastUtil;

import java.io.File;

public class UserInfoChangeActivity extends BaseActivity {

    @Bind(R.id.iv_head)
    public CircleImageView iv_head;
    @Bind(R.id.tv_nickname)
    public TextView tv_nickname;
    @Bind(R.id.tv_phone)
    public TextView tv_phone;

    /**
     * The two request codes must differ, because onActivityResult chooses the gallery or the
     * camera branch by comparing against them.
     */
    public int photoRequestCode = 1;
    public int cameraRequestCode = 2;
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by goCamera and read back in onActivityResult, which takes the picture's location from
     * here and not from the result intent.
     */
    public File cameraSavePath = null;
    public Uri uri = null;
    /**
     * Local path of the last picked or taken picture, which the success callback stores as the
     * user's image, so it must be set before an image upload starts.
     */
    public String photoPath = "";

    public static void startUserInfoChangeActivity(Context context) {
        Intent intent = new Intent(context, UserInfoChangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {//加载布局
        return R.layout.activity_user_info_change;
    }

    @Override
    public void initView() {//加载View
        setTitleAndBack("个人资料", true);
        UserEntity userEntity = SPUtil.getUserInfo(mContext);
        // With no stored user, the header and nickname views are left as the layout defines them.
        if (userEntity != null) {
            ImageLoader.getInstance(mContext).displayImageWithDefault(userEntity.getUserImage(), iv_head, R.mipmap.ic_my_head);
            tv_nickname.setText(userEntity.getUserName());
        }
    }

    @Override
    public void loadNetworkData() {//加载网络数据

    }

    @OnClick({R.id.llyt_change_head, R.id.btn_nickname, R.id.btn_phone, R.id.btn_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyt_change_head:
                choosePhoto();
                break;
            case R.id.btn_nickname:
                DialogUtil.showChangeUserInfoDialog(mContext, "修改昵称",
                        SPUtil.getUserInfo(mContext).getUserName(), new UserInfoChangeListener() {
                            @Override
                            public void onConfirm(String content) {
                                // Blank input, or a name equal to the stored one, sends no
                                // request, so confirming the unchanged name does nothing.
                                if (!StringUtil.isBlank(content)
                                        && !content.equals(SPUtil.getUserInfo(mContext).getUserName())) {
                                    modifyUserInfo(content, "");
                                }
                            }
                        });
                break;
            case R.id.btn_pwd:
                // Only a stored login type equal to "0" opens the password screen, and any other
                // value, including null, shows a centered toast instead.
                if ("0".equals(SPUtil.getLoginType(mContext))) {
                    ForgetPasswordActivity.startForgetPasswordActivity(mContext, "修改密码");
                } else {
                    ToastUtil.showCenterToast(mContext, "使用第三方登录不支持修改密码~~");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改用户信息
     */
    private void modifyUserInfo(final String userName, String userImgBase64Str) {
        // Either argument may be empty: a nickname change passes an empty image and an avatar
        // change passes an empty name. The callback uses a blank name to tell the two apart, and
        // the fixed "jpg" goes with every request.
        ReqManager.getInstance().postData(mContext, ReqMethod.modifyUserInfo,
                ReqParams.modifyUserInfo(userName, "", userImgBase64Str, "jpg"),
                ApiResponse.class, new ReqListener<ApiResponse>() {
                    @Override
                    public void onComplete(ApiResponse result) {
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                        if (!StringUtil.isBlank(userName)) {
                            tv_nickname.setText(userName);
                        }
                        // The my page reloads the stored user on the event below, so the new
                        // nickname, or the local path of the new avatar, is stored first.
                        UserEntity userEntity = SPUtil.getUserInfo(mContext);
                        // Example: modifyUserInfo("Bob", "") stores userName "Bob", while
                        // modifyUserInfo("", data) stores the local photoPath as userImage.
                        if (!StringUtil.isBlank(userName)) {
                            userEntity.userName = userName;
                        } else {
                            userEntity.userImage = photoPath;
                        }
                        SPUtil.putUserInfo(mContext, userEntity);
                        EventBusHelper.post(new BBCEvent(BBCEvent.EVENT_CHANGE_USER_INFO, "change_user_info"));
                    }

                    @Override
                    public void onFailure(ApiResponse result) {
                        // On failure only the toast appears, but for an avatar change the header
                        // already shows the new picture that onActivityResult displayed before the
                        // upload.
                        ToastUtil.showCenterToast(mContext, result.getMessage());
                    }

                    @Override
                    public void noNetwork() {

                    }
                });
    }

    private void choosePhoto() {
        // The source dialog opens only when checkPermissions returns true for the permissions
        // array, and otherwise this click does nothing more here.
        if (PermissionUtil.checkPermissions(mContext, permissions)) {
            DialogUtil.showPhotoChooseDialog(this, new OnPhotoSelectListener() {
                @Override
                public void onCamera() {
                    goCamera();
                }

                @Override
                public void onPhoto() {
                    // The picked item comes back as data.getData() in onActivityResult under
                    // photoRequestCode.
                    Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
                    photoIntent.setAction(Intent.ACTION_PICK);
                    photoIntent.setType("image/*");
                    startActivityForResult(photoIntent, photoRequestCode);
                }
            });
        }
    }

    private void goCamera() {
        // The file is named after the current time in milliseconds, as in <storage
        // root>/<millis>.jpg, so each capture gets a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, the camera app gets a content Uri from the FileProvider with this
        // authority plus read permission, while older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.zenvira.babywindows.fileprovider", cameraSavePath);//通过FileProvider创建一个content类型的Uri
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        // EXTRA_OUTPUT makes the camera write the full picture to this Uri, which is why the
        // camera branch of onActivityResult ignores data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the avatar and the stored user
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == photoRequestCode) {
                // FileUtil turns the picked Uri into a file path, which is then both shown in the
                // header and Base64-encoded for upload.
                photoPath = FileUtil.getPath(UserInfoChangeActivity.this, data.getData());
                ImageLoader.getInstance(mContext).displayImage(photoPath, iv_head);
                modifyUserInfo("", AppUtil.bitmapToBase64(photoPath));
            } else if (requestCode == cameraRequestCode) {
                // On N and above the path comes from the saved File, because uri is then a content
                // Uri. Below N, uri is a file Uri whose getPath names the same file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoPath = cameraSavePath.getPath();
                } else {
                    if (uri != null) {
                        photoPath = uri.getPath();
                    }
                }
                ImageLoader.getInstance(mContext).displayImage(photoPath, iv_head);
                modifyUserInfo("", AppUtil.bitmapToBase64(photoPath));
            }
        }
    }
}
