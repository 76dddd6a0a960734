/*
 * Checks AccountRepository's home-state moves, the UI events it posts and the values it shares
 * with OrderStore and the search and price repositories. The test registers itself on the default
 * EventBus and records each UIEvent as "type homeState data waitingStarted", read from the store
 * at the moment of delivery. That shows both the event order and whether the state had already
 * moved when presenters are told. The repositories come from the shared app component, so values
 * may persist between tests.
 */
package com.cynemex.yypassenger.data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.store.OrderStore;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {
    /**
     * Each entry is one delivered event in the "type state data waiting" format built by
     * onUIEvent.
     */
    private final List<String> posted = new ArrayList<>();
    private AppComponent app;
    private AccountRepository store;

    @Before
    public void setUp() {
        app = Application.getAppComponent();
        store = app.accountRepository();
        // EventBus delivers on the posting thread by default, so the store's calls fill this list
        // before they return.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from collecting events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    /** Records each event with what the store holds when the presenters receive it. */
    @Subscribe
    public void onUIEvent(UIEvent event) {
        // For example, startWaiting yields "5 WAITING null true": the state is already WAITING and
        // the wait start time is already non-zero when the event arrives.
        posted.add(event.type + " " + store.getHomeState() + " " + event.data + " " + (store.getWaitingStartTime() != 0));
    }

    @Test
    public void confirmWaitingAndOrderPagePostTheirEventsAfterTheStateMoves() {
        store.enterConfirm();
        store.startWaiting("o1");
        store.openOrderPage();

        // openOrderPage posts two events: one while still WAITING, then "100 HOME o1 false"
        // carrying the order uuid after the state has returned HOME and the wait time has been
        // reset to 0.
        assertEquals(Arrays.asList("4 CONFIRM null false", "5 WAITING null true", "10 WAITING null true",
                "100 HOME o1 false"), posted);
    }

    @Test
    public void exitWaitingGoesHomeAndForgetsTheOrder() {
        store.startWaiting("o1");
        // Discards the events from startWaiting so only the cancel's event is compared.
        posted.clear();

        // Cancelling through OrderStore has to act on the account store's state, which shows the
        // two share it.
        app.orderStore().cancelOrder();

        assertEquals(Arrays.asList("3 HOME null false"), posted);
        assertNull(store.getOrderUuid());
    }

    @Test
    public void theStoreAnswersToEachScreensNames() {
        OrderStore taxi = app.orderStore();
        // An empty AddressEntity is enough; only reference identity is checked.
        AddressInfo origin = AddressInfo.fromAddress(new AddressEntity());
        store.setOrigin(origin);
        store.setFastBook(true);
        taxi.setOrderTime(5000L);
        taxi.closeOrder("o2");

        assertSame(origin, taxi.getSource());
        assertSame(origin, store.getStartAddress());
        assertTrue(taxi.getShowOrderPanel() && store.hasDepartTime() && store.isBooking());
        assertEquals("o2", taxi.getOrderId());
        // taxi's order time is the depart time, truck's the wait start
        assertEquals(5000L, taxi.getOrderTime());
        // Both getters must report the same number, whatever its value.
        assertEquals(store.getWaitingStartTime(), store.getOrderTime());
        assertEquals(taxi.getWaitStartTime(), store.getCreateTime());
    }

    @Test
    public void theRemarkIsTheWordsToTheDriver() {
        app.searchRepository().setWord("quiet please");
        assertEquals("quiet please", store.getRemark());
        assertEquals("quiet please", app.orderStore().getCheckOutDate());

        // The remark is shared with the price repository too; clearing it there clears it here.
        app.priceRepository().setNote(null);
        assertNull(store.getRemark());
        // With no note, the prompt Observable completes without emitting anything, so count()
        // gives 0.
        assertEquals(Integer.valueOf(0), app.priceRepository().getPrompt().count().toBlocking().single());
    }
}
