/*
 * Tells which end of a trip an address is: origin or destination.
 */
package com.cynemex.yypassenger.constant;

public enum AddressType {
    ORIGIN, DESTINATION
}
