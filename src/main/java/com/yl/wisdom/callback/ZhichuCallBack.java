/*
 * Two-outcome listener: onSuccess receives a ZhichuBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.ZhichuBean;

public interface ZhichuCallBack {
    void onSuccess(ZhichuBean bean);

    void onFail(String msg);
}
