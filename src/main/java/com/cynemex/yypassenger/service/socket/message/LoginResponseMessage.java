/*
 * Built empty and filled through setters; success reads false until setSuccess sets it.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * The server's answer to a login.
 */
public class LoginResponseMessage extends Message {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
