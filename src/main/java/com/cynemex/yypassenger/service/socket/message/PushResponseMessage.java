/*
 * A PUSH_RESPONSE frame whose push uuid, success flag and reason are all fixed in the constructor
 * and have no setters, so each acknowledgement is built whole for one push.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;
import com.cynemex.yypassenger.service.socket.message.base.MessageType;

/**
 * Acknowledges a push by its uuid, so the server stops sending it.
 */
public class PushResponseMessage extends Message {
    /**
     * Echoes the pushUuid of the SocketPushContent being answered.
     */
    private final String pushUuid;
    private final boolean success;
    private final String reason;

    public PushResponseMessage(String pushUuid, boolean success, String reason) {
        super(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.reason = reason;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }
}
