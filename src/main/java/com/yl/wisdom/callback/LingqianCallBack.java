/*
 * Same two-outcome listener receiving LingqianBean; method order does not matter to implementers.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.LingqianBean;

public interface LingqianCallBack {
    void onFail(String msg);

    void onSuccess(LingqianBean bean);
}
