/*
 * Holds no state of its own. The layout supplies three tappable views, and one shared click
 * handler, wired by its ViewBinding, turns the tapped view's id into an Intent and starts it.
 */
package com.yl.wisdom.ui.home;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.yl.wisdom.R;
import com.yl.wisdom.base.BaseActivity;
import com.yl.wisdom.ui.YishengActivity;

/**
 * 我的医生: picks the way to consult. Image-text and video questions go to the department list in
 * the matching CounselType; "my doctors" opens the doctors the user already consults.
 */
public class MyDoctorActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_doctor;
    }

    @Override
    public int setToolbarId() {
        return R.layout.main_tool_bar2;
    }

    @Override
    public int setStatBarColor() {
        return R.color.color_MD;
    }

    @Override
    protected void initView() {
        getTitlebar().setTitle("我的医生");
    }

    /**
     * All three ids arrive here; the switch on the view id picks the screen to open, and any other
     * id falls through and does nothing.
     */
    @OnClick({R.id.tv_doctor_imagetext, R.id.tv_doctor_video, R.id.tv_doctor_mine})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_doctor_imagetext:
                intent = new Intent(this, MoreDepartmengActivity.class);
                // Only this "type" extra differs from the video case below; both open the same
                // department list.
                intent.putExtra("type", MoreDepartmengActivity.CounselType.IMAGETEX);
                startActivity(intent);
                break;
            case R.id.tv_doctor_video:
                intent = new Intent(this, MoreDepartmengActivity.class);
                intent.putExtra("type", MoreDepartmengActivity.CounselType.VIDEO);
                startActivity(intent);
                break;
            case R.id.tv_doctor_mine:
                // Opens with no extras.
                startActivity(new Intent(this, YishengActivity.class));
                break;
        }
    }
}
