/*
 * Two-outcome listener: onSuccess receives a NewListBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.NewListBean;

public interface NewListCallBack {
    void onSuccess(NewListBean bean);

    void onFail(String msg);
}
