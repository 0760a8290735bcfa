/*
 * Builds the list of clinic departments by pairing each name with the icon at the same index. The
 * two arrays are parallel, so an entry added to one needs a matching entry in the other.
 */
package com.yl.wisdom.utils;

import com.yl.wisdom.R;
import com.yl.wisdom.bean.Department;

import java.util.ArrayList;
import java.util.List;

public class DepartmentUtil {
    private static String[] names = new String[]{
            "消化内科",
            "心血管内科",
            "内分泌科",
            "耳鼻喉科",
            "骨科",
            "中医科",
            "普通外科",
            "肿瘤科",
            "神经内科",
            "营养"
    };
    private static int[] resIds = new int[]{
            R.mipmap.ks_xh,
            R.mipmap.ks_xxg,
            R.mipmap.ks_nfm,
            R.mipmap.ks_ebh,
            R.mipmap.ks_g,
            R.mipmap.ks_zy,
            R.mipmap.ks_pw,
            R.mipmap.ks_zl,
            R.mipmap.ks_sj,
            R.mipmap.ks_yy
    };

    public static List<Department> getDepartMent() {
        List<Department> list = new ArrayList<>();
        // The loop length comes from `names`, so `resIds` must be at least as long; both hold ten
        // items now. Each call returns a new list.
        for (int i = 0, length = names.length; i < length; i++) {
            list.add(new Department(names[i], resIds[i]));
        }
        return list;
    }
}
