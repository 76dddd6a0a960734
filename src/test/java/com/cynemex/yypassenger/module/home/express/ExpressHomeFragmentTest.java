/*
 * Drives the express home fragment inside LaunchActivity with Robolectric, against ApiServer and
 * location positions set through the "amap.location" property. Tests launch the app, pick the
 * express tab and walk the screen through locating, dragging the map, the address picker, pricing,
 * booking, rent plans, waiting, cancelling and driver acceptance. Most of this work runs off the
 * test thread, so await keeps idling the main looper and polling a condition until it holds or
 * about six seconds pass. A subscriber collects every BusEvent sent to the map host so tests can
 * check that a given code was posted. One test replaces the computation scheduler with a
 * TestScheduler to drive the waiting countdown by hand.
 */
package com.cynemex.yypassenger.module.home.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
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
import com.cynemex.yypassenger.constant.ServiceMode;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.MapDrag;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.flyco.tablayout.SegmentTabLayout;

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

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.ApiServer;
import server.SocketServer;

/** The express screen as the launcher opens it, against the stand-in server and AMap. */
@RunWith(RobolectricTestRunner.class)
public class ExpressHomeFragmentTest {
    /**
     * Events may be posted from background threads while the test thread streams the list, hence a
     * copy-on-write list.
     */
    private final List<BusEvent> mapEvents = new CopyOnWriteArrayList<>();
    private ApiServer server;
    private AppComponent app;
    private AccountRepository state;
    private ActivityController<LaunchActivity> launcher;
    /**
     * Set by launch or the fragment swap; view, text and str read through it, so it must be set
     * before they are used.
     */
    private ExpressHomeFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        AppConfig.setServerUrl(server.getUrl());
        app = Application.getAppComponent();
        state = app.accountRepository();
        // Registering here means events posted during launch are collected too.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (launcher != null) {
            // The activity is only built by tests that launch; the others have nothing to tear
            // down.
            launcher.pause().stop().destroy();
        }
        server.stop();
        // Undoes the TestScheduler set by the countdown test so later tests use the real
        // computation scheduler.
        RxJavaHooks.reset();
        // Clears any position set by a test so the next one locates at the default place.
        System.clearProperty("amap.location");
    }

    /** What the map host would receive. */
    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Runs on the poster's thread, which may not be the test thread.
        mapEvents.add(event);
    }

    @Test
    public void locatesAndShowsTheOrigin() { // E1
        launch();
        assertEquals("天安门", text(R.id.tv_home_origin_address));
        assertEquals("天安门", text(R.id.tv_rent_origin));
        assertEquals("110101", state.getAdCode());
        assertEquals("天安门", app.addressRepository().getOrigin().toBlocking().single().getTitle());

        click(R.id.iv_home_locate);
        // The locate button must post event 106.
        await(() -> posted(106));
    }

    @Test
    public void mapMoveGeocodesThePickup() { // E2
        launch();
        // Dragging the map moves the pickup; the new address replaces the origin once geocoding
        // returns.
        MapDrag.dragTo(launcher.get(), new LatLng(31.2400, 121.4903));
        await(() -> "外滩".equals(text(R.id.tv_home_origin_address)));
        assertEquals("310101", state.getAdCode());
        // After a successful drag, event 200 must have been posted.
        assertTrue(posted(200));
    }

    @Test
    public void closedCityAndUnknownPlaceShowNoService() { // E2 branches
        launch();
        // Removes the city named 上海市 from every business's resource list in the cached open-city
        // list.
        List<BusinessEntity> cities = app.cacheStore().getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class);
        for (BusinessEntity business : cities) {
            business.getResources().removeIf(city -> "上海市".equals(city.getName()));
        }
        app.cacheStore().put(LaunchActivity.OPEN_CITY_LIST, cities);
        // A fresh fragment is needed to read the edited cache; the one already shown keeps its
        // copy.
        launcher.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new ExpressHomeFragment()).commitNow();
        fragment = current();
        await(() -> "天安门".equals(text(R.id.tv_home_origin_address)));

        MapDrag.dragTo(launcher.get(), new LatLng(31.2400, 121.4903));
        // A drag into the removed city posts 201 and shows the not-open text in place of an
        // address.
        await(() -> posted(201));
        assertEquals(str(R.string.city_not_open_origin), text(R.id.tv_home_origin_address));
        click(R.id.tv_home_dest_address);
        // With the origin outside service, tapping the destination must not open any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // (0.5, 0.5) lies near no known place, so geocoding finds nothing, 202 is posted and the
        // plain current-position text is shown.
        MapDrag.dragTo(launcher.get(), new LatLng(0.5, 0.5));
        await(() -> posted(202));
        assertEquals(str(R.string.current_position), text(R.id.tv_home_origin_address));
    }

    @Test
    public void nearbyCarsArePolled() { // E3
        launch();
        await(() -> posted(114));
        // The first 114 event carries the car list the server returned, 5 cars here.
        BusEvent cars = mapEvents.stream().filter(e -> e.code == 114).findFirst().get();
        assertEquals(5, ((List<?>) cars.data).size());
    }

    @Test
    public void pickedDestinationIsRoutedAndPriced() { // E4
        toConfirm();
        assertEquals(HomeState.CONFIRM, state.getHomeState());
        assertTrue(text(R.id.tv_express_cost).startsWith(str(R.string.yue)));
        assertTrue(view(R.id.tv_express_call).isEnabled());
    }

    @Test
    public void bookingTimeIsEstimatedAgain() { // E5
        toConfirm();
        // Tab 1 of the booking tabs is the booked trip, which shows the time row.
        clickTab(R.id.stl_express_booking_tab, 1);
        assertEquals(View.VISIBLE, view(R.id.ll_express_booking_time).getVisibility());
        await(() -> view(R.id.tv_express_cost).getVisibility() == View.VISIBLE);

        click(R.id.ll_express_booking_time);
        // Picking item 2 sets a depart time; the label must show it formatted by TimeFormatter.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(state.isBooking());
        assertEquals(TimeFormatter.format(state.getDepartTime()), text(R.id.tv_express_booking_time));
        // The cost hides at once while the new time is priced again, then shows the new price.
        assertEquals(View.GONE, view(R.id.tv_express_cost).getVisibility());
        await(() -> view(R.id.tv_express_cost).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.tv_express_cost).startsWith(str(R.string.yue)));
    }

    @Test
    public void rentPlanIsListedPickedAndPriced() { // E6
        launch();
        // Tab 2 of the home tabs opens the rent panel, which lists plans and prices the first.
        clickTab(R.id.tl_home_tab, 2);
        await(() -> "4小时50公里".equals(text(R.id.tv_time_type)) && text(R.id.tv_cost).startsWith(str(R.string.yue)));
        assertTrue(posted(306));
        String fourHours = text(R.id.tv_cost);

        click(R.id.rl_time_type);
        // Item 1 is the second plan; its price must differ from the first plan's.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("8小时100公里", text(R.id.tv_time_type));
        await(() -> text(R.id.tv_cost).startsWith(str(R.string.yue)) && !fourHours.equals(text(R.id.tv_cost)));

        clickTab(R.id.tl_home_tab, 0); // back to an instant trip: the rent panel folds away
        // Returning to tab 0 must post 305, show the address row again and set the mode back to
        // COMMON.
        assertTrue(posted(305));
        assertEquals(View.VISIBLE, view(R.id.ll_home_address).getVisibility());
        assertEquals(ServiceMode.COMMON, state.getServiceMode());
    }

    @Test
    public void expressOrderWaitsAndARentOrderBesideItIsRefused() { // E7
        toWaiting();
        // exitWaiting only moves the local state home; the server still has the order waiting.
        state.exitWaiting(); // leaves the screen; the order still waits on the server
        shadowOf(Looper.getMainLooper()).idle();
        clickTab(R.id.tl_home_tab, 2);
        await(() -> view(R.id.tv_confirm_call).isEnabled());
        click(R.id.tv_confirm_call);
        // the loading dialog shows first; the refusal comes with the server's answer
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("您有一个订单正在等待司机接单",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused rent order leaves the state at HOME rather than WAITING.
        assertEquals(HomeState.HOME, state.getHomeState());
    }

    @Test
    public void waitingCountsUpAndOffersNoDriverChoicesAt300Seconds() { // E8
        TestScheduler clock = new TestScheduler();
        // From here on, computation-scheduler timers advance only when the test moves the clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        toWaiting();
        // Gives the countdown time to subscribe before the clock moves; ticks made earlier would
        // be lost.
        sleep(200); // the countdown subscribes in the background
        // Each failed check moves the clock 1 s, so the loop stops when the label reads two
        // seconds.
        await(() -> "00:02".equals(text(R.id.tv_waiting_time)) || tick(clock, 1));

        AlertDialog noDriver = timeOut(clock);
        // The negative button calls again: the dialog must close, the state stays WAITING and the
        // count starts over at 00:00.
        noDriver.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 重新叫车
        sleep(200);
        // tick(clock, 0) runs actions already due without moving time.
        await(() -> "00:00".equals(text(R.id.tv_waiting_time)) || tick(clock, 0));
        assertFalse(noDriver.isShowing());
        assertEquals(HomeState.WAITING, state.getHomeState());

        noDriver = timeOut(clock);
        // Two more seconds after the dialog appears; the positive button label then carries 3.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消叫车(3)", noDriver.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button cancels the call: the state goes home, and the server no longer lets
        // the order be accepted.
        noDriver.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> state.getHomeState() == HomeState.HOME);
        assertFalse(server.accept(lastOrder));
    }

    @Test
    public void cancelWhileWaitingOrKeepWaiting() { // E9
        toWaiting();
        click(R.id.tv_cancel_order);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button keeps waiting: the dialog closes and the state stays WAITING.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 再等一会儿
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(HomeState.WAITING, state.getHomeState());

        click(R.id.tv_cancel_order);
        // The negative button gives up: the state returns home and the home layout shows again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 不等了
        await(() -> state.getHomeState() == HomeState.HOME);
        assertEquals(View.VISIBLE, view(R.id.rl_home_lay).getVisibility());
        assertFalse(server.accept(lastOrder));
    }

    @Test
    public void driverAcceptedOpensTheOrderDetail() throws Exception { // E10, through the socket's push 1006
        SocketServer sockets = SocketServer.startLocal();
        // Must be set before toWaiting so the socket service started while waiting connects here.
        AppConfig.setSocketUrl(sockets.getUrl());
        // Accepting an order on the API server also pushes the acceptance through the socket
        // server.
        server.onAccept(sockets::orderAccepted);
        toWaiting();
        // The service Intent started while the order was placed is replayed to create
        // SocketService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SocketService.class, started).create();
        // Accepting before the socket has logged in could push to nobody.
        await(() -> sockets.received("LOGIN") > 0);
        assertTrue(server.accept(lastOrder));
        await(() -> state.getHomeState() == HomeState.HOME);
        EventBus.getDefault().post(new SocketEvent(2));
        sockets.stop();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra's key is not assumed; any extra holding the order uuid is accepted.
        assertTrue(detail.getExtras().keySet().stream().anyMatch(key -> lastOrder.equals(detail.getExtras().get(key))));
        assertEquals(HomeState.HOME, state.getHomeState());
    }

    @Test
    public void passengerAndFareDetailOpenTheirScreens() { // E11
        toConfirm();
        assertStarts(R.id.tv_express_person, LoginActivity.class);
        assertStarts(R.id.tv_express_cost, CostDetailActivity.class);
    }

    @Test
    public void estimateErrorShowsTheServersMessage() { // branch: estimate refused
        // With no known place at this position there is no area code, and the server refuses the
        // estimate.
        System.setProperty("amap.location", "23.1291,113.2644"); // no known place, so no area code
        toConfirm();
        assertEquals("当前城市暂未开通此服务", text(R.id.tv_express_cost));
        // With no price, calling a car must stay disabled.
        assertFalse(view(R.id.tv_express_call).isEnabled());
    }

    /**
     * The uuid of the order placed by toWaiting, for the tests that then ask the server to accept
     * it.
     */
    private String lastOrder;

    /** Starts the app, picks the express tab and waits for the first locate. */
    private void launch() {
        launcher = Robolectric.buildActivity(LaunchActivity.class).setup();
        RadioGroup tabs = (RadioGroup) launcher.get().findViewById(R.id.rg_tabs);
        await(() -> tabs.getCheckedRadioButtonId() != View.NO_ID); // once the open-city list is cached
        // The express tab is found by its label, not its index, so the tab order can change.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (tab.getText().toString().equals(launcher.get().getString(R.string.tab_express))) {
                tab.performClick();
            }
        }
        // The assignment inside the condition keeps fragment current as the tab switch completes.
        await(() -> (fragment = current()) != null && fragment.isResumed());
        // Tests that read the origin or open the picker need the first locate to have finished.
        await(() -> state.getOrigin() != null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ExpressHomeFragment current() {
        Fragment shown = launcher.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Returns null while another fragment occupies the container.
        return shown instanceof ExpressHomeFragment ? (ExpressHomeFragment) shown : null;
    }

    /** Picks 北京南站 in the address picker the destination field opens, then comes back to the screen. */
    private void toConfirm() {
        // Tests that already launched, e.g. to pick a booking tab first, keep their state.
        if (launcher == null) {
            launch();
        }
        await(() -> state.getOrigin() != null);
        click(R.id.tv_home_dest_address);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), picker.getComponent().getClassName());
        // Pausing mimics the picker covering the launcher; resuming later lets the fragment read
        // the picked place.
        launcher.pause();
        ActivityController<SelectAddressActivity> pick = Robolectric.buildActivity(SelectAddressActivity.class, picker).setup();
        ((EditText) pick.get().findViewById(R.id.et_keyword)).setText("北京南站");
        ListView places = (ListView) pick.get().findViewById(R.id.lv_places);
        // The search runs off the main thread; the list has no rows until the results arrive.
        await(() -> places.getAdapter().getCount() > 0);
        // The first result is picked; the code after the resume expects it to be the typed place.
        places.performItemClick(null, 0, 0);
        pick.pause().stop().destroy();
        launcher.resume();
        // The confirm panel shows before pricing finishes, so the cost text is also waited for.
        await(() -> view(R.id.rl_confirm_lay).getVisibility() == View.VISIBLE
                && view(R.id.tv_express_cost).getVisibility() == View.VISIBLE
                && text(R.id.tv_express_cost).length() > 0);
    }

    private void toWaiting() {
        // Signing in first is needed, since calling a car places an order on the server.
        app.userRepository().setToken(server.signIn("13800000000"));
        toConfirm();
        click(R.id.tv_express_call);
        await(() -> state.getHomeState() == HomeState.WAITING);
        // Captured once waiting starts; tests use it to try accepting the order on the server.
        lastOrder = state.getOrderUuid();
        assertEquals(View.VISIBLE, view(R.id.rl_waiting_lay).getVisibility());
    }

    /** Runs the 300 s countdown out, a few ticks at a time as the main thread takes them. */
    private AlertDialog timeOut(TestScheduler clock) {
        // 30 steps of 10 s make 300 s; idling after each step lets the main thread handle every
        // tick before the next.
        for (int i = 0; i < 30; i++) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void assertStarts(int id, Class<?> screen) {
        click(id);
        // Fails with a NullPointerException if the click started nothing.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private boolean posted(int code) {
        // Codes are checked against everything collected since setUp, not only since the last
        // action.
        return mapEvents.stream().anyMatch(e -> e.code == code);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs the click's main-thread follow-up before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickTab(int id, int position) {
        ((ViewGroup) view(id)).getChildAt(position).performClick();
        // idleFor also runs main-thread tasks delayed by up to 1 s, such as tab animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View view(int id) {
        // Reads from the fragment's view, so ids outside the fragment cannot be found here.
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String str(int id) {
        return fragment.getString(id);
    }

    /** Moves the test clock on; false, so that await goes on waiting. */
    private static boolean tick(TestScheduler clock, long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        return false;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier condition) {
        // At most 300 rounds with 20 ms sleeps, about 6 s plus idle time, before failing with
        // "timed out".
        for (int i = 0; i < 300; i++) {
            // Idling first lets main-thread callbacks update the views the condition reads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("timed out");
    }

    @Test
    public void bookingOnTheHomePanelShowsOnTheConfirmPanel() {
        launch();
        // Choosing booking on the home panel before picking a destination must carry over to the
        // confirm panel.
        clickTab(R.id.tl_home_tab, 1);
        toConfirm();
        // Tab 1 of the confirm panel's booking tabs is the booked trip, matching the home panel's
        // choice.
        assertEquals(1, ((SegmentTabLayout) view(R.id.stl_express_booking_tab)).getCurrentTab());
        assertEquals(View.VISIBLE, view(R.id.ll_express_booking_time).getVisibility());
    }
}
