/*
 * A socket frame whose constructor fixes the type to GET_LOCATION and carries the uuid of the
 * driver whose position is requested; the uuid cannot change after construction.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;
import com.cynemex.yypassenger.service.socket.message.base.MessageType;

/**
 * Asks for a driver's current position.
 */
public class GetDriverLocationMessage extends Message {
    private final String driverUuid;

    public GetDriverLocationMessage(String driverUuid) {
        super(MessageType.GET_LOCATION);
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }
}
