/*
 * Two-outcome listener: onSuccess receives a NewXiangBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.NewXiangBean;

public interface NewXiangCallBack {
    void onSuccess(NewXiangBean bean);

    void onFail(String msg);
}
