package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;


/**
 * Relays the saved address to onDestinationLoaded, which stores it, marks the order confirmed and
 * fetches the route.
 */
final class RiderDestinationConsumer implements Action1 {
    private final RiderHomePresenter presenter;

    private RiderDestinationConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Raw Action1, so subscribing it to a stream of another type still compiles; each instance is
     * bound to one presenter.
     */
    public static Action1 create(RiderHomePresenter presenter) {
        return new RiderDestinationConsumer(presenter);
    }

    @Override
    public void call(Object p0) {
        // The cast fails if the stream emits anything other than an address info.
        presenter.onDestinationLoaded((AddressInfo) p0);
    }
}
