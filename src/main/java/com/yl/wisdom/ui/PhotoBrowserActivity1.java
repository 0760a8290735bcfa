package com.yl.wisdom.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.PicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures passed in PICLIST, opened at index CURPOS. A picture with a
 * url is loaded from it, otherwise its resource id is shown. A tap on a picture closes the screen.
 */
public class PhotoBrowserActivity1 extends BaseActivity {

    /**
     * Extra keys: the index to open at (int) and the pictures (a Serializable List of PicBean).
     */
    public static final String CURPOS = "curPos";
    public static final String PICLIST = "picList";

    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;
    @BindView(R.id.tv_photo_index)
    TextView tvPhotoIndex;

    private List<PicBean> mPicList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_browser;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        // A caller with no pictures (a review without images) sends no list; the pager stays
        // empty.
        List<PicBean> list = (List<PicBean>) getIntent().getSerializableExtra(PICLIST);
        if (list != null) {
            mPicList.addAll(list);
        }
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPicList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoBrowserActivity1.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                PicBean picBean = mPicList.get(position);
                // Only a null url falls back to the resource id. An empty url string is still
                // loaded as a url.
                if (picBean.getUrl() != null) {
                    Glide.with(PhotoBrowserActivity1.this).load(picBean.getUrl()).into(imageView);
                } else {
                    Glide.with(PhotoBrowserActivity1.this).load(picBean.getRes()).into(imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on a picture closes the browser.
                        finish();
                    }
                });
                // The view is added at full size, and destroyItem removes this same view.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // showIndex is also called directly. Opening at page 0, which is already current, fires no
        // onPageSelected, so the label would stay unset.
        int curPos = getIntent().getIntExtra(CURPOS, 0);
        vpPhoto.setCurrentItem(curPos);
        showIndex(curPos);
    }

    /**
     * Shows the 1-based page number over the total, for example "2/5".
     */
    private void showIndex(int position) {
        tvPhotoIndex.setText((position + 1) + "/" + mPicList.size());
    }
}
