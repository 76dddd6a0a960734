/*
 * A serializable car level of a service: its uuid and its level name, held with plain getters and
 * setters and null until set.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * A car level of a service.
 */
public class CarTypeEntity implements Serializable {
    private String uuid;
    private String levelName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
