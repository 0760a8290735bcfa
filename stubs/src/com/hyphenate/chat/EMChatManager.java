// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. Sends messages, keeps each conversation and tells the listeners of incoming ones.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * There is no chat server here: a message sent while logged in counts as delivered, is kept in
 * the conversation with its receiver, and its status callback gets onSuccess; sent while logged
 * out, it gets onError. Callbacks and listeners run on the calling thread.
 */
public class EMChatManager {

    /** The error code for a send while no user is logged in. */
    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<EMMessage>> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversations are kept in memory from the start, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String user = client.getCurrentUser();
        if (user == null) {
            if (callback != null) {
                callback.onError(USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        message.setFrom(user);
        keep(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * For tests: a message arrives from another user (see EMMessage.createTxtReceiveMessage and
     * createVoiceReceiveMessage). It is kept in its conversation and every listener gets it.
     */
    public void deliverIncomingMessage(EMMessage message) {
        keep(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(new ArrayList<>(Collections.singletonList(message)));
        }
    }

    /** For tests: the messages sent to and received from this user, oldest first. */
    public synchronized List<EMMessage> getConversationMessages(String username) {
        List<EMMessage> messages = conversations.get(username);
        return messages == null ? new ArrayList<EMMessage>() : new ArrayList<>(messages);
    }

    private synchronized void keep(EMMessage message) {
        List<EMMessage> messages = conversations.get(message.getUserName());
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(message.getUserName(), messages);
        }
        messages.add(message);
    }
}
