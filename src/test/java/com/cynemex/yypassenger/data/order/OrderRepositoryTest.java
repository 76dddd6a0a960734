/*
 * Drives OrderRepository as the screens do, against ApiServer on a free port. Each test starts the
 * server, points AppConfig at it, signs in a phone number to get a token and stops the server
 * afterwards. The tests cover price estimates, order creation per service type, rent plans, floor
 * prices for moves, status polling and caching, cancelling, and how server error codes and an
 * unreachable server surface through the Observables. Blocking helpers turn each Observable into
 * one value or one caught error, and the place and trip helpers build the inputs. The account
 * repository's service type chooses which endpoint createOrder uses, so it is set before each
 * order is placed.
 */
package com.cynemex.yypassenger.data.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cynemex.network.RequestError;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.FloorEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.util.OrderStatusUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import server.ApiServer;

/** OrderRepository as the screens call it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderRepositoryTest {
    /**
     * The area code sent with every trip and place here; the server has prices and plans for it.
     */
    private static final String AD_CODE = "440106";

    private ApiServer server;
    private AppComponent app;
    private OrderRepository orders;

    @Before
    public void setUp() throws IOException {
        server = ApiServer.start(0);
        AppConfig.setServerUrl(server.getUrl());
        app = Application.getAppComponent();
        // Order and socket calls carry this token; socketCallsCarryTheSignedInToken shows that a
        // null token is refused.
        app.userRepository().setToken(server.signIn("13800000000"));
        orders = app.orderRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void estimateIsPricedFromTheTripAndCarLevel() {
        // Same car level, longer trip: 8 km in 20 min against 30 km in 60 min.
        CostEntity shortTrip = get(orders.estimatePrice(ServiceType.TRUCK, trip(8, 20, "truck-mid")));
        CostEntity longTrip = get(orders.estimatePrice(ServiceType.TRUCK, trip(30, 60, "truck-mid")));

        assertEquals("truck-mid", shortTrip.getCarModelsLevelUuid());
        assertTrue(longTrip.getTotalFare() > shortTrip.getTotalFare());
        // The amount paid is the total minus the coupon, to within 0.001.
        assertEquals(shortTrip.getTotalFare() - shortTrip.getCouponMoney(), shortTrip.getActPaid(), 0.001);
    }

    @Test
    public void createGoesToTheEndpointOfTheCurrentService() {
        AddressEntity from = place(23.13, 113.26);
        AddressEntity to = place(23.10, 113.32);
        // Both express and move orders below are booked an hour ahead, 3 600 000 ms after now.
        OrderRequest taxi = OrderRequest.create(from, to, false, 0L, "remark", "tag", null, null, null, 0d, 0d,
                AD_CODE, null, 113.26, 23.13, 0d, null, null);
        OrderRequest express = OrderRequest.createExpress(from, to, true, System.currentTimeMillis() + 3600000,
                null, null, "Li", "13900000000", "express-std", 5.2, 20.0, AD_CODE, 14, 113.26, 23.13, 20.0, 0.0, null);
        OrderRequest truck = OrderRequest.create(from, to, false, 0L, "fragile", "5", "Li", "139", "truck-van", 5.2, 40);
        OrderRequest rider = OrderRequest.create(from, to, false, 0L, "cash", "", null, null, "rider-std", 5.2, 25);
        OrderRequest move = OrderRequest.create(from, to, true, System.currentTimeMillis() + 3600000, "", "sofa",
                "Li", "139", "move-van", 5.2, 120);
        // A move order carries floors for both ends, set after creation.
        move.setMoveOutFloorId("floor-3");
        move.setMoveInFloorId("floor-0");

        // The number is the service code the server recorded for the created order; each service
        // type has its own.
        assertPlaced(ServiceType.TAXI, taxi, 1);
        assertPlaced(ServiceType.EXPRESS, express, 3);
        assertPlaced(ServiceType.TRUCK, truck, 4);
        assertPlaced(ServiceType.RIDER, rider, 5);
        assertPlaced(ServiceType.MOVE, move, 6);
    }

    @Test
    public void rentOrderIsPlacedForAPlanOfTheCity() {
        List<ResourcesEntity> plans = get(orders.getCarModels(ServiceType.EXPRESS, AD_CODE, null));
        // The first plan the city offers is used for both the fare and the order.
        String plan = plans.get(0).getUuid();
        CostEntity fare = get(orders.getRentFare(ServiceType.EXPRESS, plan));
        OrderEntity order = get(orders.createRentOrder(OrderRequest.createRent(place(23.13, 113.26),
                System.currentTimeMillis() + 3600000, "tag", "Li", "139", plan, AD_CODE, 113.26, 23.13)));

        assertTrue(fare.getTotalFare() > 0);
        assertTrue(OrderStatusUtil.isWaiting(order.getSubStatus()));
    }

    @Test
    public void moveCarLevelsHaveFloorPrices() {
        List<CarTypeEntity> levels = get(orders.getCarLevels(ServiceType.MOVE));
        // The floor price list comes for the first car level.
        List<FloorEntity> floors = get(orders.getLevelPrices(1, levels.get(0).getUuid(), AD_CODE));

        assertFalse(floors.isEmpty());
        HashMap<String, Object> params = trip(5, 10, levels.get(0).getUuid());
        // Keys are spelled "moveOutFlooId" and "moveInFlooId", as the estimate request expects
        // them.
        params.put("moveOutFlooId", floors.get(0).getId());
        params.put("moveInFlooId", floors.get(floors.size() - 1).getId());
        // Moving out at the first floor and in at the last must cost more than staying on the
        // first floor at both ends.
        double withStairs = get(orders.getEstimate(ServiceType.MOVE, params)).getTotalFare();
        params.put("moveInFlooId", floors.get(0).getId());
        assertTrue(withStairs > get(orders.getEstimate(ServiceType.MOVE, params)).getTotalFare());
    }

    @Test
    public void loadSeesTheDriverTakeTheOrder() {
        String uuid = place(ServiceType.TRUCK).getUuid();
        // Caching the uuid first makes it the order the repository treats as current.
        orders.cacheOrderUuid(uuid);
        assertTrue(OrderStatusUtil.isWaiting(get(orders.getOrderStatus(ServiceType.TRUCK, uuid)).getSubStatus()));

        // After the server marks the order accepted, refreshOrderStatus must ask the server again
        // rather than reuse the earlier waiting answer.
        server.accept(uuid);

        assertFalse(OrderStatusUtil.isWaiting(get(orders.refreshOrderStatus(ServiceType.TRUCK, uuid)).getSubStatus()));
    }

    @Test
    public void aTakenOrderIsAnsweredLocallyUntilAnotherIsWatched() {
        String uuid = place(ServiceType.RIDER).getUuid();
        server.accept(uuid);
        orders.watchOrder(uuid);
        get(orders.fetchOrderStatus(ServiceType.RIDER, uuid));
        // With the server down, only a locally stored status can answer the next poll.
        server.stop();

        assertEquals(OrderStatusUtil.ACCEPTED, get(orders.pollOrderStatus(ServiceType.RIDER, uuid)).getSubStatus());
        orders.watchOrder("another");
        // Once another order is watched, the stored answer no longer applies, the poll goes to the
        // dead server and fails.
        assertError(orders.pollOrderStatus(ServiceType.RIDER, uuid), RuntimeException.class);
    }

    @Test
    public void cancelEndsTheOrder() {
        String uuid = place(ServiceType.EXPRESS).getUuid();

        get(orders.cancelOrder(uuid, null));

        // The order stays readable after cancelling and reports the cancelled sub-status.
        assertEquals(OrderStatusUtil.CANCELLED, get(orders.getOrder(ServiceType.EXPRESS, uuid)).getSubStatus());
    }

    @Test
    public void serverErrorCodeBecomesRequestError() {
        HashMap<String, Object> closedCity = trip(5, 10, "truck-van");
        // The server refuses estimates for this area code, so the error code in its reply must
        // reach the subscriber as a RequestError.
        closedCity.put("adCode", "650102");

        RequestError error = assertError(orders.estimatePrice(ServiceType.TRUCK, closedCity), RequestError.class);
        assertEquals(ApiServer.ESTIMATE_FAILED, error.getErrCode());
        assertFalse(error.getMessage().isEmpty());
    }

    @Test
    public void serverDownEndsInOnError() {
        server.stop();

        // A connection failure is a checked IOException, which the blocking call rethrows wrapped
        // in a RuntimeException; hence the cause check.
        Throwable error = assertError(orders.getCarLevels(ServiceType.TRUCK), RuntimeException.class);
        assertTrue(error.getCause() instanceof IOException);
    }

    @Test
    public void socketCallsCarryTheSignedInToken() {
        String token = app.userRepository().getToken();

        assertEquals(token, get(orders.getUserInfo()).getToken());
        get(orders.reportError("1006", "closed"));
        // The report reaches the server as a map whose "errorMsg" entry holds the given message.
        assertEquals("closed", server.getErrorReports().get(0).get("errorMsg"));

        // With no token, the server answers NOT_SIGNED_IN and the call fails with that code.
        app.userRepository().setToken(null);
        assertEquals(ApiServer.NOT_SIGNED_IN, assertError(orders.getUserInfo(), RequestError.class).getErrCode());
    }

    private void assertPlaced(ServiceType type, OrderRequest request, int code) {
        // Must come before createOrder, which picks its endpoint from the current service type.
        app.accountRepository().setServiceType(type);
        OrderEntity order = get(orders.createOrder(request));
        assertTrue(OrderStatusUtil.isWaiting(order.getSubStatus()));
        assertEquals(type.name(), code, server.serviceOf(order.getUuid()));
    }

    private OrderEntity place(ServiceType type) {
        app.accountRepository().setServiceType(type);
        // The car level is derived from the type, e.g. TRUCK gives "truck-std".
        return get(orders.createOrder(OrderRequest.createExpress(place(23.13, 113.26), place(23.10, 113.32), false,
                0L, null, null, null, null, type.name().toLowerCase() + "-std", 5.2, 20.0, AD_CODE, 14, 113.26,
                23.13, 20.0, null, null)));
    }

    private static HashMap<String, Object> trip(double km, int minutes, String levelUuid) {
        HashMap<String, Object> params = new HashMap<>();
        // Distance in km and time in minutes, as in the estimate test's 8 km, 20 min trip.
        params.put("planTrip", km);
        params.put("planTime", minutes);
        params.put("departTime", 0L);
        params.put("levelUuid", levelUuid);
        params.put("adCode", AD_CODE);
        return params;
    }

    private static AddressEntity place(double lat, double lng) {
        AddressEntity place = new AddressEntity();
        place.setTitle("place " + lat);
        place.setAddress("road " + lng);
        place.setCity("广州市");
        place.setAdCode(AD_CODE);
        place.setLat(lat);
        place.setLng(lng);
        return place;
    }

    /**
     * single() throws if the Observable emits no value or more than one, so a wrong count fails
     * the test.
     */
    private static <T> T get(Observable<T> observable) {
        return observable.toBlocking().single();
    }

    private static <E extends Throwable> E assertError(Observable<?> observable, Class<E> type) {
        // Errors arrive as RuntimeExceptions: RequestError is thrown as it is, checked exceptions
        // are wrapped.
        try {
            observable.toBlocking().single();
        } catch (RuntimeException e) {
            // The exception's text is the failure message, so a wrong type shows what was thrown.
            assertTrue(e.toString(), type.isInstance(e));
            return type.cast(e);
        }
        fail("no error");
        // Never reached, since fail throws; the compiler still needs a return.
        return null;
    }
}
