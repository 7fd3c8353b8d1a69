/*
 * Shows a swipeable set of images from the URL list passed in the "picList" extra, with a row of
 * dots marking the current page. onCreate builds one MyImageView per URL and starts loading each
 * image through ImageLoader. It hands the views to ImagePageAdapter and draws one dot per image in
 * layoutIndex. The page-change listener then moves the selected dot as the pager turns. All image
 * views exist from the start and the adapter only attaches and detaches them. Without extras the
 * pager gets no adapter and stays empty.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.control.MyImageView;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Activity_PicList extends BaseActivity {
    @BindView(R.id.layout_index)
    LinearLayout layoutIndex;
    @BindView(R.id.pic_pager)
    ViewPager picPager;
    private ArrayList<String> listModels;
    private ArrayList<MyImageView> imgList;
    private PagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piclist);

        // The listener only recolours dots, so it can be registered before the adapter or the dots
        // exist.
        picPager.addOnPageChangeListener(new pageChangeListener());

        imgList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extras must carry a "picList" string list, because its size is read straight
            // away.
            listModels = bundle.getStringArrayList("picList");
            for (int i = 0; i < listModels.size(); i++)
                imgList.add(getPic(listModels.get(i)));
            // With zero or one image the dot row is hidden, since there is nothing to switch
            // between.
            if (listModels.size() <= 1)
                layoutIndex.setVisibility(View.GONE);
            else
                layoutIndex.setVisibility(View.VISIBLE);
            // The dot count matches the image count, so dot i lines up with pager position i.
            addPageIndex(listModels.size());
            mPagerAdapter = new ImagePageAdapter(imgList);
            picPager.setAdapter(mPagerAdapter);
        }
    }

    private MyImageView getPic(String url) {
        // The view is given the device's full pixel width and height.
        MyImageView img = new MyImageView(this, DeviceUtil.getWidth_px(), DeviceUtil.getHeight_px());

        // The image loads asynchronously into the view with the application's shared picture
        // options, so the page may appear blank at first.
        ImageLoader.getInstance().displayImage(url, img, MyApplication.getInstance().getOptionsPic());
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return img;
    }

    private void addPageIndex(int count) {
        // Old dots are cleared first, so calling this again replaces the row instead of adding to
        // it.
        layoutIndex.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.dp2px(5),
                    DeviceUtil.dp2px(5));
            // The dot size is converted from dp, but these margins are raw pixels.
            params.setMargins(5, 0, 5, 0);
            view.setLayoutParams(params);
            // The first dot starts selected because the pager opens on page 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.svg_pageindex_sel);
            } else {
                view.setBackgroundResource(R.drawable.svg_pageindex_unsel);
            }
            layoutIndex.addView(view);
        }
    }

    /**
     * Each page object is the view itself, which is why isViewFromObject can compare by identity.
     */
    class ImagePageAdapter extends PagerAdapter {

        private ArrayList<MyImageView> mImageViews;

        public ImagePageAdapter(ArrayList<MyImageView> imgList) {
            mImageViews = imgList;
        }

        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is attached every time its page is created; it is never
            // inflated again.
            container.addView(mImageViews.get(position), 0);
            return mImageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the container loses the view; it stays in mImageViews so the page can be
            // attached again later.
            container.removeView(mImageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private class pageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // 页面切换后调用
        // position是新的页面位置
        @Override
        public void onPageSelected(int position) {
            // With three dots and position 2, dot 2 gets the selected drawable and dots 0 and 1
            // get the unselected one.
            for (int i = 0; i < layoutIndex.getChildCount(); i++) {
                if (i == position) {
                    layoutIndex.getChildAt(position).setBackgroundResource(R.drawable.svg_pageindex_sel);
                } else {
                    layoutIndex.getChildAt(i).setBackgroundResource(R.drawable.svg_pageindex_unsel);
                }
            }
        }
    }

}
