package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;
import com.cynemex.yypassenger.service.socket.message.base.MessageType;

/**
 * Asks the server for a sign of life after a silence.
 */
public class HeartBeatMessage extends Message {
    public HeartBeatMessage(String clientUuid) {
        super(MessageType.HEART_BEAT);
        // The client uuid, set on the base Message, is this frame's only payload.
        setClientUuid(clientUuid);
    }
}
