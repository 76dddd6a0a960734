/*
 * Drives the rider tab of LaunchActivity under Robolectric against a local ApiServer. It checks
 * what the screen shows, what AccountRepository stores and what the server records, from locating
 * the origin through placing, waiting on and cancelling an order. setUp starts the server, points
 * AppConfig at it, signs in and registers an Events collector on the default EventBus. tearDown
 * destroys the activity, unregisters the collector, resets RxJavaHooks and stops the server. Every
 * test goes through openRider, because the view helpers read launch and root and only openRider
 * assigns them. The wait helpers sleep 25 ms and idle the main looper in turns, so answers from
 * other threads can reach the UI between checks.
 */
package com.cynemex.yypassenger.module.home.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.MapDrag;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import server.ApiServer;

/**
 * The rider tab as the launcher opens it, against the stand-in server and the AMap stand-in (located at Tian'anmen).
 */
@RunWith(RobolectricTestRunner.class)
public class RiderHomeFragmentTest {
    /**
     * The point mapMoveGeocodesThePickup drags the map to; its reverse geocode is expected to come
     * back titled 北京南站.
     */
    private static final LatLng BEIJING_SOUTH = new LatLng(39.865195, 116.378545);

    /**
     * One collector serves the whole test; it is registered in setUp and unregistered in tearDown,
     * so it only sees posts made during the test.
     */
    private final Events events = new Events();
    private ApiServer server;
    private AppComponent app;
    private AccountRepository store;
    /**
     * Stays null until openRider runs, which is why tearDown checks it: a test that fails before
     * opening the screen still cleans up.
     */
    private ActivityController<LaunchActivity> launch;
    /**
     * The view of whatever fragment sits in fl_content after the rider tab is clicked; text,
     * visible and click look their ids up here.
     */
    private View root;

    /** What the screen posts for the map. */
    public static class Events {
        /**
         * Copy-on-write lets last iterate the list while a post from another thread adds to it,
         * without a ConcurrentModificationException.
         */
        final List<BusEvent> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(BusEvent event) {
            posted.add(event);
        }

        /**
         * Scans the whole list and keeps the latest match, so if code 114 is posted twice the
         * second one is returned; it gives null when no event with the code was posted.
         */
        BusEvent last(int code) {
            BusEvent found = null;
            for (BusEvent event : posted) {
                found = event.code == code ? event : found;
            }
            return found;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Points the app's configuration at this server's URL before any screen is built.
        AppConfig.setServerUrl(server.getUrl());
        app = Application.getAppComponent();
        store = app.accountRepository();
        // Signs a fixed number in on the server and hands the token to the user repository, so the
        // screen opens logged in.
        app.userRepository().setToken(server.signIn("13800000000"));
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        if (launch != null) {
            // Walks the activity through pause, stop and destroy in the order Android would.
            launch.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(events);
        // Removes the scheduler hooks the countdown test installs, so later tests run on the
        // normal schedulers.
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void locatesAndShowsTheOriginWithNearbyCars() { // R1
        openRider();

        assertEquals("天安门", text(R.id.tv_home_origin_address));
        assertEquals("110101", store.getAdCode());
        assertEquals("天安门", app.addressRepository().getOrigin().toBlocking().first().getTitle());
        // Code 114 carries data that the loop casts to CarEntity; each car must lie within 0.02
        // degrees of the origin's coordinates.
        waitFor(() -> events.last(114) != null);
        for (Object car : (List<?>) events.last(114).data) {
            assertEquals(39.9088, ((CarEntity) car).getLat(), 0.02);
            assertEquals(116.3975, ((CarEntity) car).getLng(), 0.02);
        }
    }

    @Test
    public void pickedDestinationOpensTheConfirmPanelWithTheFare() { // R2
        openRider();
        pickDestination("北京南站");

        // Picking a destination must move the store to CONFIRM and hide the home panel; a fare
        // starting with the yue prefix means the estimate arrived.
        assertEquals(HomeState.CONFIRM, store.getState());
        assertFalse(visible(R.id.rl_home_lay));
        assertEquals("北京南站", store.getDestination().getTitle());
        assertTrue(text(R.id.tv_cost).startsWith(string(R.string.yue)));
        assertTrue(root.findViewById(R.id.tv_confirm_call_taxi).isEnabled());
    }

    @Test
    public void bookingTimeIsShownAndReEstimated() { // R3
        openRider();
        pickDestination("北京南站");
        TextView cost = (TextView) root.findViewById(R.id.tv_cost);

        // Clearing the fare first means the following wait can only pass on a newly computed
        // estimate that ends with the yuan suffix.
        cost.setText(null);
        clickTab(R.id.stl_taxi_confirm_booking_tab, 1);
        waitFor(() -> text(R.id.tv_cost).endsWith(string(R.string.yuan)));
        cost.setText(null);
        click(R.id.ll_confirm_booking_time);
        // Picks the third entry of the booking-time list; the asserts then expect a depart time
        // later than now, shown in both the confirm and home time fields.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        waitFor(() -> text(R.id.tv_cost).endsWith(string(R.string.yuan)));

        assertTrue(store.getDepartTime() > System.currentTimeMillis());
        assertEquals(TimeFormatter.format(store.getDepartTime()), text(R.id.tv_confirm_booking_time));
        assertEquals(TimeFormatter.format(store.getDepartTime()), text(R.id.tv_home_time));
    }

    @Test
    public void booksNowOrLater() { // R4
        openRider();

        // Position 1 of the home booking tab means book later and shows the time row; position 0
        // switches back and hides it.
        clickTab(R.id.tl_taxi_home_booking_tab, 1);
        assertTrue(store.isBooking());
        assertTrue(visible(R.id.ll_confirm_booking_time));
        clickTab(R.id.tl_taxi_home_booking_tab, 0);
        assertFalse(store.isBooking());
        assertFalse(visible(R.id.ll_confirm_booking_time));
    }

    @Test
    public void wordsToTheDriverAndTheFareDetail() { // R5 (the rider screen offers no persons)
        openRider();
        pickDestination("北京南站");

        click(R.id.tv_cost);
        assertEquals(CostDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.ll_confirm_words);
        Intent words = nextStarted();
        assertEquals(SendWordActivity.class.getName(), words.getComponent().getClassName());
        // The launch activity is paused while SendWordActivity runs and resumed afterwards, so the
        // fragment's resume path is what picks the note up.
        launch.pause();
        SendWordActivity send = Robolectric.buildActivity(SendWordActivity.class, words).setup().get();
        ((EditText) send.findViewById(R.id.et_words)).setText("带一个行李箱");
        send.findViewById(R.id.btn_send_word).performClick();
        launch.resume();
        waitFor(() -> "带一个行李箱".equals(text(R.id.tv_confirm_words)));
        assertEquals("带一个行李箱", store.getRemark());

        // With the note cleared in the price repository, another pause and resume must bring back
        // the placeholder text.
        app.priceRepository().setNote(null);
        launch.pause().resume();
        waitFor(() -> string(R.string.extra_demand).equals(text(R.id.tv_confirm_words)));
    }

    @Test
    public void placesTheOrderAndWaits() { // R6
        openRider();
        pickDestination("北京南站");

        String uuid = callAndWait();
        // The server must record the order under the rider service code, and the confirm panel
        // must be gone.
        assertEquals(ServiceType.getCode(ServiceType.RIDER), server.serviceOf(uuid));
        assertFalse(visible(R.id.rl_confirm_lay));
    }

    @Test
    public void anOrderIsRefusedWhileAnotherWaits() {
        openRider();
        pickDestination("北京南站");
        // Creates an order straight through the repository with the same endpoints, so the server
        // already holds one waiting when the button is tapped.
        app.orderRepository().createOrder(OrderRequest.create(store.getOrigin().getEntity(),
                store.getDestination().getEntity(), false, 0L, null, null, null, null, "rider-std", 5, 25))
                .toBlocking().first(); // placed elsewhere, still waiting

        click(R.id.tv_confirm_call_taxi);
        // The server refuses the second order, the toast shows its message and the confirm panel
        // stays up.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您有一个订单正在等待司机接单", ShadowToast.getTextOfLatestToast());
        assertTrue(visible(R.id.rl_confirm_lay));
    }

    @Test
    public void waitingCountsUpThenOffersToCallAgainAndCancelsByItself() { // R7
        // Computation work runs on a TestScheduler that tick advances by hand, and IO work runs at
        // once on the calling thread, so the timers follow tick rather than wall time.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        openRider();
        pickDestination("北京南站");
        String uuid = callAndWait();

        tick(clock, 65);
        // 65 ticks show as 01:05 in the waiting timer, one tick per second.
        assertEquals("01:05", text(R.id.tv_waiting_time));
        tick(clock, 234); // the 300th second: no driver yet
        AlertDialog noDriver = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(noDriver.isShowing());
        tick(clock, 2);
        assertEquals(string(R.string.rider_cancel_countdown, 3), noDriver.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        noDriver.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // call again: the wait starts over
        idle();
        assertFalse(noDriver.isShowing());
        assertEquals(HomeState.WAITING, store.getState());
        // 299 more seconds bring the second no-driver dialog, and 6 past it let its countdown run
        // out. That cancels the order, returns to HOME and leaves the server unable to accept it.
        tick(clock, 299);
        tick(clock, 6); // the second offer runs out: cancelled
        assertEquals(HomeState.HOME, store.getState());
        assertTrue(visible(R.id.rl_home_lay));
        assertFalse(server.accept(uuid));
    }

    @Test
    public void cancelAsksFirst() { // R7, cancel
        openRider();
        pickDestination("北京南站");
        String uuid = callAndWait();

        // The first cancel tap only asks: the positive button keeps the order waiting, and the
        // negative button on the second ask cancels it and clears the uuid.
        click(R.id.tv_cancel_order);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // wait a bit more
        idle();
        assertEquals(HomeState.WAITING, store.getState());
        click(R.id.tv_cancel_order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> visible(R.id.rl_home_lay));
        assertNull(store.getOrderUuid());
        assertFalse(server.accept(uuid));
    }

    @Test
    public void driverAcceptedOpensTheOrderDetail() { // R8
        openRider();
        EventBus.getDefault().post(new SocketEvent(101, "order-x")); // not waiting: ignored
        idle();
        assertNull(nextStarted());
        pickDestination("北京南站");
        String uuid = callAndWait();

        assertTrue(server.accept(uuid));
        EventBus.getDefault().post(new SocketEvent(101, uuid)); // as SocketService posts the 1006 push
        idle();

        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(uuid, detail.getStringExtra("uuid"));
        launch.pause().resume(); // back from the detail page
        assertTrue(visible(R.id.rl_home_lay));
    }

    @Test
    public void anOrderAcceptedWhileAwayOpensItsDetailOnReturn() {
        openRider();
        pickDestination("北京南站");
        String uuid = callAndWait();
        // The driver accepts while the activity is paused, so only the resume path can notice; the
        // screen must go HOME and open the detail page.
        launch.pause();

        assertTrue(server.accept(uuid));
        launch.resume();

        waitFor(() -> store.getState() == HomeState.HOME);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mapMoveGeocodesThePickup() { // R9
        openRider();

        // Dragging to Beijing South must retitle the origin in the view, the store and the address
        // repository without leaving HOME.
        MapDrag.dragTo(launch.get(), BEIJING_SOUTH);
        waitFor(() -> "北京南站".equals(text(R.id.tv_home_origin_address)));
        assertEquals("北京南站", store.getOrigin().getTitle());
        assertEquals("北京南站", app.addressRepository().getOrigin().toBlocking().first().getTitle());
        assertEquals(HomeState.HOME, store.getState());
    }

    @Test
    public void withoutTheOpenCityListEveryCityIsRefused() { // R9, closed city
        // With the server stopped before launch, the open-city list cannot load; the origin then
        // shows the closed-city text once code 201 is posted.
        server.stop();
        openRider();

        waitFor(() -> events.last(201) != null);
        assertEquals(string(R.string.city_not_open_origin), text(R.id.tv_home_origin_address));
        click(R.id.tv_home_origin_address);
        assertEquals(string(R.string.city_not_open), ShadowToast.getTextOfLatestToast());
        // Tapping the origin only toasts and starts no picker.
        assertNull(nextStarted());
    }

    @Test
    public void aPlaceWithoutAddressFailsTheGeocode() {
        openRider();

        // A drag to (0, 0) finds no address, so code 202 is posted, the origin keeps the
        // current-position text and the address repository emits no origin.
        MapDrag.dragTo(launch.get(), new LatLng(0, 0));
        waitFor(() -> events.last(202) != null);
        assertEquals(string(R.string.current_position), text(R.id.tv_home_origin_address));
        assertNull(app.addressRepository().getOrigin().toBlocking().firstOrDefault(null));
        click(R.id.tv_home_dest_address);
        assertEquals(string(R.string.no_car_available_nearby), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedEstimateShowsWhyAndBlocksTheCall() {
        openRider();
        pickDestination("北京南站");

        // An adcode the server does not serve makes the next estimate come back refused: the call
        // button is disabled and the server's reason shows in place of the fare.
        store.setAdCode("999999");
        clickTab(R.id.stl_taxi_confirm_booking_tab, 1);
        waitFor(() -> !root.findViewById(R.id.tv_confirm_call_taxi).isEnabled());
        assertEquals("当前城市暂未开通此服务", text(R.id.tv_cost));

        // With the server stopped, the estimate fails outright and the generic failure text shows.
        server.stop();
        clickTab(R.id.stl_taxi_confirm_booking_tab, 0);
        waitFor(() -> string(R.string.estimates_of_failure).equals(text(R.id.tv_cost)));
    }

    /** Starts the app, waits for its first screen, then picks the rider tab. */
    private void openRider() {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // setup runs create through resume; the wait then makes sure a fragment sits in fl_content
        // before the tabs are read.
        waitFor(() -> launch.get().getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        RadioGroup tabs = (RadioGroup) launch.get().findViewById(R.id.rg_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // The tab is found by its label, not its position, and a click on that RadioButton
            // selects it.
            if (string(R.string.tab_rider).contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
        // root is read only after the click, so it belongs to the fragment the rider tab shows.
        root = launch.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        assertTrue(visible(R.id.rl_home_lay));
        // the fix, then the reverse geocode of the point the map was moved to
        waitFor(() -> events.last(1001) != null && store.getOrigin() != null);
        // Four more 25 ms rounds let late answers land before the test starts asserting.
        settle();
    }

    /** Through the address picker, as a user picks a place, then back. */
    private void pickDestination(String keyword) {
        click(R.id.tv_home_dest_address);
        pick(keyword);
        // Both conditions must hold: the confirm panel is visible and the fare ends with the yuan
        // suffix, meaning the estimate has come back.
        waitFor(() -> visible(R.id.rl_confirm_lay) && text(R.id.tv_cost).endsWith(string(R.string.yuan)));
    }

    /** Picks the first place found for the keyword in the picker the last click opened. */
    private void pick(String keyword) {
        // Uses the intent the launch activity started last, so the caller's click must be the one
        // that opened the picker.
        Intent pick = nextStarted();
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The picker runs while the launch activity is paused; resume then runs the fragment's
        // resume path with the picked place in place.
        launch.pause();
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        ((EditText) select.findViewById(R.id.et_keyword)).setText(keyword);
        ListView places = (ListView) select.findViewById(R.id.lv_places);
        // Results come back asynchronously, so the click waits until the list holds at least one
        // place.
        waitFor(() -> places.getCount() > 0);
        shadowOf(places).performItemClick(0);
        launch.resume();
    }

    private String callAndWait() {
        // Taps call, waits for the waiting panel and returns the order uuid the store then holds,
        // failing if it is null.
        click(R.id.tv_confirm_call_taxi);
        waitFor(() -> visible(R.id.rl_waiting_lay));
        assertNotNull(store.getOrderUuid());
        return store.getOrderUuid();
    }

    private void clickTab(int tabLayout, int position) {
        ((ViewGroup) root.findViewById(tabLayout)).getChildAt(position).performClick();
        idle();
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private Intent nextStarted() {
        // Each call pops one intent from Robolectric's queue of started activities and gives null
        // when the queue is empty.
        return shadowOf(launch.get()).getNextStartedActivity();
    }

    private boolean visible(int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private String string(int id, Object... args) {
        // Formats through the launch activity, so launch must already be set.
        return launch.get().getString(id, args);
    }

    /** Second by second, as the main thread would take each tick. */
    private void tick(TestScheduler clock, long seconds) {
        // Advances the clock one second at a time and idles after each, so every per-second UI
        // update runs before the next tick. A single 65-second advance would fire all the ticks
        // without the looper running in between.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() {
        for (int i = 0; i < 4; i++) {
            sleep();
            idle();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 25 ms, about five seconds, before the final assert fails; a
        // condition that already holds costs no sleep.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            sleep();
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked, so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void pickedOriginIsTheOrdersStart() {
        openRider();
        // The origin picked through the picker must reach the server as originTitle.
        click(R.id.tv_home_origin_address);
        pick("国家体育场");
        waitFor(() -> "国家体育场".equals(text(R.id.tv_home_origin_address)));
        pickDestination("北京南站");

        assertEquals("国家体育场", server.formOf(callAndWait()).get("originTitle"));
    }

    @Test
    public void theNoteGoesWithTheOrder() {
        openRider();
        pickDestination("北京南站");
        click(R.id.ll_confirm_words);
        launch.pause();
        SendWordActivity send = Robolectric.buildActivity(SendWordActivity.class, nextStarted()).setup().get();
        ((EditText) send.findViewById(R.id.et_words)).setText("带一个行李箱");
        send.findViewById(R.id.btn_send_word).performClick();
        launch.resume();

        // The note sent from SendWordActivity must reach the server as the order's content field.
        assertEquals("带一个行李箱", server.formOf(callAndWait()).get("content"));
    }
}
