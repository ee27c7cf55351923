/*
 * A bottom tab bar built in code. setTabData copies the entries and builds one vertical
 * icon-above-title tab per entry inside a horizontal container. mCurrentTab is the only selection
 * state: updateTabSelection repaints every tab from it, setting the icon resource and the title
 * colour. setTabData, setCurrentTab and a click on a different tab all end in that repaint. Only
 * clicks reach OnTabSelectListener. Tabs and entries stay index-aligned because setTabData
 * rebuilds both together.
 */
package com.zenvira.commonlib.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvira.babywindows.R;

import java.util.ArrayList;

import lib.common.base.widget.tab.OnTabSelectListener;

/**
 * 底部标签栏：每个标签上面图标、下面标题，等宽排成一行
 */
public class CommonTabLayout extends FrameLayout {

    private static final int ICON_SIZE_DP = 24;
    private static final int ICON_MARGIN_DP = 2;
    private static final int TEXT_SIZE_SP = 11;

    private final LinearLayout mTabsContainer;
    /**
     * This is the bar's own copy, and entry i describes container child i, which is what
     * updateTabSelection looks up.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    /**
     * Starts at 0 and only ever holds a valid tab index, or 0 when there are no tabs.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colours are resolved once here and reused on every repaint.
        mTextSelectColor = ContextCompat.getColor(context, R.color.main_color);
        mTextUnselectColor = ContextCompat.getColor(context, R.color.gray_text_color);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置标签数据，重建全部标签
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // Because the entries are copied, later edits to the caller's list do not reach the bar
        // until setTabData runs again.
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Width 0 with weight 1 splits the width equally. For example, four tabs in a 1080 px
            // bar get 270 px each.
            mTabsContainer.addView(createTab(mTabEntities.get(i), i),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // A shorter new list moves the selection back to the first tab.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 选中某个标签，只改显示，不回调监听
     */
    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes, which means every index when there are no tabs, are ignored and
        // the old selection stays.
        if (currentTab < 0 || currentTab >= mTabEntities.size()) return;
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    /**
     * The click listener captures position, so a tab always reports the index it was built with.
     * setTabData rebuilds every tab, which keeps these indexes correct.
     */
    private View createTab(CustomTabEntity entity, final int position) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        int iconSize = dp2px(ICON_SIZE_DP);
        tab.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        title.setSingleLine();
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp2px(ICON_MARGIN_DP);
        tab.addView(title, titleParams);

        // Clicking another tab selects it before the listener runs; clicking the current tab only
        // reports a reselect.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    mCurrentTab = position;
                    updateTabSelection();
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // The casts and child indexes 0 and 1 depend on createTab adding the icon first and
            // the title second.
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean isSelected = i == mCurrentTab;
            tab.setSelected(isSelected);
            ImageView icon = (ImageView) tab.getChildAt(0);
            int iconRes = isSelected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // A resource id of 0 means no icon, so the image is cleared rather than left showing
            // the other state's icon.
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            } else {
                icon.setImageDrawable(null);
            }
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(isSelected ? mTextSelectColor : mTextUnselectColor);
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 2 dp at density
        // 2.75 is 5.5 + 0.5 = 6 px, where a plain cast would give 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
