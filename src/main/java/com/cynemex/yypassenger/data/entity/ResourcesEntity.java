package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * A named resource of the server: an open city or a rent plan.
 */
public class ResourcesEntity implements Serializable {
    /**
     * One field pair serves both an open city and a rent plan, so the kind comes from the call
     * that returned it.
     */
    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
