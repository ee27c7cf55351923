/*
 * Shows the user agreement text, taken from a string resource, under a title bar with a back
 * action. loadNetworkData reads the text on a background thread and sets it into tv_content once
 * it is ready.
 */
package com.zenvira.babywindows.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.ui.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

    public static void startUserAgreementActivity(Context context) {
        Intent mIntent = new Intent(context, UserAgreementActivity.class);
        context.startActivity(mIntent);
    }


    @Bind(R.id.tv_content)
    public TextView tv_content;

    @Override
    public void setTitleTypeAndPageHelper() {
        setHasPageHelper(false);
        setTilteBarType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        setTitleAndBack("用户协议", true);
    }

    @Override
    public void loadNetworkData() {
        loadData();
    }

    private void loadData() {
        new AsyncTask<Object, Object, String>() {

            @Override
            public String doInBackground(Object... voids) {
                // Only the resource read runs off the main thread; the view is touched in
                // onPostExecute, which runs on the main thread.
                return  getResources().getString(R.string.agreement_text);
            }

            @Override
            public void onPostExecute(String content) {
                tv_content.setText(content);
            }
        }.execute();

    }

}
