/*
 * Marks group edges in a cart list, changing the list in place. Each run of adjacent items with
 * the same goods id forms one group: its first item gets groupTop true and its last item gets
 * groupBottom true. Items with equal ids that are not next to each other form separate groups.
 */
package com.yl.wisdom.utils;

import com.yl.wisdom.bean.ShopCardBean;

import java.util.List;

public class GroupUtilShopCard {
    public static List<ShopCardBean.DataBean.ListBean> getGroupList(List<ShopCardBean.DataBean.ListBean> goodsListBeanList) {
        int Index = goodsListBeanList.size();
        for (int i = 0; i < Index; i++) {
            // Example with ids [5,5,7]: item 0 gets top true and bottom false, item 1 gets top
            // false and bottom true, and item 2 gets top and bottom true.
            if (i > 0 && goodsListBeanList.get(i).getGoodsid() == goodsListBeanList.get(i - 1).getGoodsid()) {//与上一个相等，不显示Title
                goodsListBeanList.get(i).setGroupTop(false);
            } else {//不相等时显示
                goodsListBeanList.get(i).setGroupTop(true);
            }
            if (i == 0) {//第一个始终出现title
                goodsListBeanList.get(i).setGroupTop(true);
            }
            if (i + 1 <= Index - 1) {//还有下一个item
                if (goodsListBeanList.get(i).getGoodsid() ==  goodsListBeanList.get(i + 1).getGoodsid() ) {//与下一个item相等，不显示
                    goodsListBeanList.get(i).setGroupBottom(false);
                }else {
                    goodsListBeanList.get(i).setGroupBottom(true);
                }
            }
            // The last item is skipped by the next-item check above, so its bottom flag is set
            // here.
            if (i == Index - 1) {//最后一个底部加粗线
                goodsListBeanList.get(i).setGroupBottom(true);
            }

        }
        // Returns the same list instance it was given; an empty list comes back untouched.
        return goodsListBeanList;

    }
}
