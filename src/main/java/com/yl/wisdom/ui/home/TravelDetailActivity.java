/*
 * Shows one trip passed in through the Intent: a banner of three remote images, a detail drawable,
 * title, price and a support phone number that opens the dialer. The trip's id picks which image
 * set and drawable are used, and only id 1 also shows the remaining-count text and a live hours,
 * minutes and seconds countdown to the trip's end time. initData reads the trip first and every
 * later step relies on mTravelBean being set. The countdown timer is kept in a field so onDestroy
 * can cancel it.
 */
package com.yl.wisdom.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.bean.TravelBean;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TravelDetailActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_travel_gap)
    TextView tvTravelGap;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_sencond)
    TextView tvSencond;
    @BindView(R.id.ll_dao)
    LinearLayout llDao;
    @BindView(R.id.tv_travel_title)
    TextView tvTravelTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_telphone)
    ImageView ivTelphone;
    @BindView(R.id.tv_telphone)
    TextView tvTelphone;
    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.tv_detail)
    ImageView tvDetail;

    /**
     * Must arrive as the "travel" Serializable extra, since every method here dereferences it
     * without a null check.
     */
    private TravelBean mTravelBean;
    /**
     * Banner image URLs for the trip with id 1; tai is used for id 2 and xi for every other id.
     */
    private String[] hai={"http://img3.imgtn.bdimg.com/it/u=3252413368,136433177&fm=26&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2954099210,4159566824&fm=26&gp=0.jpg",
            "http://img4.imgtn.bdimg.com/it/u=3421059715,2122362607&fm=26&gp=0.jpg"};

    private String[] tai={"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=4018841595,3566095804&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=636500814,330585933&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3654987985,3069173661&fm=26&gp=0.jpg"};

    private  String[] xi={"http://img5.imgtn.bdimg.com/it/u=2616371729,3845511784&fm=26&gp=0.jpg",
                          "http://img4.imgtn.bdimg.com/it/u=2033198096,2692665198&fm=26&gp=0.jpg",
                          "http://img5.imgtn.bdimg.com/it/u=4004788498,1413487529&fm=26&gp=0.jpg"
    };

    /**
     * Created only for trip id 1 and null otherwise, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_travel_detail;
    }

    @Override
    public int setToolbarId() {
        return 0;
    }

    @Override
    protected void initData() {

        mTravelBean = (TravelBean) getIntent().getSerializableExtra("travel");

        // Runs before the text fields are filled; for id 1 it also starts the countdown.
        setbanner();


        tvTravelTitle.setText(mTravelBean.getTravelTitle());

        String price = "￥ " + mTravelBean.getPrice();

        SpannableStringBuilder ssb = new SpannableStringBuilder(price);

        // Shrinks only the currency sign, the character from index 0 up to 1, to 10 dp (the true
        // flag makes the size device-independent), so the amount keeps the TextView's own size.
        ssb.setSpan(new AbsoluteSizeSpan(10,true),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrice.setText(ssb);


        tvTelphone.setText(String.format("咨询客服：%s",mTravelBean.getPhone()));

    }

    private void setbanner() {

        List<String> list;
        // Id 1 selects the first image set and is the only branch that shows the countdown block,
        // fills the remaining-count text and starts the timer; other ids leave those views as the
        // layout defines them.
        if (mTravelBean.getId()==1){

           list=Arrays.asList(hai);
           tvDetail.setImageResource(R.drawable.xc1);
           llDao.setVisibility(View.VISIBLE);
           tvTravelGap.setText(String.format("还差%d人",mTravelBean.getTravelGap()));
           dao();
       }else if (mTravelBean.getId()==2){
           list=Arrays.asList(tai);
            tvDetail.setImageResource(R.drawable.xc2);


       }
       else {
           list=Arrays.asList(xi);
           tvDetail.setImageResource(R.drawable.xc3);

       }

        banner.setImages(list);
        // Each banner path is one of the URL strings above, so the cast to String holds; Glide
        // loads it into the banner's ImageView, tied to this activity's lifecycle.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(TravelDetailActivity.this).load((String) path).into(imageView);
            }
        }).start();
    }


    private void dao() {

        // Parses the end time in the device's default time zone; text that doesn't match this
        // pattern throws ParseException, which is only logged, so no countdown starts.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date=sdf.parse(mTravelBean.getEndTime());

            // Milliseconds from now to the end time; if the end has already passed this is zero or
            // negative, and CountDownTimer then calls onFinish at once without any tick.
            long countdowmTime=date.getTime()-System.currentTimeMillis();

            getCountDownTimer(countdowmTime);


        } catch (ParseException e) {
            e.printStackTrace();
        }




    }

    private void getCountDownTimer(final long countdowmTime) {
        // Ticks once a second until the end time is reached.
        mCountDownTimer = new CountDownTimer(countdowmTime, 1000) {

            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into whole units: for 90,061,000 ms day is 1,
                // the leftover 3,661,000 ms gives hour 1, the next leftover 61,000 ms gives min 1,
                // and the last 1,000 ms gives s 1. Hours are taken within a day, so they stay
                // between 0 and 23.
                long day = l / (1000 * 60 * 60 * 24);
                long hour = (l % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = ((l % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
                long s = (((l % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

                try {
                    tvHour.setText(trans(hour));
                    tvMin.setText(trans(min));
                    tvSencond.setText(trans(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {    //如果计时器正常结束，则执行此方法
            }
        }.start();


    }

    /**
     * Pads a value to two digits: 7 becomes "07" and 0 becomes "00", while anything from 10 up is
     * returned as is because i / 10 is then at least 1.
     */
    private String trans(long i) {
        if (i / 10 > 0) {
            return String.valueOf(i);
        } else {
            return "0" + i;
        }
    }


    @Override
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar icons over the color this activity reports from setStatBarColor.
        mImmersionBar.statusBarDarkFont(true)
                .statusBarColor(setStatBarColor())
                .init();
    }


    /**
     * Both the back arrow and the phone row route here, and the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.rl_phone:

                dial();

                break;
        }
    }

    private void dial() {

        try {
            Intent phoneCallItent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call and no call permission is needed; if no app handles it, the
            // exception is caught and logged.
            phoneCallItent.setAction(Intent.ACTION_DIAL);
            phoneCallItent.setData(Uri.parse("tel:" + mTravelBean.getPhone()));
            startActivity(phoneCallItent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick no longer writes to the views once the activity is destroyed.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }

    }
}
