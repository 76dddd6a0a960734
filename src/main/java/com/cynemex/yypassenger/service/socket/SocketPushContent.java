package com.cynemex.yypassenger.service.socket;

/**
 * The JSON content of a push: its uuid (acknowledged once), the opCode that picks the event, the order it concerns
 * and, for notices, a title and text.
 */
public class SocketPushContent {
    public String pushUuid;
    public int opCode;
    public String orderUuid;
    /**
     * Present only for pushes that carry a notice; otherwise it can be null.
     */
    public Data data;

    /**
     * Another name for orderUuid.
     */
    public String getOrderId() {
        return orderUuid;
    }

    public static class Data {
        public String title;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
