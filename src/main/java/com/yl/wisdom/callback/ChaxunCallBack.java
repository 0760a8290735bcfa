/*
 * Two-outcome listener: onSuccess receives a ChaxunBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.ChaxunBean;

public interface ChaxunCallBack {
    void onSuccess(ChaxunBean bean);

    void onFail(String msg);
}
