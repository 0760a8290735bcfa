/*
 * Two-outcome listener: onSuccess receives a XiaofeiBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.XiaofeiBean;

public interface XiaofeiCallBack {
    void onSuccess(XiaofeiBean bean);

    void onFail(String msg);
}
