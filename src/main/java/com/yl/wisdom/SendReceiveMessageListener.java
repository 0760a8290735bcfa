/*
 * Callback type that receives a MessageBean when one is sent.
 */
package com.yl.wisdom;

import com.yl.wisdom.bean.MessageBean;

public interface SendReceiveMessageListener {
    void onSend(MessageBean messageBean);
}
