/*
 * Two-outcome listener: onSuccess receives a DuanxinBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.DuanxinBean;

public interface DuanxinCallBack {
    void onSuccess(DuanxinBean bean);

    void onFail(String msg);
}
