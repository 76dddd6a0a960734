/*
 * Holds the signed-in passenger's uuid, token, name and mobile number as serializable data with
 * plain getters and setters. OrderRepository.getUserInfo emits it in the form PassengerService
 * returns it, and nothing here checks or changes the values.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * The signed-in passenger.
 */
public class PassengerEntity implements Serializable {
    private String uuid;
    private String token;
    private String name;
    private String mobile;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
