/*
 * Renders a list of service types as rows, each with a check icon, and expands a row's option
 * blocks from that item's detail bean when the row is selected (isIS). The blocks are visit time,
 * a quantity stepper, server gender, and a service-time and fee line. convert picks icons, colours
 * and visibility from the selection flag and the string_ID mode, and calls selectServerTypeThree
 * to fill and wire those blocks. Every tap goes to the one mOnItemClickListener with the holder's
 * current adapter position, so the listener must tell actions apart by the view it receives.
 */
package com.yl.wisdom.adapter.Pension_services;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Ylfw_deta_3Bean;
import com.yl.wisdom.bean.Ylfw_deta_3_detaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PensionServicesDeta_3_Adapetr extends CommonAdapter<Ylfw_deta_3Bean.DataBean.ListBean> {
    Context context;
    /**
     * Mode value compared against "9"; that value switches the row icon to checkbox images and
     * keeps the visit-time block hidden.
     */
    String string_ID;
    /**
     * Whole response; selectServerTypeThree reads getData().getList().get(position) from it, so
     * its list has to line up index for index with datas or quantity limits come from the wrong
     * item.
     */
    Ylfw_deta_3Bean num;

    public PensionServicesDeta_3_Adapetr(Context context, int layoutId, List<Ylfw_deta_3Bean.DataBean.ListBean> datas, String string_ID, Ylfw_deta_3Bean ylfw_deta_3Bean) {
        super(context, layoutId, datas);
        this.context = context;
        this.string_ID = string_ID;
        this.num = ylfw_deta_3Bean;
    }

    @Override
    protected void convert(final ViewHolder holder, Ylfw_deta_3Bean.DataBean.ListBean deta_3Bean, final int position) {

        // In mode "9" the visit-time block is hidden first. selectServerTypeThree may show it
        // again, but both mode-"9" branches below hide it once more after that call, so in this
        // mode it stays hidden.
        if ("9".equals(string_ID)) {
            holder.setVisible(R.id.ylfw_deta_3_1, false);
        }
        holder.setText(R.id.ylfw_deta_3_name, deta_3Bean.getTypeName());
        // The position is read with getAdapterPosition at tap time rather than taken from the
        // bound position, so the callback gets the row's current place after items are inserted or
        // removed.
        holder.setOnClickListener(R.id.ylfw_deta_3_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.ylfw_deta_3_ckxq, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
        // There are four cases: selected or not, and mode "9" or not. Only the unselected, non-"9"
        // case skips selectServerTypeThree and collapses the options block; the other three fill
        // it.
        if (deta_3Bean.isIS()) {

            if ("9".equals(string_ID)) {
                holder.setImageResource(R.id.ylfw_deta_3_iv, R.mipmap.checkbox);
                selectServerTypeThree(deta_3Bean.getId(), holder, deta_3Bean.getYlfw_deta_3_detaBean(), position);

                // The divider colour tracks selection: #FF3939 when selected, #F4F4F4 when not,
                // set on every bind so recycled rows don't keep the old colour.
                holder.setBackgroundColor(R.id.ylfw_deta_3_view, Color.parseColor("#FF3939"));
                holder.setVisible(R.id.ylfw_deta_3_1, false);
            } else {
                holder.setImageResource(R.id.ylfw_deta_3_iv, R.mipmap.ylfw_deta_ok);
                selectServerTypeThree(deta_3Bean.getId(), holder, deta_3Bean.getYlfw_deta_3_detaBean(), position);
                holder.setBackgroundColor(R.id.ylfw_deta_3_view, Color.parseColor("#FF3939"));
            }

        } else {
            if ("9".equals(string_ID)) {


                holder.setImageResource(R.id.ylfw_deta_3_iv, R.mipmap.checkbox_un);
                // Unselected rows in mode "9" still call selectServerTypeThree, which makes the
                // options block visible whenever a detail bean exists, so those rows show their
                // options too.
                selectServerTypeThree(deta_3Bean.getId(), holder, deta_3Bean.getYlfw_deta_3_detaBean(), position);
                holder.setBackgroundColor(R.id.ylfw_deta_3_view, Color.parseColor("#F4F4F4"));
                holder.setVisible(R.id.ylfw_deta_3_1, false);
            } else {
                holder.setImageResource(R.id.ylfw_deta_3_iv, R.mipmap.ylfw_deta_on);
                // Hiding the whole options block here collapses a recycled row that was expanded
                // before; only selectServerTypeThree makes it visible again.
                holder.setVisible(R.id.ylfw_deta_3_LL, false);
                holder.setBackgroundColor(R.id.ylfw_deta_3_view, Color.parseColor("#F4F4F4"));
            }

        }
    }

    /**
     * Does nothing when the detail bean is null, so the views keep whatever the previous binding
     * left. Otherwise each block is shown only when its source field is non-empty. The listeners
     * for time, minus, plus, gender and the nested list are attached only here, so those controls
     * are wired only on rows that reach this point with a detail bean.
     */
    private void selectServerTypeThree(String id, ViewHolder holder, Ylfw_deta_3_detaBean ylfw_deta_3_detaBean, final int position) {

        if (ylfw_deta_3_detaBean != null) {
            //第一
            if (!TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getRe_open_door_time())) {
                // The label is re_open_door_time and the value is the picked time getTiem. A null
                // time falls back to the prompt "点击选择时间" (tap to pick a time).
                holder.setVisible(R.id.ylfw_deta_3_1, true);
                holder.setText(R.id.ylfw_deta_3_tv_1, ylfw_deta_3_detaBean.getData().getRe_open_door_time());
                if (ylfw_deta_3_detaBean.getData().getTiem() != null) {
                    holder.setText(R.id.ylfw_deta_3_sjtv, ylfw_deta_3_detaBean.getData().getTiem());
                } else {
                    holder.setText(R.id.ylfw_deta_3_sjtv, "点击选择时间");
                }
            } else {
                holder.setVisible(R.id.ylfw_deta_3_1, false);
            }
            //第二
            if (!TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getNum())) {
                holder.setVisible(R.id.ylfw_deta_3_2, true);
                int litelCount = num.getData().getList().get(position).getLitelCount();
                holder.setText(R.id.ylfw_deta_3_tv_2, ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnitBefore());

                if (!TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit())) {
                    String serverUnit = ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit();
                    holder.setVisible(R.id.ylfw_deta_3_tv_dw, true);
                    holder.setText(R.id.ylfw_deta_3_tv_dw, ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit());
                } else {
                    if (!TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit()))
                        ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit();
                    {
                        holder.setVisible(R.id.ylfw_deta_3_tv_dw, false);
                    }
                }
                holder.setText(R.id.ylfw_deta_3_sl, ylfw_deta_3_detaBean.getData().getIS_num() + "");

                // The minus icon shows the _ok image only while the count can still drop. If the
                // item's litelCount is positive the floor is litelCount: with litelCount 3, IS_num
                // 4 gives _ok and IS_num 3 gives _on. Otherwise the floor is 1: IS_num 2 gives _ok
                // and IS_num 1 gives _on. The icon does not block the tap, so the listener has to
                // enforce the floor.
                if (num.getData().getList().get(position).getLitelCount() > 0) {

                    int IS_num = ylfw_deta_3_detaBean.getData().getIS_num();
                    if (IS_num > num.getData().getList().get(position).getLitelCount()) {
                        holder.setImageResource(R.id.ylfw_deta_3_jian, R.mipmap.gg_gwc_jian_ok);
                    } else {
                        holder.setImageResource(R.id.ylfw_deta_3_jian, R.mipmap.gg_gwc_jian_on);
                    }
                } else {
                    if (ylfw_deta_3_detaBean.getData().getIS_num() > 1) {
                        holder.setImageResource(R.id.ylfw_deta_3_jian, R.mipmap.gg_gwc_jian_ok);
                    } else {
                        holder.setImageResource(R.id.ylfw_deta_3_jian, R.mipmap.gg_gwc_jian_on);
                    }
                }
            } else {
                holder.setVisible(R.id.ylfw_deta_3_2, false);
            }
            //第三
            if (!TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getRe_server_sex())) {

                holder.setVisible(R.id.ylfw_deta_3_3, true);
                //男
                if (ylfw_deta_3_detaBean.getData().getXB() == 1) {
                    holder.setImageResource(R.id.ylfw_deta_3_nan, R.mipmap.ylfw_deta_ok);
                    holder.setImageResource(R.id.ylfw_deta_3_nv, R.mipmap.ylfw_deta_on);
                }
                //女
                if (ylfw_deta_3_detaBean.getData().getXB() == 2) {
                    holder.setImageResource(R.id.ylfw_deta_3_nan, R.mipmap.ylfw_deta_on);
                    holder.setImageResource(R.id.ylfw_deta_3_nv, R.mipmap.ylfw_deta_ok);
                }
            } else {
                holder.setVisible(R.id.ylfw_deta_3_3, false);
            }
            //第四

            if ((!TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getYlServerType().getServerTime1())) && !TextUtils.isEmpty(ylfw_deta_3_detaBean.getData().getYlServerType().getServerTime2())) {
                // Each time string is split on a space and the part after it loses its last three
                // characters; for "x 08:30:00" and "x 17:00:00" the line reads "服务时间 08:30 - 17:00
                // ；费用" plus typeMoney plus "元/" plus serverUnit. Both strings need a space
                // followed by at least three characters, or the indexing throws.
                String[] s_1 = ylfw_deta_3_detaBean.getData().getYlServerType().getServerTime1().split(" ");
                String[] s_2 = ylfw_deta_3_detaBean.getData().getYlServerType().getServerTime2().split(" ");
                holder.setText(R.id.ylfw_deta__3_sj, "服务时间 " + s_1[1].substring(0, s_1[1].length() - 3) + " " + "-" + " " + s_2[1].substring(0, s_2[1].length() - 3) + " ；费用" + ylfw_deta_3_detaBean.getData().getYlServerType().getTypeMoney() + "元/" + ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit());
            } else {
                // When either time is missing, the fixed range "8:00 - 6:00" is shown with the
                // same fee suffix.
                holder.setText(R.id.ylfw_deta__3_sj, "服务时间 " + "8:00 - 6:00" + " " + "；费用" + ylfw_deta_3_detaBean.getData().getYlServerType().getTypeMoney() + "元/" + ylfw_deta_3_detaBean.getData().getYlServerType().getServerUnit());
            }
            // Every row with a detail bean gets its options block shown here, including unselected
            // rows in mode "9".
            holder.setVisible(R.id.ylfw_deta_3_LL, true);
            holder.setOnClickListener(R.id.ylfw_deta_3_sjxz, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });

            holder.setOnClickListener(R.id.ylfw_deta_3_jian, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });
            //加减
            holder.setOnClickListener(R.id.ylfw_deta_3_jia, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });
            //性别
            holder.setOnClickListener(R.id.ylfw_deta_3_nan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });
            holder.setOnClickListener(R.id.ylfw_deta_3_nv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });


            // This sets the same forwarding listener that convert already put on this icon.
            holder.setOnClickListener(R.id.ylfw_deta_3_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });
            holder.setOnClickListener(R.id.ylfw_deta_3_rv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

}
