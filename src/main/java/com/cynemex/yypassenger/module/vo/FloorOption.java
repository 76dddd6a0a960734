/*
 * Copies a FloorEntity's id, name and price into a read-only value; the price stays the string the
 * entity holds, so any arithmetic needs parsing first.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.FloorEntity;

/**
 * A floor price option of a move order.
 */
public class FloorOption {
    private String id;
    private String name;
    private String price;

    public static FloorOption from(FloorEntity entity) {
        FloorOption option = new FloorOption();
        option.id = entity.getId();
        option.name = entity.getName();
        option.price = entity.getPrice();
        return option;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
