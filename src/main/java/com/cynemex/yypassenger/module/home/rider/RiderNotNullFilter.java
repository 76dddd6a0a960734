/*
 * Stateless predicate shared as one instance; it answers through RiderHomePresenter.isNotNull, and
 * limiting the result to the first match is left to the stream that uses it.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;

import rx.functions.Func1;

/**
 * Lets the first non-null origin through.
 */
final class RiderNotNullFilter implements Func1<AddressInfo, Boolean> {
    private static final RiderNotNullFilter instance = new RiderNotNullFilter();

    private RiderNotNullFilter() {
    }

    public static Func1<AddressInfo, Boolean> instance() {
        return instance;
    }

    @Override
    public Boolean call(AddressInfo info) {
        return RiderHomePresenter.isNotNull(info);
    }
}
