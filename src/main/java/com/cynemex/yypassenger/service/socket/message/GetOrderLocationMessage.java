package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;
import com.cynemex.yypassenger.service.socket.message.base.MessageType;

/**
 * Asks for the position of the driver serving an order and the order's fare so far.
 */
public class GetOrderLocationMessage extends Message {
    private final String driverUuid;
    private final String orderUuid;

    public GetOrderLocationMessage(String driverUuid, String orderUuid) {
        // Uses GET_LOCATION_ORDER, not GET_LOCATION, so the frame asks for the fare as well; both
        // uuids are fixed here.
        super(MessageType.GET_LOCATION_ORDER);
        this.driverUuid = driverUuid;
        this.orderUuid = orderUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }
}
