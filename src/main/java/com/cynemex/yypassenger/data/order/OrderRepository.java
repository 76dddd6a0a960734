package com.cynemex.yypassenger.data.order;

/**
 * The screens' one way to the orders: local cache first, then the server.
 */
public class OrderRepository {
}
