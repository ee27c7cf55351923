/*
 * Shows a full-width drop-down popup that lists refund reasons from a string-array resource.
 * Tapping a row closes the popup and hands that reason string to the caller's listener. One list
 * backs both the adapter and the click lookup, so a row position maps straight to its string.
 */
package com.zenvira.babywindows.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.listener.OnSelectListener;
import com.zenvira.babywindows.ui.adapter.RefundReasonChooseAdapter;

import app.common.base.util.ViewFinder;

import java.util.Arrays;
import java.util.List;

public class PopuUtil {

    //退款原因选择
    public static void showRefundReasonPopu(Context context, View mView, int xoff, int yoff, final OnSelectListener<String> listener) {
        String[] reasons = context.getResources().getStringArray(R.array.refund_reason);

        // Arrays.asList wraps the array in a fixed-size list. The adapter and the click handler
        // share this same list, so a clicked position always indexes the string shown in that row.
        final List<String> reasonList = Arrays.asList(reasons);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        final View view = LayoutInflater.from(context).inflate(R.layout.popu_refund_reason, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable lets the popup receive key events such as back while it is shown. The white
        // background drawable gives the content an opaque surface.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        RecyclerView mRecyclerView = ViewFinder.findView(view, R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        final RefundReasonChooseAdapter mAdapter = new RefundReasonChooseAdapter(reasonList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before the listener runs, so anything the listener opens
                // appears with this popup already closed.
                popupWindow.dismiss();
                listener.onSelected(reasonList.get(position));
            }
        });

        // Anchored below mView and offset by xoff and yoff pixels. Width matches the parent, and
        // height wraps the list.
        popupWindow.showAsDropDown(mView, xoff, yoff);
    }

}
