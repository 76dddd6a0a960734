package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * Returned by the server API; no screen reads its fields yet.
 */
public class InvoiceHistoryEntity implements Serializable {
}
