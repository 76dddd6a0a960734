package com.cynemex.yypassenger.service.socket.message;

/**
 * The driver's position on an order and the order's fare so far.
 */
public class GetOrderLocationResponseMessage extends GetDriverLocationResponseMessage {
    /**
     * Boxed, so a frame without a fare leaves null rather than 0.
     */
    private Double totalFare;

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
