/*
 * Drives the taxi tab of LaunchActivity under Robolectric against a local ApiServer. It follows an
 * order from locating the origin, through the confirm panel and the call, to the end of the wait
 * by cancel, timeout recheck or a driver taking it. The test class subscribes itself to EventBus
 * and keeps posted BusEvents in busEvents; moveMap clears that list before each drag, so posted
 * sees only the new events. openTaxi assigns launch and taxi, which every view helper reads. click
 * looks its id up in whichever panel is showing, checked in the order confirm, waiting, home.
 * await idles the looper and sleeps 50 ms per round, failing after 200 rounds.
 */
package com.cynemex.yypassenger.module.home.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.MapDrag;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassActivity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;
import com.cynemex.yypassenger.view.dialog.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The taxi screen as the launcher opens it, against the stand-in server and AMap. */
@RunWith(RobolectricTestRunner.class)
public class TaxiHomeFragmentTest {
    private ApiServer server;
    private AppComponent app;
    private ActivityController<LaunchActivity> launch;
    /**
     * The fragment openTaxi finds in fl_content after the taxi tab is clicked; view, text and
     * shown read from its view, and the timeout tests call it directly.
     */
    private TaxiHomeFragment taxi;
    /**
     * Filled by onBusEvent and cleared by moveMap, so posted searches the events since the last
     * drag, or since setUp if there was none.
     */
    private final List<BusEvent> busEvents = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = ApiServer.start(0);
        AppConfig.setServerUrl(server.getUrl());
        app = Application.getAppComponent();
        app.userRepository().setToken(server.signIn("13800000000"));
        // Registers the test class itself, whose onBusEvent method is the @Subscribe receiver.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (launch != null) {
            launch.pause().stop().destroy();
        }
        server.stop();
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        busEvents.add(event);
    }

    // T1
    @Test
    public void locatesAndShowsTheOrigin() {
        openTaxi();

        assertTrue(shown(R.id.rl_home_lay));
        assertFalse(shown(R.id.rl_confirm_lay) || shown(R.id.rl_waiting_lay));
        assertEquals("天安门", text(R.id.tv_home_origin_address));
        assertEquals("天安门", app.orderStore().getSource().getTitle());
        assertEquals("天安门", app.addressRepository().getOrigin().toBlocking().single().getTitle());
        // nearby cars around the origin go to the map
        await(() -> posted(114) != null);
        // The data of the code 114 event is read as a list and must hold five entries.
        assertEquals(5, ((List<?>) posted(114).data).size());
    }

    // T2
    @Test
    public void pickedOriginAndDestinationOpenTheConfirmPanel() {
        openTaxi();
        click(R.id.tv_home_origin_address);
        // The origin tap started SelectAddressActivity, and pickPlace builds it from that intent.
        pickPlace("北京西站");
        await(() -> text(R.id.tv_home_origin_address).equals("北京西站"));
        assertTrue(shown(R.id.rl_home_lay));

        toConfirm();
        assertFalse(shown(R.id.rl_home_lay));
        assertEquals(HomeState.CONFIRM, app.orderStore().getState());
        assertEquals("北京南站", app.orderStore().getDestination().getTitle());
    }

    // T3
    @Test
    public void bookingLaterSendsThePickedTime() {
        openTaxi();
        // Tab 1 turns on the order panel. Item 2 of the time dialog then sets an order time later
        // than now, which must show on both panels and reach the server as its millisecond value.
        tab(R.id.tl_taxi_home_booking_tab, 1);
        assertTrue(app.orderStore().getShowOrderPanel());
        click(R.id.fl_home_time);
        shadowOf(latestDialog()).clickOnItem(2);
        idle();

        long time = app.orderStore().getOrderTime();
        assertTrue(time > System.currentTimeMillis());
        assertEquals(TimeFormatter.format(time), text(R.id.tv_home_time));
        toConfirm();
        assertEquals(TimeFormatter.format(time), text(R.id.tv_confirm_booking_time));
        assertEquals(View.VISIBLE, view(R.id.ll_confirm_booking_time).getVisibility());

        assertEquals(String.valueOf(time), callTaxi().get("departTime"));
    }

    // T4
    @Test
    public void schedulingFeeGoesWithTheOrder() {
        openTaxi();
        toConfirm();
        click(R.id.ll_confirm_scheduling_fee);
        // Item 5 of the fee dialog sets a fee shown as 5元 and sent to the server as tag "5".
        shadowOf(latestDialog()).clickOnItem(5);
        idle();
        assertEquals("5元", text(R.id.tv_confirm_scheduling_fee));

        assertEquals("5", callTaxi().get("tag"));
        // a new wait clears the fee
        assertEquals(0, app.orderStore().getWaitTime());
        assertEquals("调度费", text(R.id.tv_confirm_scheduling_fee));
    }

    // T5
    @Test
    public void passengerAndWordsAreShownAndSent() {
        openTaxi();
        toConfirm();
        String token = app.userRepository().getToken();
        // With the token cleared, the person row opens LoginActivity; restoring it makes the
        // second tap open PassActivity instead.
        app.userRepository().setToken(null);
        click(R.id.ll_confirm_person);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        app.userRepository().setToken(token);

        click(R.id.ll_confirm_person);
        Activity pass = Robolectric.buildActivity(PassActivity.class, nextStarted()).setup().get();
        ((EditText) pass.findViewById(R.id.et_pass_name)).setText("韩梅梅");
        ((EditText) pass.findViewById(R.id.et_pass_phone)).setText("13900000000");
        pass.findViewById(R.id.btn_pass_confirm).performClick();
        click(R.id.ll_confirm_words);
        Activity words = Robolectric.buildActivity(SendWordActivity.class, nextStarted()).setup().get();
        ((EditText) words.findViewById(R.id.et_words)).setText("带了行李");
        words.findViewById(R.id.btn_send_word).performClick();
        // resume pauses and resumes the launch activity, so the fragment shows what the passenger
        // and words pages set.
        resume();
        await(() -> text(R.id.tv_confirm_person).equals("韩梅梅") && text(R.id.tv_confirm_words).equals("带了行李"));
        Map<String, String> form = callTaxi();
        assertEquals("韩梅梅", form.get("actualName"));
        assertEquals("13900000000", form.get("actualMobile"));
        assertEquals("带了行李", form.get("content"));
        // the wait clears them
        assertEquals(string(R.string.pass_title), text(R.id.tv_confirm_person));
        assertEquals(string(R.string.send_word), text(R.id.tv_confirm_words));
    }

    // T6
    @Test
    public void callingATaxiCreatesTheOrderAndWaits() {
        openTaxi();
        toConfirm();
        Map<String, String> form = callTaxi();

        assertTrue(shown(R.id.rl_waiting_lay));
        assertFalse(shown(R.id.rl_confirm_lay));
        assertEquals(HomeState.WAITING, app.orderStore().getState());
        // The server records service code 1 for this order.
        assertEquals(1, server.serviceOf(app.orderStore().getOrderId()));
        assertEquals("天安门", form.get("originTitle"));
        // An order placed for now carries no departTime.
        assertNull(form.get("departTime"));
        // The timer must read 00:0 followed by one digit, so fewer than ten seconds have passed
        // since the call.
        assertTrue(text(R.id.tv_waiting_time).matches("00:0\\d"));
    }

    @Test
    public void rejectedOrderShowsTheServersMessage() {
        openTaxi();
        toConfirm();
        callTaxi();
        // the screen forgets the order while the server still has it waiting
        app.orderStore().cancelOrder();
        idle();
        toConfirm();
        // the call button takes one tap a second
        sleep(1000);
        click(R.id.tv_confirm_call_taxi);
        // The server's refusal comes back as a MessageDialog carrying its text, and the confirm
        // panel stays up.
        await(() -> latestDialog() instanceof MessageDialog);

        assertEquals("您有一个订单正在等待司机接单", shadowOf(latestDialog()).getMessage().toString());
        assertTrue(shown(R.id.rl_confirm_lay));
    }

    // T7
    @Test
    public void waitingOrderIsCancelled() {
        openTaxi();
        toConfirm();
        callTaxi();
        String uuid = app.orderStore().getOrderId();
        // A single tap cancels with no question asked: the state returns to HOME, the order id is
        // cleared and the server can no longer accept the order.
        click(R.id.tv_cancel_order);
        await(() -> shown(R.id.rl_home_lay));

        assertEquals(HomeState.HOME, app.orderStore().getState());
        assertNull(app.orderStore().getOrderId());
        assertFalse(server.accept(uuid));
    }

    @Test
    public void recheckAfterTheWaitKeepsWaitingUntilADriverTakesIt() {
        openTaxi();
        toConfirm();
        callTaxi();
        String uuid = app.orderStore().getOrderId();
        long waitStart = app.orderStore().getWaitStartTime();

        // Shows the fragment's timeout dialog directly. Its negative button rechecks the order:
        // while no driver has it, a new wait starts with a later start time and the same order id.
        taxi.showWaitTimeout();
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> app.orderStore().getWaitStartTime() > waitStart);
        assertTrue(shown(R.id.rl_waiting_lay));
        assertEquals(uuid, app.orderStore().getOrderId());

        server.accept(uuid);
        // After the server accepts, the same recheck returns HOME and opens the order page for
        // that uuid.
        taxi.showWaitTimeout();
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> app.orderStore().getState() == HomeState.HOME);
        assertOrderPageOpened(uuid);
    }

    // T8
    @Test
    public void acceptedPushOpensTheOrderPage() {
        openTaxi();
        // A push for an order the screen is not waiting on must start nothing.
        EventBus.getDefault().post(new SocketEvent(101, "none"));
        idle();
        assertNull(nextStarted());

        toConfirm();
        callTaxi();
        String uuid = app.orderStore().getOrderId();
        server.accept(uuid);
        EventBus.getDefault().post(new SocketEvent(101, uuid));
        idle();

        assertOrderPageOpened(uuid);
        // back from the order page
        resume();
        assertTrue(shown(R.id.rl_home_lay));
    }

    @Test
    public void resumingAfterADriverTookTheOrderOpensItsPage() {
        openTaxi();
        toConfirm();
        callTaxi();
        String uuid = app.orderStore().getOrderId();
        // The driver accepts while the activity is paused, so only the resume path can notice and
        // open the order page.
        launch.pause();
        server.accept(uuid);
        launch.resume();
        await(() -> app.orderStore().getState() == HomeState.HOME);

        assertOrderPageOpened(uuid);
    }

    // T9
    @Test
    public void mapMoveGeocodesThePickup() {
        openTaxi();
        // The reverse geocode of this point is expected as 外滩, with code 200 posted.
        moveMap(31.240020, 121.490320);
        assertEquals("外滩", text(R.id.tv_home_origin_address));
        assertNotNull(posted(200));

        // a point with no address
        moveMap(0, 0);
        assertEquals(string(R.string.current_position), text(R.id.tv_home_origin_address));
        assertNotNull(posted(202));
        // After the failed geocode, tapping the origin gives the no-car toast.
        click(R.id.tv_home_origin_address);
        assertEquals(string(R.string.no_car_available_nearby), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedCityIsRefused() {
        // the open-city list cannot be loaded, so the cached one counts: taxis run in Shanghai only
        server.stop();
        // The cached list holds one business of type 1 whose only resource is 上海市, so a point in
        // Beijing falls outside it.
        ResourcesEntity shanghai = new ResourcesEntity();
        shanghai.setName("上海市");
        BusinessEntity taxis = new BusinessEntity();
        taxis.setType(1);
        taxis.setResources(Collections.singletonList(shanghai));
        app.cacheStore().put(LaunchActivity.OPEN_CITY_LIST, Collections.singletonList(taxis));
        openTaxi();

        // The Beijing South point is refused: the origin shows the closed-city text and code 201
        // is posted.
        moveMap(39.865195, 116.378545);
        assertEquals(string(R.string.city_not_open_origin), text(R.id.tv_home_origin_address));
        assertNotNull(posted(201));
        // Tapping the destination only toasts and starts no address page.
        click(R.id.tv_home_dest_address);
        assertEquals(string(R.string.city_not_open), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** Starts the app, picks the taxi tab and waits for the first locate. */
    private void openTaxi() {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        await(() -> launch.get().getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        RadioGroup tabs = (RadioGroup) launch.get().findViewById(R.id.rg_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // The tab is matched by its label; the idle lets the fragment change run before
            // fl_content is read.
            if (tab.getText().toString().equals(string(R.string.tab_taxi))) {
                tab.performClick();
            }
        }
        idle();
        taxi = (TaxiHomeFragment) launch.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Ready once the store holds a source from the first locate.
        await(() -> app.orderStore().getSource() != null);
    }

    /** Picks a destination through the address page and comes back to the confirm panel. */
    private void toConfirm() {
        click(R.id.tv_home_dest_address);
        pickPlace("北京南站");
        // The destination tap starts the address page; after the pick and resume, the confirm
        // panel must show.
        await(() -> shown(R.id.rl_confirm_lay));
    }

    /** Types into the address page that was started, picks the first result and comes back. */
    private void pickPlace(String keyword) {
        Activity page = Robolectric.buildActivity(SelectAddressActivity.class, nextStarted()).setup().get();
        ((EditText) page.findViewById(R.id.et_keyword)).setText(keyword);
        ListView list = (ListView) page.findViewById(R.id.lv_places);
        await(() -> list.getAdapter().getCount() > 0);
        // performItemClick with a null view calls the list's item click listener for position 0;
        // the page must then be finishing.
        list.performItemClick(null, 0, 0);
        assertTrue(page.isFinishing());
        resume();
    }

    /** Calls the taxi, waits for the waiting panel and gives the fields the order was placed with. */
    private Map<String, String> callTaxi() {
        click(R.id.tv_confirm_call_taxi);
        await(() -> shown(R.id.rl_waiting_lay));
        // formOf gives the fields the server received for the order id the store now holds.
        return server.formOf(app.orderStore().getOrderId());
    }

    private void moveMap(double lat, double lng) {
        busEvents.clear();
        MapDrag.dragTo(launch.get(), new LatLng(lat, lng));
        // Any of the three geocode outcome codes ends the wait.
        await(() -> posted(200) != null || posted(201) != null || posted(202) != null);
    }

    /**
     * Returns the earliest event of the given type in busEvents, or null if there is none.
     */
    private BusEvent posted(int type) {
        for (BusEvent event : busEvents) {
            if (event.type == type) {
                return event;
            }
        }
        return null;
    }

    private void assertOrderPageOpened(String uuid) {
        Intent intent = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uuid, intent.getStringExtra("uuid"));
    }

    private void resume() {
        launch.pause().resume();
        idle();
    }

    private Intent nextStarted() {
        return shadowOf(launch.get()).getNextStartedActivity();
    }

    private AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private View view(int id) {
        return taxi.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int panelId) {
        return view(panelId).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        // If the id is not inside the visible panel, findViewById returns null and performClick
        // throws.
        View panel = view(shown(R.id.rl_confirm_lay) ? R.id.rl_confirm_lay
                : shown(R.id.rl_waiting_lay) ? R.id.rl_waiting_lay : R.id.rl_home_lay);
        panel.findViewById(id).performClick();
        idle();
    }

    private void tab(int tabsId, int position) {
        ((ViewGroup) view(tabsId)).getChildAt(position).performClick();
        idle();
    }

    private String string(int id) {
        // Resolves through the app context, so it does not depend on launch.
        return app.context().getString(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while the stand-ins answer on their threads. */
    private static void await(BooleanSupplier condition) {
        // The condition is checked right after each idle, so a state already reached costs no
        // sleep; after 200 rounds, about ten seconds, the test fails with "timed out".
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(50);
        }
        fail("timed out");
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interruption becomes an AssertionError, so the test fails instead of going on.
            throw new AssertionError(e);
        }
    }
}
