/*
 * Drives the truck tab of LaunchActivity from start to finish under Robolectric. setUp starts a
 * local ApiServer, points AppConfig at it, stores a signed-in token and registers Events on the
 * default EventBus. Each test opens the launcher through openTruckTab, taps views under the
 * fragment's root, and checks labels, repositories, started intents and recorded BusEvents.
 * Asynchronous work is awaited with waitFor, which idles the main looper until a condition holds
 * or 20 seconds pass. tearDown destroys launch, so every test must call openTruckTab before it
 * ends.
 */
package com.cynemex.yypassenger.module.home.truck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.MapDrag;
import com.cynemex.yypassenger.module.vo.AddressInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.ApiServer;

/** The truck tab as the launcher opens it, against the stand-in server and AMap. */
@RunWith(RobolectricTestRunner.class)
public class TruckHomeFragmentTest {
    /**
     * Point that every polled car must lie within 0.02 degrees of when the origin label first
     * reads 天安门.
     */
    private static final LatLng TIANANMEN = new LatLng(39.908823, 116.397470);

    /**
     * Taken once per test instance, so tests and helpers read and write the same repositories that
     * the fragment uses.
     */
    private final AppComponent app = Application.getAppComponent();
    /**
     * Registered in setUp and unregistered in tearDown, so it records only the BusEvents posted
     * during one test.
     */
    private final Events events = new Events();
    /**
     * Started in setUp and stopped in tearDown; some tests stop it earlier so that later requests
     * fail.
     */
    private ApiServer server;
    /**
     * Set by openTruckTab; tearDown calls pause, stop and destroy on it without a null check.
     */
    private ActivityController<LaunchActivity> launch;
    /**
     * The TruckHomeFragment's view from the latest openTruckTab; click, text and tab look up ids
     * under it.
     */
    private View root;

    public static class Events {
        /**
         * A copy-on-write list lets last() iterate while another thread adds events, without a
         * ConcurrentModificationException.
         */
        final List<BusEvent> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(BusEvent event) {
            posted.add(event);
        }

        /**
         * Scans every recorded event and keeps the latest one of the given type, or returns null
         * if there is none. Example: for posted types [114, 106, 114], last(114) returns the third
         * event.
         */
        BusEvent last(int type) {
            BusEvent found = null;
            for (BusEvent event : posted) {
                found = event.type == type ? event : found;
            }
            return found;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        AppConfig.setServerUrl(server.getUrl());
        app.userRepository().setToken(server.signIn("13800000000"));
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        launch.pause().stop().destroy();
        EventBus.getDefault().unregister(events);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void locatesTheOriginAndPollsTrucksAroundIt() throws Exception {
        openTruckTab();

        assertEquals("天安门", text(R.id.tv_home_origin_address));
        assertCarsAround(TIANANMEN);
        // Clearing the list first means the wait below can only be met by an event that the locate
        // tap posts.
        events.posted.clear();
        click(R.id.iv_home_locate);
        waitFor(() -> events.last(106) != null);
    }

    @Test
    public void pickedAddressesGiveTheConfirmPanelWithCarLevelsAndPrices() throws Exception {
        openTruckTab();
        toConfirm();

        assertEquals("小面包车", text(R.id.tv_car_type));
        assertTrue(root.findViewById(R.id.tv_confirm_call_taxi).isEnabled());
        double van = price();
        click(R.id.ll_car_type);
        // Picks the third level in the dialog. The price is expected to double, with 0.11 of slack
        // for the rounding of the displayed price: for a van at 35.5, any price from 70.89 to
        // 71.11 passes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> Math.abs(price() - 2 * van) < 0.11);
        assertEquals("小货车", text(R.id.tv_car_type));

        // booking later: the picked time is stored and shown, and the price stays
        tab(R.id.stl_taxi_confirm_booking_tab, 1);
        click(R.id.tv_confirm_booking_time);
        // The fourth entry of the time dialog; the stored depart time must lie in the future and
        // appear formatted on the confirm panel.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        long departTime = app.accountRepository().getDepartTime();
        assertTrue(app.accountRepository().isBooking() && departTime > System.currentTimeMillis());
        assertEquals(TimeFormatter.format(departTime), text(R.id.tv_confirm_booking_time));
        waitFor(() -> Math.abs(price() - 2 * van) < 0.11);
    }

    @Test
    public void comingBackInConfirmReloadsLevelsAndPollsTrucksAroundTheOrigin() throws Exception {
        openTruckTab();
        toConfirm();
        // Destroying the launcher while the confirm panel is shown checks that the state kept in
        // the repositories brings the confirm panel back.
        launch.pause().stop().destroy();

        openTruckTab();
        assertTrue(root.findViewById(R.id.rl_confirm_lay).isShown());
        waitFor(() -> text(R.id.tv_cost).startsWith("约"));
        // This is the coordinate that LaunchActivityTest expects to read 北京南站, the origin that
        // toConfirm picks.
        assertCarsAround(new LatLng(39.865195, 116.378545));
    }

    @Test
    public void homePanelTimePickReachesTheStoreAndBothPanels() throws Exception {
        openTruckTab();
        // the time row slides in for booking and out again for now
        View timeRow = root.findViewById(R.id.ll_taxi_home_time_lay);
        // A positive scrollY means the time row is scrolled out of sight while the now tab is
        // selected.
        assertTrue(timeRow.getScrollY() > 0);
        tab(R.id.tl_taxi_home_booking_tab, 1);
        // Advancing the main looper by one second lets the slide animation finish before the
        // scroll position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, timeRow.getScrollY());
        click(R.id.tv_home_time);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);

        long departTime = app.accountRepository().getDepartTime();
        assertTrue(departTime > System.currentTimeMillis());
        assertEquals(TimeFormatter.format(departTime), text(R.id.tv_home_time));
        // A single pick on the home panel must update both the home label and the confirm panel's
        // label.
        assertEquals(TimeFormatter.format(departTime), text(R.id.tv_confirm_booking_time));

        tab(R.id.tl_taxi_home_booking_tab, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.accountRepository().isBooking());
        assertTrue(timeRow.getScrollY() > 0);
    }

    @Test
    public void wordsToTheDriverAndTheFareDetail() throws Exception {
        openTruckTab();
        toConfirm();

        click(R.id.ll_confirm_words);
        // The tap starts SendWordActivity. The test builds that activity from the started intent
        // and sends the words, then comeBack resumes the launcher so the fragment shows them.
        SendWordActivity words = Robolectric.buildActivity(SendWordActivity.class, nextStarted()).setup().get();
        ((EditText) words.findViewById(R.id.et_words)).setText("有大件家具");
        words.findViewById(R.id.btn_send_word).performClick();
        comeBack();
        waitFor(() -> "有大件家具".equals(text(R.id.tv_confirm_words)));

        click(R.id.tv_cost);
        Intent detail = nextStarted();
        assertEquals(CostDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void placedOrderWaitsAndCanBeRecheckedAfterTheTimeoutOrCancelled() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The hook must be set before the launcher opens, so the waiting countdown runs on this
        // virtual clock rather than on real time.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        openTruckTab();
        toConfirm();

        click(R.id.tv_confirm_call_taxi);
        waitFor(() -> root.findViewById(R.id.rl_waiting_lay).isShown());
        String orderUuid = app.accountRepository().getOrderUuid();
        waitFor(() -> tick(clock, "00:00"));
        pass(clock, 125);
        // 125 virtual seconds read as 02:05 in minutes and seconds.
        assertEquals("02:05", text(R.id.tv_waiting_time));

        pass(clock, 175);
        // By now 300 virtual seconds have passed in total, and the refresh button must be shown
        // with the no-answer text.
        waitFor(() -> root.findViewById(R.id.tv_waiting_refresh).isShown());
        assertEquals("暂无司机应答", text(R.id.tv_waiting_time));
        click(R.id.tv_waiting_refresh);
        // still waiting: the wait starts again
        waitFor(() -> tick(clock, "00:00") && !root.findViewById(R.id.tv_waiting_refresh).isShown());
        // A recheck that finds the order still unanswered keeps the same order uuid and restarts
        // the countdown from 00:00.
        assertEquals(orderUuid, app.accountRepository().getOrderUuid());

        click(R.id.tv_cancel_order);
        waitFor(() -> root.findViewById(R.id.rl_home_lay).isShown());
        assertEquals(HomeState.HOME, app.accountRepository().getState());
        // Cancelling returns to the home panel and clears both the state and the order uuid.
        assertNull(app.accountRepository().getOrderUuid());
    }

    @Test
    public void driverTakingTheOrderOpensItsDetail() throws Exception {
        openTruckTab();
        // The same socket event posted before any order exists must leave the state at HOME.
        EventBus.getDefault().post(new SocketEvent(101));
        assertEquals(HomeState.HOME, app.accountRepository().getState());
        toConfirm();
        click(R.id.tv_confirm_call_taxi);
        waitFor(() -> root.findViewById(R.id.rl_waiting_lay).isShown());
        String orderUuid = app.accountRepository().getOrderUuid();

        assertTrue(server.accept(orderUuid));
        EventBus.getDefault().post(new SocketEvent(101));
        // Once the server has accepted the order, the socket event leads the fragment to start
        // OrderDetailActivity.
        shadowOf(Looper.getMainLooper()).idle();

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        // The detail screen must show the order uuid somewhere in its views; text(View, String)
        // searches the whole decor view for it.
        waitFor(() -> text(detail.getWindow().getDecorView(), orderUuid) != null);
        comeBack();
        assertTrue(root.findViewById(R.id.rl_home_lay).isShown());
    }

    @Test
    public void aRecheckThatFindsTheOrderTakenOpensItsDetail() throws Exception {
        openTruckTab();
        toConfirm();
        click(R.id.tv_confirm_call_taxi);
        waitFor(() -> root.findViewById(R.id.rl_waiting_lay).isShown());
        assertTrue(server.accept(app.accountRepository().getOrderUuid()));

        // Here the refresh is tapped before any timeout; since the server has already accepted the
        // order, the recheck returns to HOME and opens the detail.
        click(R.id.tv_waiting_refresh);
        waitFor(() -> app.accountRepository().getState() == HomeState.HOME);
        assertEquals(OrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aMapMoveGeocodesThePickup() throws Exception {
        openTruckTab();
        MapDrag.dragTo(launch.get(), new LatLng(31.240020, 121.490320));

        waitFor(() -> "外滩".equals(text(R.id.tv_home_origin_address)));
        assertEquals("外滩", app.accountRepository().getStartAddress().getTitle());
        // A geocoded pickup must be saved both in the account repository and in the address
        // repository.
        assertEquals("外滩", app.addressRepository().getStartAddress().toBlocking().single().getTitle());

        // a point with no address: the position is unknown and the saved start is cleared
        MapDrag.dragTo(launch.get(), new LatLng(0.5, 0.5));
        waitFor(() -> events.last(202) != null);
        assertEquals("当前位置", text(R.id.tv_home_origin_address));
        // isEmpty on the start-address observable must be true once the point has no address.
        assertTrue(app.addressRepository().getStartAddress().isEmpty().toBlocking().single());
        click(R.id.tv_home_dest_address);
        assertEquals("附近暂无可用车辆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMapMoveIntoAClosedCitySaysTheCityIsNotOpen() throws Exception {
        // a list cached by an earlier start serves trucks in Shanghai only, and the server is down
        ResourcesEntity shanghai = new ResourcesEntity();
        shanghai.setName("上海市");
        BusinessEntity truck = new BusinessEntity();
        truck.setType(ServiceType.getCode(ServiceType.TRUCK));
        truck.setResources(Collections.singletonList(shanghai));
        // The cached list offers the truck service only in 上海市. The server is stopped before the
        // launcher starts, so no fresh list can be fetched.
        app.cacheStore().put(LaunchActivity.OPEN_CITY_LIST, Collections.singletonList(truck));
        server.stop();
        openTruckTab();

        events.posted.clear();
        MapDrag.dragTo(launch.get(), new LatLng(39.865195, 116.378545));
        waitFor(() -> events.last(201) != null);
        assertEquals("出发地城市暂未开通服务", text(R.id.tv_home_origin_address));
        // The map move itself shows no toast; the toast appears only when the origin label is
        // tapped.
        assertEquals(0, ShadowToast.shownToastCount());
        click(R.id.tv_home_origin_address);
        assertEquals("当前城市暂未开通服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedEstimateDisablesTheCallAndARefusedOrderSaysWhy() throws Exception {
        openTruckTab();
        toConfirm();

        // Without a token, placing the order must toast a login prompt and leave the confirm panel
        // shown.
        app.userRepository().setToken(null);
        click(R.id.tv_confirm_call_taxi);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(root.findViewById(R.id.rl_confirm_lay).isShown());

        // With the server down, changing the level makes the estimate fail, and the call button
        // turns disabled.
        server.stop();
        click(R.id.ll_car_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "预估价格失败".equals(text(R.id.tv_cost)));
        assertFalse(root.findViewById(R.id.tv_confirm_call_taxi).isEnabled());
    }

    /** Starts the launcher the way a device does and picks the truck tab. */
    private void openTruckTab() throws Exception {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        RadioGroup tabs = (RadioGroup) launch.get().findViewById(R.id.rg_tabs);
        // A checked tab shows that the launcher has finished its setup, so the tab list can now be
        // searched.
        waitFor(() -> tabs.getCheckedRadioButtonId() != View.NO_ID);
        // The start address is read before the tab is switched, and the second wait below compares
        // against it by reference.
        AddressInfo start = app.accountRepository().getStartAddress();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // The truck tab is found by its label, the tab_truck string, not by its position, then
            // clicked.
            if (tab.getText().toString().equals(launch.get().getString(R.string.tab_truck))) {
                tab.performClick();
            }
        }
        // Events from the launcher's start-up are dropped, so the waits below see only those
        // posted after the switch.
        events.posted.clear();
        // The cast fails if the fragment in fl_content is not a TruckHomeFragment.
        root = ((TruckHomeFragment) launch.get().getSupportFragmentManager().findFragmentById(R.id.fl_content))
                .getView();
        // This returns once the origin label has left its default text, an event of type 201 has
        // been posted, or the state restored from an earlier test step is not HOME.
        waitFor(() -> !"当前位置".equals(text(R.id.tv_home_origin_address)) || events.last(201) != null
                || app.accountRepository().getState() != HomeState.HOME);
        // a fix shown on the map comes back as a map move: its geocode stores the start
        waitFor(() -> events.last(1001) == null || app.accountRepository().getStartAddress() != start
                || events.last(201) != null || events.last(202) != null);
    }

    /** Picks an origin and a destination on the address page, then comes back: the confirm panel prices. */
    private void toConfirm() throws Exception {
        click(R.id.tv_home_origin_address);
        pickAddress("北京南站");
        click(R.id.tv_home_dest_address);
        pickAddress("北京西站");
        // comeBack resumes the launcher, so the fragment reads both stored addresses and requests
        // a price estimate.
        comeBack();
        waitFor(() -> text(R.id.tv_cost).startsWith("约"));
        assertTrue(root.findViewById(R.id.rl_confirm_lay).isShown());
    }

    private void pickAddress(String keyword) throws Exception {
        // Each pick consumes one started intent, so the intent started by the preceding tap must
        // be a SelectAddressActivity intent.
        Intent started = nextStarted();
        assertEquals(SelectAddressActivity.class.getName(), started.getComponent().getClassName());
        SelectAddressActivity page = Robolectric.buildActivity(SelectAddressActivity.class, started).setup().get();
        ((EditText) page.findViewById(R.id.et_keyword)).setText(keyword);
        ListView list = (ListView) page.findViewById(R.id.lv_places);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Taps the first result (position 0, id 0) with no row view passed.
        list.performItemClick(null, 0, 0);
    }

    private void comeBack() {
        // Pausing and resuming copies a return from another activity; idling then runs what the
        // fragment posts on resume.
        launch.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertCarsAround(LatLng point) throws Exception {
        // The data of the latest type-114 event is read as a list of CarEntity objects. There must
        // be exactly five of them, each within 0.02 degrees of the point in both latitude and
        // longitude.
        waitFor(() -> events.last(114) != null);
        List<?> cars = (List<?>) events.last(114).data;
        assertEquals(5, cars.size());
        for (Object car : cars) {
            assertEquals(point.latitude, ((CarEntity) car).getLat(), 0.02);
            assertEquals(point.longitude, ((CarEntity) car).getLng(), 0.02);
        }
    }

    /** Runs what is due on the clock (the countdown subscribes on another thread) and reads the waited time. */
    private boolean tick(TestScheduler clock, String waited) {
        // triggerActions runs only the actions already due and does not advance the virtual time.
        clock.triggerActions();
        return waited.equals(text(R.id.tv_waiting_time));
    }

    /** Lets the seconds pass one by one, as the main thread sees them. */
    private static void pass(TestScheduler clock, int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Idling the main looper after each virtual second lets that second's label update run
            // before the next second is advanced.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private double price() {
        // Keeps only digits and dots, so "约35.5元" becomes 35.5. Call it only when the cost text
        // holds one number; a failure text becomes "" and throws NumberFormatException.
        return Double.parseDouble(text(R.id.tv_cost).replaceAll("[^0-9.]", ""));
    }

    private void tab(int tabLayout, int position) {
        ((ViewGroup) root.findViewById(tabLayout)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the first TextView under the view that holds the given text, or null. */
    private static String text(View view, String part) {
        // A depth-first search that returns the whole text of the first TextView whose text
        // contains part. Example: with part "abc", a TextView reading "Order abc-1" yields "Order
        // abc-1".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Robolectric removes the intent it returns and returns null when no activity has been
        // started, so each call consumes one start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, so server calls and geocoding get up to 20 seconds.
        // The final assert checks the condition once more, so a success on the last poll still
        // passes.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
