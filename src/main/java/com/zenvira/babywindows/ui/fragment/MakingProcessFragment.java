/*
 * Shows a recipe's step text as rich content in a WebView without making any request. When the
 * entity is null or its step text is empty, loading is skipped and the WebView keeps whatever it
 * showed before.
 */
package com.zenvira.babywindows.ui.fragment;

import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.babywindows.util.AppUtil;

import app.ui.StringUtil;

/**
 * 制作流程
 *
 */
public class MakingProcessFragment extends BaseFragment {

	@Bind(R.id.id_stickynavlayout_innerscrollview) public WebView mWebView;

	/**
	 * Set only through getInstance; it is read each time loadNetworkData runs.
	 */
	public RecipeEntity entity;


	public static MakingProcessFragment getInstance(RecipeEntity entity) {

		MakingProcessFragment fragment = new MakingProcessFragment();

		fragment.entity = entity;

		return fragment;
	}

	@Override
	public int setContentView() {
		return R.layout.fragment_making_process;
	}

	@Override
	public void initView() {
		// Only binds the view here; the content arrives later in loadNetworkData.
		ButterKnife.bind(this, getContentView());
	}

	@Override
	public void loadNetworkData() {
		if (entity != null && !StringUtil.isEmpty(entity.getDishesStep())) {
			AppUtil.loadRichText(mWebView, entity.getDishesStep());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the WebView reference once the fragment's view has been destroyed.
		ButterKnife.unbind(this);
	}
}
