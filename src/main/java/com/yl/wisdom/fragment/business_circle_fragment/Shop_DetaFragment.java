/*
 * Shows one shop's details inside its activity. The details arrive as a JSON string in the
 * fragment arguments and are parsed each time the view is built. Address, opening hours, intro and
 * content are then written into the layout, and tapping the licence row opens the licence image.
 * When the view is built, the info block slides down into place. The bottom button runs a second
 * animation whose end scrolls the page back to the top.
 */
package com.yl.wisdom.fragment.business_circle_fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.yl.wisdom.R;
import com.yl.wisdom.bean.Shop_DeatBean;
import com.yl.wisdom.ui.business_circle.ImageViewActivity;
import com.yl.wisdom.ui.business_circle.ShopActivity;

/**
 * Lint is silenced because the class also has a constructor that takes parameters.
 */
@SuppressLint("ValidFragment")
public class Shop_DetaFragment extends Fragment {

    String string_Deta;
    ShopActivity shopActivity;

    /** The system makes the fragment again with this when it restores it; the detail comes from the arguments. */
    public Shop_DetaFragment() {
    }

    /**
     * Only the detail string goes into the arguments bundle. A fragment restored through the
     * no-argument constructor still gets its text, but its activity reference stays null.
     */
    public Shop_DetaFragment(ShopActivity shopActivity, String string_Deta) {
        this.shopActivity = shopActivity;
        Bundle bundle = new Bundle();
        bundle.putString("string_Deta", string_Deta);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every view creation, so a rebuilt view parses the same JSON again.
        string_Deta = getArguments().getString("string_Deta");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_blank, container, false);
        Shop_DeatBean shop_deatBean = new Gson().fromJson(string_Deta, Shop_DeatBean.class);
        LinearLayout shop_f_iv = v.findViewById(R.id.shop_f_iv);
        TextView shop_deta_tv_1 = v.findViewById(R.id.shop_deta_tv_1);
        RelativeLayout shop_deta_tv_2 = v.findViewById(R.id.shop_deta_tv_2);
        TextView shop_deta_tv_3 = v.findViewById(R.id.shop_deta_tv_3);
        TextView shop_deta_tv_4 = v.findViewById(R.id.shop_deta_tv_4);
        TextView shop_deta_tv_5 = v.findViewById(R.id.shop_deta_tv_5);
        TextView shop_deta_tv_b= v.findViewById(R.id.shop_deta_tv_b);
        // The three parts are joined with no separator, so city "A", county "B" and address "C"
        // show as "ABC".
        shop_deta_tv_1.setText(shop_deatBean.getData().getSktShops().getCity() + shop_deatBean.getData().getSktShops().getCounty() + shop_deatBean.getData().getSktShops().getAddress());
        // The licence image value is read from the parsed bean when tapped and passed under the
        // extra key "Licenseimg".
        shop_deta_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ImageViewActivity.class);
                intent.putExtra("Licenseimg", shop_deatBean.getData().getSktShops().getLicenseimg());
                startActivity(intent);
            }
        });
        // Shown as start and end joined by " - ", for example "09:00 - 21:00".
        shop_deta_tv_3.setText(shop_deatBean.getData().getSktShops().getStarttime() + " - " + shop_deatBean.getData().getSktShops().getEndtime());
        shop_deta_tv_4.setText(shop_deatBean.getData().getSktShops().getIntro());
        shop_deta_tv_5.setText(shop_deatBean.getData().getSktShops().getContent());
        starD(shop_f_iv);
        shop_deta_tv_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NV is read when the click happens, not when the listener is made.
                starD_off(shop_f_iv,NV);
            }
        });
        // Kept in a field because the end callback in starD_off needs it after onCreateView has
        // returned.
        shopDetaNestedScrollView= v.findViewById(R.id.shop_deta_NestedScrollView);
        return v;
    }

    NestedScrollView shopDetaNestedScrollView;
    /**
     * Used as the starting Y offset, in view heights, for starD_off. It stays 0 here, so the start
     * and end offsets are equal and the view does not move.
     */
    int NV=0;

    /**
     * Moves the view from two of its own heights above its place down to its place over 200 ms.
     */
    public void starD(View Dialog) {//展开动画
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Attaching the animation does not run it; duration is set and start is called after this.
        Dialog.setAnimation(translateAnimation);
        translateAnimation.setDuration(200);
        translateAnimation.start();
    }

    public void starD_off(View Dialog, int Vu) {//隐藏动画
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, Vu, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the 200 ms animation finishes, then returns the detail page to
                // its top.
                shopDetaNestedScrollView.scrollTo(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Dialog.setAnimation(translateAnimation);
        translateAnimation.setDuration(200);
        translateAnimation.start();
    }
}
