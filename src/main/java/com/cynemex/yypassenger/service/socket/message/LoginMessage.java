/*
 * A LOGIN frame that fixes who is logging in at construction; the token stays null until setToken
 * is called.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;
import com.cynemex.yypassenger.service.socket.message.base.MessageType;

/**
 * Logs the client in with the token of the signed-in user.
 */
public class LoginMessage extends Message {
    /**
     * Only PASSENGER exists, so every login names the passenger side.
     */
    public enum From {
        PASSENGER
    }

    private final From from;
    private String token;

    public LoginMessage(From from) {
        super(MessageType.LOGIN);
        this.from = from;
    }

    public From getFrom() {
        return from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
