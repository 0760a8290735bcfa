/*
 * Two-outcome listener: onSuccess receives a LingquBena, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.LingquBena;

public interface HongbaoCallBack {
    void onSuccess(LingquBena bean);

    void onFail(String msg);
}
