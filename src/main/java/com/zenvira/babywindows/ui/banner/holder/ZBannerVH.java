/*
 * Builds one banner page for an AdvertEntity. createView makes a center-cropped ImageView and
 * keeps it in mImageView. onBind then sets that view's content description and loads the advert
 * image into it, with a default image as placeholder, so createView must run before onBind.
 */
package com.zenvira.babywindows.ui.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.AdvertEntity;

import app.common.ImageLoader;

/**
 * Banner page for a home advert: one image, loaded from AdvertEntity.getImgUrl().
 */
public class ZBannerVH implements IZBannerVH<AdvertEntity> {

    /** Height / width of a page when the banner's height is not fixed by its layout. */
    private static final float RATIO = 0.4f;

    /**
     * Null until createView has run; onBind writes into whatever view was stored last.
     */
    public ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // The height follows the layout only when it is EXACTLY; otherwise it comes from
                // the width, e.g. 1000 px wide gives (int)(1000 * 0.4) = 400 px high.
                int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.getSize(heightMeasureSpec) : (int) (width * RATIO);
                setMeasuredDimension(width, height);
            }
        };
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, AdvertEntity data) {
        mImageView.setContentDescription(data.getImgName());
        ImageLoader.getInstance(context).displayImageWithDefault(data.getImgUrl(), mImageView, R.mipmap.ic_default);
    }
}
