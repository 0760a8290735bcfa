/*
 * Two-outcome listener: onSuccess receives a ChongzhiBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.ChongzhiBean;

public interface ChongzhiCallBack {
    void onSuccess(ChongzhiBean bean);

    void onFail(String msg);
}
