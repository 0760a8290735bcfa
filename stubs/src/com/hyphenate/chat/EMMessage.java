// Stand-in for the Easemob IM SDK (com.hyphenate): its aar needs native libraries built only for Android devices. One chat message.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, VOICE
    }

    private final Type type;
    private final EMMessageBody body;
    private final boolean received;
    private String from;
    private String to;
    private final Map<String, Object> attributes = new HashMap<>();
    private EMCallBack statusCallback;

    private EMMessage(Type type, EMMessageBody body, boolean received, String from, String to) {
        this.type = type;
        this.body = body;
        this.received = received;
        this.from = from;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), false, null, username);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), false, null, username);
    }

    /** For tests: a text message from another user, to hand to {@link EMChatManager#deliverIncomingMessage}. */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), true, from, null);
    }

    /** For tests: a voice message from another user, to hand to {@link EMChatManager#deliverIncomingMessage}. */
    public static EMMessage createVoiceReceiveMessage(String remoteUrl, int timeLength, String from) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(remoteUrl, timeLength), true, from, null);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** The other side of the chat: the sender of a received message, the receiver of a sent one. */
    public String getUserName() {
        return received ? from : to;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    boolean isReceived() {
        return received;
    }

    void setFrom(String from) {
        this.from = from;
    }
}
