/*
 * Shows the privacy policy text, taken from a string resource, under a title bar with a back
 * action. loadNetworkData reads the text on a background thread and puts it into tv_content once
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

public class PrivacyPolicyActivity extends BaseActivity {

    public static void startPrivacyPolicyActivity(Context context) {
        Intent mIntent = new Intent(context, PrivacyPolicyActivity.class);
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
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
        setTitleAndBack("隐私政策", true);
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
                return  getResources().getString(R.string.privacy_policy_text);
            }

            @Override
            public void onPostExecute(String content) {
                tv_content.setText(content);
            }
        }.execute();

    }

}
