/*
 * Shows the about-us text on a screen with a back-enabled title bar and no page helper. The text
 * comes from the helper-center info returned by SPUtil. No request is made, because
 * loadNetworkData is empty.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;
import com.zenvira.babywindows.util.SPUtil;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {
    @Bind(R.id.tv_about)
    public TextView tv_about;


    /**
     * Launches the screen from any Context without extras, since all of its content comes from
     * stored info.
     */
    public static void startAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTitleAndBack("关于我们", true);

        tv_about.setText(SPUtil.getHelperCenterInfo(mContext).getAboutUs());
    }

    @Override
    public void loadNetworkData() {

    }

}
