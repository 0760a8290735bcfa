/*
 * Two-outcome listener: onSuccess receives a TixianBena, onFail only a message.
 */
package com.yl.wisdom.callback;

import com.yl.wisdom.bean.TixianBena;

public interface TixianCallback {
    void onSuccess(TixianBena bean);

    void onFail(String msg);
}
