package com.cynemex.yypassenger.service.socket.message.base;

/**
 * The kinds of socket frames, written and read by name in the frame's "type" key.
 */
public enum MessageType {
    /**
     * Frames carry the constant's name, so renaming or removing one changes what is sent and what
     * can be read.
     */
    LOGIN,
    LOGIN_RESPONSE,
    HEART_BEAT,
    GET_LOCATION,
    GET_LOCATION_RESPONSE,
    GET_LOCATION_ORDER,
    GET_LOCATION_ORDER_RESPONSE,
    PUSH,
    PUSH_RESPONSE
}
