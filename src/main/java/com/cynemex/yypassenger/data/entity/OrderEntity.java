/*
 * Holds an order's uuid and its two integer status codes as serializable data. OrderRepository
 * reads the sub status to decide whether it can serve a cached copy instead of asking the server.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * An order as the server reports it.
 */
public class OrderEntity implements Serializable {
    private String uuid;
    private int mainStatus;
    private int subStatus;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }
}
