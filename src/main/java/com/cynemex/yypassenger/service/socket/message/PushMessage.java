package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * A push from the server; its content is the JSON text of a SocketPushContent.
 */
public class PushMessage extends Message {
    /**
     * A JSON text inside the JSON frame; it is parsed separately into a SocketPushContent.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
