/*
 * Builds and fills one banner page for a HomeCommDataEntity. createView inflates
 * item_expert_top_child, stores the context and keeps the looked-up child views in fields. onBind
 * then writes the entity's title, expert avatar, name with description, cover image and view count
 * into those fields. createView must run before onBind on the same instance, because onBind reads
 * the fields and the context that createView stored.
 */
package com.zenvira.babywindows.ui.banner.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.HomeCommDataEntity;
import com.zenvira.commonlib.widget.CircleImageView;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;
import app.common.base.util.ViewFinder;

public class ExpertHomeTopVH implements IZBannerVH<HomeCommDataEntity> {

    /**
     * Set in createView; onBind uses it for the image loader instead of its own context argument.
     */
    public Context mContext;

    public TextView tv_problem_name,tv_expert_name_intro,tv_video_duration,tv_browse_volume;
    public CircleImageView iv_expert_head;
    public RoundImageView iv_item_img;
    public ImageView iv_play;
    public LinearLayout llyt_video_duration;

    @Override
    public View createView(Context context) {
        this.mContext = context;
        // Inflated with a null parent, so the root view gets no layout params from a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_top_child, null);
        tv_problem_name = ViewFinder.findView(view, R.id.tv_problem_name);
        iv_expert_head = ViewFinder.findView(view, R.id.iv_expert_head);
        tv_expert_name_intro = ViewFinder.findView(view, R.id.tv_expert_name_intro);
        iv_item_img = ViewFinder.findView(view, R.id.iv_item_img);
        iv_play = ViewFinder.findView(view, R.id.iv_play);
        llyt_video_duration = ViewFinder.findView(view, R.id.llyt_video_duration);
        tv_video_duration = ViewFinder.findView(view, R.id.tv_video_duration);
        tv_browse_volume = ViewFinder.findView(view, R.id.tv_browse_volume);
        return view;
    }

    @Override
    public void onBind(Context context,int position,HomeCommDataEntity data) {
        // 数据绑定
        tv_problem_name.setText(data.getTitle());
        ImageLoader.getInstance(mContext).displayImageWithDefault(data.getExpertImage(), iv_expert_head, R.mipmap.ic_my_head);
        // The name and description are joined by four spaces, giving name, then four spaces, then
        // description on one line.
        tv_expert_name_intro.setText(data.getExpertName()+"    "+data.getExpertDesc());
        ImageLoader.getInstance(mContext).displayImageWithDefault(data.getImgUrl(), iv_item_img, R.mipmap.ic_default);
        // Data type 2 shows the play icon and type 4 hides it; any other type leaves the icon as
        // an earlier bind set it.
        if("2".equals(data.getDataType())){
            iv_play.setVisibility(View.VISIBLE);
        }else if("4".equals(data.getDataType())){
            iv_play.setVisibility(View.GONE);
        }
        tv_browse_volume.setText(data.getViewCount());
    }
}
