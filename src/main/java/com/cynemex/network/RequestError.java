package com.cynemex.network;

/**
 * An error code and message that the server answered instead of data.
 */
public class RequestError extends RuntimeException {
    /**
     * The server's code. From the envelope converter it is never OK.
     */
    private final int errCode;

    public RequestError(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
