package com.cynemex.yypassenger.constant;

/**
 * The services the app offers; the code is the business type the server and the open-city list use.
 */
public enum ServiceType {
    TAXI(1), SPECIAL(2), EXPRESS(3), TRUCK(4), RIDER(5), MOVE(6);

    private final int code;

    ServiceType(int code) {
        this.code = code;
    }

    /**
     * Both methods return the same code, for example 4 for TRUCK. A null type throws
     * NullPointerException.
     */
    public static int getCode(ServiceType type) {
        return type.code;
    }

    public static int toCode(ServiceType type) {
        return type.code;
    }
}
