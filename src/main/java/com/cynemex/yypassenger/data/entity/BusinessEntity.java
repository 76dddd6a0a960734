package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One service of the open-city list: its type code and the cities where it runs.
 */
public class BusinessEntity implements Serializable {
    /**
     * The same code as ServiceType, for example 4 for TRUCK.
     */
    private int type;
    /**
     * Null until set; callers check it before iterating.
     */
    private List<ResourcesEntity> resources;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ResourcesEntity> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesEntity> resources) {
        this.resources = resources;
    }
}
