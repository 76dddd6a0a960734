package com.cynemex.yypassenger.data.passenger;

/**
 * Handed to SocketService, which reads nothing from it yet.
 */
public class PassengerRepository {
}
