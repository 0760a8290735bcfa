/*
 * Two-outcome listener: onSuccess receives a JifenshouBean, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.JifenshouBean;

public interface JifenshouCallBack {
    void onSuccess(JifenshouBean bean);

    void onFail(String msg);
}
