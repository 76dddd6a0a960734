package com.cynemex.yypassenger.service.socket.message.base;

/**
 * One JSON text frame of the socket: its type, the sender's client uuid and the app id (left out when null).
 */
public class Message {
    private MessageType type;
    private String clientUuid;
    private String appid;

    /**
     * Used when a received frame is bound from JSON; the type then comes from the frame.
     */
    public Message() {
    }

    /**
     * For outgoing frames, which fix their type here.
     */
    protected Message(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
