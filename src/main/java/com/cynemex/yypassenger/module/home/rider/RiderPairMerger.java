package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;

import rx.functions.Func1;

/**
 * Lets the first non-null origin through.
 */
final class RiderPairMerger implements Func1<AddressInfo, Boolean> {
    private static final RiderPairMerger instance = new RiderPairMerger();

    private RiderPairMerger() {
    }

    public static Func1<AddressInfo, Boolean> instance() {
        return instance;
    }

    @Override
    public Boolean call(AddressInfo info) {
        return RiderHomePresenter.isNotNull(info);
    }
}
