/*
 * Two-outcome listener: onSuccess receives a ShouruBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.ShouruBean;

public interface ShouruCallBack {
    void onSuccess(ShouruBean bean);

    void onFail(String msg);
}
