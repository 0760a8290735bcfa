/*
 * Two-outcome listener: onSuccess receives a ZhuceBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.ZhuceBean;

public interface ZhuceCallBack {
    void onSuccess(ZhuceBean bean);

    void onFail(String msg);
}
