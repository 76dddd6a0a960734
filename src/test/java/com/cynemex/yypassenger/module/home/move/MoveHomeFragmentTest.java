/*
 * Drives the moving-service tab of LaunchActivity under Robolectric against a local ApiServer. The
 * tests cover the origin display, destination picking, car type and floor pickers, pricing,
 * booking times, placing, waiting for, cancelling and accepting orders, and map-drag geocoding.
 * Before each test, setUp starts a new server, signs in, launches the activity, switches to the
 * move tab and waits until the origin is shown. The helpers click views inside fl_content and then
 * drain the main looper, while await polls a condition until it holds, idling between tries.
 * placeOrder chains toConfirm, pickCarType and pickFloorsAndPrice in that order, because floors
 * can only be picked once a car type is set.
 */
package com.cynemex.yypassenger.module.home.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.MapDrag;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CostVO;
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

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The move tab as the launcher opens it, against the stand-in server and the AMap stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoveHomeFragmentTest {
    /**
     * The subscriber may be called from another thread while posted() iterates; a copy-on-write
     * list lets both happen without a ConcurrentModificationException.
     */
    private final List<BusEvent> busEvents = new CopyOnWriteArrayList<>();
    private ApiServer server;
    private AppComponent app;
    private AccountRepository store;
    private ActivityController<LaunchActivity> controller;
    private LaunchActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and getUrl reports the port actually bound,
        // so AppConfig is pointed at it before any activity is built.
        server = ApiServer.start(0);
        AppConfig.setServerUrl(server.getUrl());
        app = Application.getAppComponent();
        // The token is stored before the activity starts, so its first requests already run signed
        // in.
        app.userRepository().setToken(server.signIn("13800000000"));
        store = app.accountRepository();
        // Registration comes before setup so that events posted during launch also reach
        // onBusEvent.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        activity = controller.get();
        // The launcher fills the open-city cache asynchronously, and the map-drag tests depend on
        // that list being present.
        await(() -> app.cacheStore().getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class) != null);
        // From here on, posted() sees only events raised by the tab switch and later, such as the
        // one the first test checks.
        busEvents.clear();
        // Kept as a reference: the wait below uses !=, so any newly stored origin object ends it,
        // even one equal in content.
        AddressInfo located = store.getOrigin();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // Only the tab whose text matches and is not yet checked gets clicked, so an already
            // selected move tab is left alone.
            if (tab.getText().equals(activity.getString(R.string.tab_move)) && !tab.isChecked()) {
                tab.performClick();
            }
        }
        // the first start has shown the saved or located origin
        await(() -> "天安门".equals(text(R.id.tv_home_origin_address)));
        // a fix shown on the map comes back as a map move: its geocode stores the origin
        await(() -> !posted(1001) || store.getOrigin() != located);
    }

    @After
    public void tearDown() {
        // The activity is paused, stopped and destroyed while the server still runs, and only
        // afterwards is the bus unregistered and the server stopped.
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onBusEvent(BusEvent event) {
        busEvents.add(event);
    }

    // M1
    @Test
    public void locatesAndShowsTheOrigin() {
        assertEquals("天安门", text(R.id.tv_home_origin_address));
        assertTrue(posted(200));
        // isShown also checks every parent's visibility, so a panel inside a hidden container
        // counts as not shown.
        assertTrue(view(R.id.rl_home_lay).isShown());
        assertFalse(view(R.id.rl_confirm_lay).isShown());
    }

    // M2
    @Test
    public void pickedDestinationOpensTheConfirmPanelWithTheCarTypes() throws Exception {
        toConfirm();

        assertEquals(HomeState.CONFIRM, store.getHomeState());
        assertEquals("北京南站", store.getDestination().getTitle());
        assertFalse(view(R.id.rl_home_lay).isShown());
        // The call button stays off until a car type and both floors are picked.
        assertFalse(view(R.id.tv_confirm_call_taxi).isEnabled());
        click(R.id.ll_car_type);
        // The car-type picker lists every type the server returned for the move service, which is
        // two here.
        assertEquals(2, picker().getListView().getCount());
    }

    // M3; a floor before a car type only asks for the type
    @Test
    public void floorsAreOfferedForThePickedCarType() throws Exception {
        toConfirm();
        click(R.id.ll_move_out);
        // Without a car type, the floor click opens no picker and only shows a toast.
        assertNull(picker());
        assertTrue(ShadowToast.shownToastCount() > 0);

        pickCarType(1);
        assertEquals("厢式货车", text(R.id.tv_car_type));
        click(R.id.ll_move_out);
        shadowOf(picker()).clickOnItem(3);
        idle();
        assertEquals("3楼 64.0" + activity.getString(R.string.yuan), text(R.id.tv_move_out));
        // Only the move-out floor is set, so the call button is still off.
        assertFalse(view(R.id.tv_confirm_call_taxi).isEnabled());
    }

    // M4; the route and both floors price the order, a booking re-prices it
    @Test
    public void priceFollowsTheFloorsAndTheBookingMode() throws Exception {
        toConfirm();
        pickCarType(0);
        double low = pickFloorsAndPrice(1, 1);
        // pickFloorsAndPrice waits for the cost text to change, so this second call also needs a
        // price different from the first.
        double high = pickFloorsAndPrice(5, 1);
        assertTrue(high > low);
        assertTrue(view(R.id.tv_confirm_call_taxi).isEnabled());

        // Captured by reference: the await ends as soon as re-pricing stores any new CostVO
        // object.
        CostVO now = presenter().cost;
        tab(R.id.stl_taxi_confirm_booking_tab, 1);
        await(() -> presenter().cost != now);
        assertTrue(store.isFastBook());
        assertTrue(view(R.id.tv_confirm_booking_time).isShown());

        CostVO booked = presenter().cost;
        click(R.id.tv_confirm_booking_time);
        // Picking a time re-prices the booking, and the shown time must match the depart time the
        // store now holds.
        shadowOf(picker()).clickOnItem(1);
        await(() -> presenter().cost != booked);
        assertEquals(TimeFormatter.format(store.getDepartTime()), text(R.id.tv_confirm_booking_time));
    }

    // M4: an estimate the server refuses shows its message and blocks the order
    @Test
    public void refusedEstimateShowsTheServerMessage() throws Exception {
        toConfirm();
        pickCarType(0);
        // An ad code the server has no open city for makes the estimate come back refused.
        store.setAdCode("999999");
        click(R.id.ll_move_out);
        shadowOf(picker()).clickOnItem(1);
        click(R.id.ll_move_into);
        shadowOf(picker()).clickOnItem(1);
        await(() -> text(R.id.tv_cost).equals("当前城市暂未开通此服务"));
        assertFalse(view(R.id.tv_confirm_call_taxi).isEnabled());
    }

    // M5
    @Test
    public void bookingForLaterTakesThePickedTime() throws Exception {
        // Position 1 of the home booking tab switches to booking for later; position 0 switches
        // back.
        tab(R.id.tl_taxi_home_booking_tab, 1);
        assertTrue(store.isFastBook());
        click(R.id.tv_home_time);
        shadowOf(picker()).clickOnItem(2);
        idle();

        long picked = store.getDepartTime();
        // The picked slot must lie in the future, and the view shows it in TimeFormatter's format.
        assertTrue(picked > System.currentTimeMillis());
        assertEquals(TimeFormatter.format(picked), text(R.id.tv_home_time));

        tab(R.id.tl_taxi_home_booking_tab, 0);
        assertFalse(store.isFastBook());
    }

    // M6
    @Test
    public void noteAndFareDetailOpenFromTheConfirmPanel() throws Exception {
        toConfirm();
        click(R.id.ll_confirm_words);
        // getNextStartedActivity removes the intent from Robolectric's queue, so the next call
        // returns the next started activity.
        Intent words = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendWordActivity.class.getName(), words.getComponent().getClassName());
        app.priceRepository().setNote("钢琴一台");
        // Pausing and resuming lets the fragment reread the note from priceRepository.
        controller.pause().resume();
        await(() -> "钢琴一台".equals(text(R.id.tv_confirm_words)));

        pickCarType(0);
        pickFloorsAndPrice(2, 0);
        click(R.id.tv_cost);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CostDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    // M7
    @Test
    public void placedOrderWaitsForADriver() throws Exception {
        String order = placeOrder();
        assertEquals(6, server.serviceOf(order));
        Map<String, String> form = server.formOf(order);
        // The floor ids follow the picker indices: placeOrder picks (2, 0), so the form carries
        // floor-2 out and floor-0 in.
        assertEquals("floor-2", form.get("moveOutFloorId"));
        assertEquals("floor-0", form.get("moveInFloorId"));
        assertFalse(view(R.id.rl_confirm_lay).isShown());
    }

    // M7: a second waiting order is refused with the server's message, and the panel stays
    @Test
    public void orderRefusedByTheServerKeepsTheConfirmPanel() throws Exception {
        toConfirm();
        pickCarType(0);
        pickFloorsAndPrice(1, 1);
        // Creating a waiting order directly first makes the screen's order the second one;
        // toBlocking().single() blocks until the server has answered.
        app.orderRepository().createOrder(
                OrderRequest.create(store.getOrigin().getAddress(),
                        store.getDestination().getAddress(), false, 0, null, null, null, null, "move-van", 1, 1))
                .toBlocking().single();
        click(R.id.tv_confirm_call_taxi);
        await(() -> "您有一个订单正在等待司机接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomeState.CONFIRM, store.getHomeState());
        assertTrue(view(R.id.rl_confirm_lay).isShown());
    }

    // M8
    @Test
    public void waitingCountsTheTimeAndCancelGoesHome() throws Exception {
        String order = placeOrder();
        // The waiting timer has to reach one second, which fits inside await's ten-second limit.
        await(() -> "00:01".equals(text(R.id.tv_waiting_time)));

        click(R.id.tv_cancel_order);
        await(() -> view(R.id.rl_home_lay).isShown());
        assertEquals(HomeState.HOME, store.getHomeState());
        // A cancelled order can no longer be accepted on the server.
        assertFalse(server.accept(order));
    }

    // M9, by the socket's push and on return to the screen
    @Test
    public void acceptedOrderOpensItsDetail() throws Exception {
        String order = placeOrder();
        server.accept(order);
        // The socket push is simulated by posting a SocketEvent straight onto the default bus.
        EventBus.getDefault().post(new SocketEvent(101, order));
        idle();
        assertDetailOpened(order);
        // Once the detail has opened, returning to the screen shows the home panel again.
        controller.pause().resume();
        assertTrue(view(R.id.rl_home_lay).isShown());

        String second = placeOrder();
        server.accept(second);
        // No push is sent this time: resuming the screen has to notice the acceptance by itself
        // and then open the detail.
        controller.pause().resume();
        await(() -> store.getHomeState() == HomeState.HOME);
        assertDetailOpened(second);
    }

    // M9: outside WAITING the push is only logged
    @Test
    public void acceptPushOutsideWaitingIsIgnored() {
        // The screen is in HOME here, so the push must start no activity.
        EventBus.getDefault().post(new SocketEvent(101, "order-1"));
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // M10
    @Test
    public void mapMoveGeocodesThePickup() {
        // MapDrag moves the camera; the geocode of the new centre must update the origin text, the
        // ad code and the stored origin.
        MapDrag.dragTo(activity, new LatLng(39.865195, 116.378545));
        await(() -> "北京南站".equals(text(R.id.tv_home_origin_address)));
        assertEquals("110106", store.getAdCode());
        assertEquals("北京南站", app.addressRepository().getOrigin().toBlocking().single().getTitle());
    }

    // M10: a city outside the open-city list is refused
    @Test
    public void mapMoveIntoAClosedCityIsRefused() {
        ResourcesEntity shanghai = new ResourcesEntity();
        shanghai.setName("上海市");
        BusinessEntity move = new BusinessEntity();
        move.setType(ServiceType.toCode(ServiceType.MOVE));
        move.setResources(Collections.singletonList(shanghai));
        // Only a city named 上海市 is open for MOVE now, and recreate makes the screen read the
        // replaced list.
        app.cacheStore().put(LaunchActivity.OPEN_CITY_LIST, Collections.singletonList(move));
        activity = controller.recreate().get();
        await(() -> "天安门".equals(text(R.id.tv_home_origin_address)));

        MapDrag.dragTo(activity, new LatLng(39.865195, 116.378545));
        // The refused drag shows locate_error and leaves the origin unchanged.
        await(() -> activity.getString(R.string.locate_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("天安门", text(R.id.tv_home_origin_address));
    }

    /** Origin as located, destination from the picker, back on the screen: the confirm panel. */
    private void toConfirm() throws Exception {
        await(() -> store.getOrigin() != null);
        click(R.id.tv_home_dest_address);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), picker.getComponent().getClassName());
        // The launcher is paused while the picker activity is in front, as on a device, and
        // resumed once a place is chosen.
        controller.pause();
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, picker).setup().get();
        ((EditText) select.findViewById(R.id.et_keyword)).setText("北京南站");
        ListView places = (ListView) select.findViewById(R.id.lv_places);
        // The search results arrive asynchronously, so the wait ends once the list has at least
        // one place.
        await(() -> places.getAdapter().getCount() > 0);
        places.performItemClick(null, 0, 0);
        controller.resume();
        // the car types have come when the cost line asks for them and the call is off
        await(() -> view(R.id.rl_confirm_lay).isShown() && !text(R.id.tv_cost).isEmpty()
                && !view(R.id.tv_confirm_call_taxi).isEnabled());
    }

    private void pickCarType(int index) {
        // A change in the cost text shows that the picked type has been applied.
        String before = text(R.id.tv_cost);
        click(R.id.ll_car_type);
        shadowOf(picker()).clickOnItem(index);
        await(() -> !text(R.id.tv_cost).equals(before));
    }

    /** Picks both floors and waits for the price; returns it. */
    private double pickFloorsAndPrice(int out, int into) {
        String before = text(R.id.tv_cost);
        click(R.id.ll_move_out);
        shadowOf(picker()).clickOnItem(out);
        click(R.id.ll_move_into);
        shadowOf(picker()).clickOnItem(into);
        // Both the enabled call button and a changed cost are needed, since either one alone can
        // come before the new price.
        await(() -> view(R.id.tv_confirm_call_taxi).isEnabled() && !text(R.id.tv_cost).equals(before));
        String cost = text(R.id.tv_cost);
        // Everything except digits and dots is removed, so "64.0" followed by the yuan text parses
        // as 64.0, provided that text holds no digits or dots itself.
        return Double.parseDouble(cost.replaceAll("[^0-9.]", ""));
    }

    /** Places an order with a note through the confirm panel; returns its uuid once the screen waits. */
    private String placeOrder() throws Exception {
        // After an earlier order was accepted and the screen went back to HOME, the confirm panel
        // is reached again through toConfirm.
        if (store.getHomeState() != HomeState.CONFIRM) {
            toConfirm();
        }
        pickCarType(0);
        pickFloorsAndPrice(2, 0);
        click(R.id.tv_confirm_call_taxi);
        await(() -> view(R.id.rl_waiting_lay).isShown());
        assertEquals(HomeState.WAITING, store.getHomeState());
        return store.getOrderUuid();
    }

    private void assertDetailOpened(String order) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the order uuid and the MOVE service type as intent extras.
        assertEquals(order, detail.getStringExtra("uuid"));
        assertEquals(ServiceType.MOVE, detail.getSerializableExtra("type"));
    }

    /** The last option or time picker shown; the progress dialog aside. */
    private static AlertDialog picker() {
        // The scan runs from the newest dialog back and skips ProgressDialog, which extends
        // AlertDialog, so a loading dialog is never returned; it returns null when no picker was
        // shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof ProgressDialog)) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private MovePresenter presenter() {
        // Reads the presenter field of the fragment in fl_content directly, so the tests can
        // compare its cost object.
        return ((MoveHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content)).presenter;
    }

    /**
     * True if any recorded event carries this what, whatever its position in the list or the
     * number of matches.
     */
    private boolean posted(int what) {
        for (BusEvent event : busEvents) {
            if (event.what == what) {
                return true;
            }
        }
        return false;
    }

    private void tab(int tabLayout, int position) {
        ((ViewGroup) view(tabLayout)).getChildAt(position).performClick();
        idle();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private View view(int id) {
        // Lookups stay inside fl_content, so views with the same id elsewhere in the activity are
        // ignored.
        return activity.findViewById(R.id.fl_content).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task due on the main looper, including callbacks that background work has
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, so slow network replies from the server count against
        // the ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check lets posted UI updates land before the condition is read.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which also ends the loop.
                fail("timed out");
            }
            try {
                // The pause gives background threads, such as the network calls, time to progress
                // between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown as an unchecked exception so the helper needs no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
    }
}
