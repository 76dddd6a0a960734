package com.cynemex.yypassenger.data.search;

import com.cynemex.yypassenger.data.price.PriceRepository;

/**
 * The taxi screen's name for the words store; AppComponent hands out one instance for both types.
 */
public class SearchRepository extends PriceRepository {
}
