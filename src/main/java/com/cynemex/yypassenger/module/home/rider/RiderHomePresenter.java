/*
 * Drives the rider home screen through its home, confirm and waiting stages, which are read from
 * and written to the AccountRepository held as orderState. onStart chooses streams by stage and by
 * the inherited online flag: origin lookup on home, route and driver polling on confirm, countdown
 * and order status on waiting. Each stream is built from small helper callbacks that call back
 * into the package-private methods here, which update orderState and the view. Map, socket and UI
 * events arriving over EventBus move the screen between stages. onStart registers for those events
 * and onStop unregisters, so the two calls must alternate.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.cynemex.network.RequestError;
import com.cynemex.utils.CacheStore;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CostVO;
import com.cynemex.yypassenger.util.OrderStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class RiderHomePresenter extends BasePresenter {

    private LocationRepository locationRepository;
    private AddressRepository addressRepository;
    private UserRepository userRepository;
    /**
     * Must be assigned before an online onStart, because the constructor leaves it unset and
     * onStart reads the open-city list from it.
     */
    CacheStore cache;
    private OrderRepository orderRepository;
    private RiderContract.RiderHomeView view;
    /**
     * Shared holder of the stage, order id, addresses, depart time, coupon and pay mode that every
     * method here reads.
     */
    private AccountRepository orderState;
    /**
     * Kept apart from the general subscriptions so each can be cancelled before it is restarted;
     * both are also added to subscriptions.
     */
    private Subscription countdownSubscription, pollSubscription;
    /**
     * Latest estimate result, stored by applyCost.
     */
    CostVO cost;
    /**
     * Trip distance in kilometres rounded to one decimal, set by onRouteDetected and reset to 0 by
     * resetState; it is sent with every estimate and order.
     */
    private double planTrip;
    private PriceRepository priceRepository;
    /**
     * Starts empty, so isCityOpened returns false until onStart finds the rider entry in the
     * cached open-city list.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();
    /**
     * Car level from the latest estimate, sent by submitOrder; onEstimateError sets it to null.
     */
    private String carModelsLevelUuid;
    /**
     * Planned duration in whole minutes, set by onRouteDetected and reset by resetState.
     */
    private int planTime;
    /**
     * Amount to pay from the latest estimate, sent with the order.
     */
    private double actPaid;

    public RiderHomePresenter(RiderContract.RiderHomeView view,
                              LocationRepository locationRepository,
                              AddressRepository addressRepository,
                              UserRepository userRepository,
                              OrderRepository orderRepository,
                              PriceRepository priceRepository,
                              AccountRepository orderState) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.priceRepository = priceRepository;
        this.orderState = orderState;
    }

    @Override
    public void onStart() {
        // EventBus throws when this object is already registered, so onStart must not run twice
        // without onStop in between.
        EventBus.getDefault().register(this);
        orderState.setServiceType(ServiceType.RIDER);
        // The view is set to the stored stage and booking mode before any stream starts.
        view.showStage(orderState.getState());
        view.setBookingMode(orderState.hasDepartTime());
        if (orderState.hasDepartTime()) {
            view.showBookingTime(orderState.getDepartTime());
        }
        orderState.setAtHome(orderState.getState() == HomeState.HOME);

        // resources of the cached open-city entry that belongs to the rider service
        if (isOnline) {
            List<BusinessEntity> businessList = cache.get("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessList != null) {
                for (BusinessEntity business : businessList) {
                    // The first business whose type matches the rider code wins; a missing cache
                    // entry leaves resources empty.
                    if (ServiceType.getCode(ServiceType.RIDER) == business.getType()) {
                        resources = business.getResources();
                        break;
                    }
                }
            }
        }
        if (isOnline && orderState.getState() == HomeState.HOME) {
            // Races the saved location against a live fix. first takes the first value the filter
            // accepts and then unsubscribes from both sources, so the slower one is dropped. If
            // both complete without an accepted value, first signals an error to the error action.
            Subscription subscription = Observable.merge(
                    addressRepository.loadLocation()
                            .map(AddressVoMapper.getInstance())
                            .subscribeOn(Schedulers.io()),
                    locationRepository.locate()
                            .doOnNext(RiderLocationPoster.instance())
                            .map(RiderLocationConverter.instance())
                            .subscribeOn(Schedulers.io())
            )
                    .first(RiderNotNullFilter.instance())
                    .compose(RxSchedulers.main())
                    .subscribe(RiderVoConsumer.create(this), RiderErrorLogAction.create(this));

            subscriptions.add(subscription);
        }
        // Offline, the saved origin and the saved destination load as two independent streams.
        if (!isOnline && orderState.getState() == HomeState.HOME) {
            Subscription subscription = addressRepository.loadLocation()
                    .map(RiderAddressVoMapper2.instance())
                    .compose(RxSchedulers.main())
                    .subscribe(RiderVoShowConsumer.create(this), RiderErrorHandlerAction.create(this));

            subscriptions.add(subscription);

            Subscription locateSubscription = addressRepository.loadSavedAddress()
                    .map(SecondAddressVoMapper.getInstance())
                    .compose(RxSchedulers.main())
                    .subscribe(RiderDestinationConsumer.create(this), RiderDestinationErrorAction.create(this));

            subscriptions.add(locateSubscription);
        }


        if (isOnline && orderState.getState() == HomeState.CONFIRM) {
            // Uses the stored start and end addresses, so both must already be set in orderState
            // when the confirm stage is resumed.
            orderState.markConfirmed();
            fetchRoute();
            startPolling(orderState.getStartAddress().getLatitude(), orderState.getStartAddress().getLongitude());
        }
        if (!isOnline && orderState.getState() == HomeState.CONFIRM) {
            // A failed price load is replaced by an error with the message "no word", which
            // onNoWordError turns into clearing the words.
            Subscription priceSubscription = priceRepository.loadPrice()
                    .compose(RxSchedulers.main())
                    .switchIfEmpty(Observable.error(new Throwable("no word")))
                    .subscribe(RiderWordsConsumer.create(this), RiderWordsErrorConsumer.create(this));

            subscriptions.add(priceSubscription);
        }

        // Resumes the countdown from the order's create time, starts watching the order and
        // fetches its current status once.
        if (orderState.getState() == HomeState.WAITING) {
            startCountdown();
            orderRepository.watchOrder(orderState.getOrderUuid());
            Subscription waitingSubscription = orderRepository.fetchOrderStatus(ServiceType.RIDER, orderState.getOrderUuid())
                    .compose(RxSchedulers.main())
                    .subscribe(RiderWaitingConsumer.create(this), RiderErrorLogger.instance());

            subscriptions.add(waitingSubscription);
        }
    }

    public void startPolling(double lat, double lng) {
        // Stops any earlier poll, so only one interval runs even when this is called again with a
        // new point.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        // Emits at once, then every 15 seconds, and each tick queries drivers around lat/lng.
        pollSubscription = Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(RiderDriverPoller.create(this, lat, lng))
                .compose(RxSchedulers.main())
                .subscribe(RiderPollNextAction.instance(), RiderErrorLogger.instance());

        subscriptions.add(pollSubscription);
    }

    public void setDepartTime(long departTime) {
        // The time is stored in every stage, but only the confirm stage has a route to price
        // again.
        orderState.setDepartTime(departTime);
        view.showBookingTime(departTime);
        if (orderState.getState() == HomeState.CONFIRM) {
            requestEstimate(departTime);
        }
    }

    public void setCityCode(String cityCode) {
        orderState.setCityCode(cityCode);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * switchToRealtime passes 0 as departTime; planTrip and planTime stay 0 until a route has been
     * detected.
     */
    public void requestEstimate(long departTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planTrip);
        params.put("planTime", planTime);
        params.put("departTime", departTime);
        params.put("adCode", orderState.getAdCode());
        // The start action runs on subscribe, and doAfterTerminate runs the end action after
        // success or error, so loading state brackets every request.
        Subscription estimateSubscription = orderRepository.estimate(ServiceType.RIDER, params)
                .map(RiderEstimateMapper.instance())
                .compose(RxSchedulers.main())
                .doOnSubscribe(RiderEstimateStartAction.create(this))
                .doAfterTerminate(RiderEstimateEndAction.create(this))
                .subscribe(RiderCostConsumer.create(this), RiderEstimateErrorConsumer.create(this));
        subscriptions.add(estimateSubscription);
    }

    public void relocate() {
        // Each location fix is passed on one second after it arrives.
        Subscription refreshSubscription = locationRepository.locate()
                .compose(RxSchedulers.main())
                .delay(1L, TimeUnit.SECONDS)
                .subscribe(RiderRelocateConsumer.instance(), RiderRelocateErrorConsumer.create(this));

        subscriptions.add(refreshSubscription);
    }

    public void postMapPadding() {
        if (orderState.getState() == HomeState.CONFIRM) {
            // Confirm height is 90+50+30+48 = 218, plus 45 when a depart time is set, giving 263.
            int heightTimePicker = 0;
            if (orderState.hasDepartTime()) {
                heightTimePicker = 45;
            }
            int height = 90 + 50 + 30 + heightTimePicker + 48;

            EventBus.getDefault().post(new BusEvent(102, 48, height));
        } else if (orderState.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new BusEvent(102, 135, 50));
        } else {
            EventBus.getDefault().post(new BusEvent(102, 48, 218));
        }
    }

    public void switchToRealtime() {
        // Clears the depart flag and, on the confirm stage, estimates again with depart time 0.
        orderState.setDepartEnabled(false);
        view.setBookingMode(false);
        if (orderState.getState() == HomeState.CONFIRM) {
            requestEstimate(0L);
        }
    }

    public void switchToBooking() {
        // Sets the depart flag, shows the stored time and, on the confirm stage, estimates again
        // for that time.
        orderState.setDepartEnabled(true);
        view.setBookingMode(true);
        view.showBookingTime(orderState.getDepartTime());
        if (orderState.getState() == HomeState.CONFIRM) {
            requestEstimate(orderState.getDepartTime());
        }
    }

    public void submitOrder() {
        // Without a depart time, 0 is sent as the time; with no coupon, both the coupon id and the
        // coupon type are null. carModelsLevelUuid, planTrip and actPaid come from the last route
        // and estimate.
        OrderRequest order = OrderRequest.create(orderState.getStartAddress().getEntity(),
                orderState.getEndAddress().getEntity(), orderState.hasDepartTime(),
                orderState.hasDepartTime() ? orderState.getDepartTime() : 0,
                orderState.getRemark(), orderState.getPayMode(),
                orderState.getCoupon() == null ? null : orderState.getCoupon().getCouponId(),
                orderState.getCoupon() == null ? null : orderState.getCoupon().getCouponType(),
                carModelsLevelUuid, planTrip, actPaid);
        orderRepository.createOrder(order)
                .compose(RxSchedulers.main())
                .doOnSubscribe(RiderSubmitStartAction.create(this))
                .doAfterTerminate(RiderSubmitEndAction.create(this))
                .subscribe(RiderSubmitSuccessConsumer.create(this), RiderSubmitErrorConsumer.create(this));
    }

    public void cancelOrder() {
        // Cancelling starts with a query of the current order by its stored id, with the cancel
        // consumer receiving the result.
        Subscription statusSubscription = orderRepository.queryOrder(orderState.getOrderUuid(), null)
                .compose(RxSchedulers.main())
                .doOnSubscribe(RiderCancelStartAction.create(this))
                .doAfterTerminate(RiderCancelEndAction.create(this))
                .subscribe(RiderCancelConsumer.create(this), RiderCancelErrorConsumer.create(this));

        subscriptions.add(statusSubscription);
    }

    public void queryWaitingStatus() {
        // watchOrder is called before the status request, in the same order as onStart's waiting
        // branch.
        orderRepository.watchOrder(orderState.getOrderUuid());
        Subscription waitingSubscription = orderRepository.pollOrderStatus(ServiceType.RIDER, orderState.getOrderUuid())
                .compose(RxSchedulers.main())
                .doOnSubscribe(RiderWaitingStatusStartAction.create(this))
                .doAfterTerminate(RiderWaitingStatusEndAction.create(this))
                .subscribe(RiderWaitingStatusConsumer.create(this), RiderWaitingStatusErrorConsumer.create(this));

        subscriptions.add(waitingSubscription);
    }

    public void fetchRoute() {
        AddressInfo start = orderState.getStartAddress();
        AddressInfo end = orderState.getEndAddress();
        // The depart time is read here and handed to the route consumer, so a booking-time change
        // made while the route loads does not reach it.
        long departTime = orderState.hasDepartTime() ? orderState.getDepartTime() : 0;
        // Both the start and end addresses must be set, or building these points fails.
        LatLonPoint startPoint = new LatLonPoint(start.getLatitude(), start.getLongitude());
        LatLonPoint endPoint = new LatLonPoint(end.getLatitude(), end.getLongitude());
        Subscription routeSubscription = locationRepository.planRoute(startPoint, endPoint)
                .map(RiderRouteResultMapper.instance())
                .compose(RxSchedulers.main())
                .doOnSubscribe(RiderRouteStartAction.create(this))
                .doAfterTerminate(RiderRouteTerminateAction.create(this))
                .subscribe(RiderDriveRouteConsumer.create(this, departTime), RiderTimeoutErrorConsumer.create(this));
        subscriptions.add(routeSubscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(BusEvent event) {
        switch (event.code) {
            case 1001:
                // Map moves change the origin only on the home stage; in other stages the event is
                // ignored.
                if (orderState.getState() == HomeState.HOME) {
                    // single errors when nothing passes the filter. doOnError then runs the clear
                    // action before the error reaches the subscriber, and only an address that
                    // passes is stored and mapped.
                    Subscription targetSubscription = locationRepository.reverseGeocode((LatLng) event.data)
                            .filter(RiderAddressMapper.create(this))
                            .single()
                            .doOnNext(RiderAddressConsumer.create(this))
                            .doOnError(RiderAddressClearAction.create(this))
                            .map(RiderAddressVoMapper.instance())
                            .compose(RxSchedulers.main())
                            .subscribe(RiderVoUpdateConsumer.create(this), RiderGeocodeErrorConsumer.create(this));

                    subscriptions.add(targetSubscription);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            case 101:
                // A code 101 push marks the order waiting only while the waiting stage is shown.
                if (orderState.getState() == HomeState.WAITING) {
                    orderState.markWaiting();
                } else {
                    com.a.a.a_2.c("onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.code) {
            case 10:
                startCountdown();
                break;
            case 100:
                // Clears the trip figures and words, then opens the detail of the order whose id
                // arrives as event.data, which must be a String.
                resetState();
                view.openOrderDetail((String) event.data);
                break;
            case 8:
                view.resetWaiting();
                break;
            // Code 4 switches to confirm and keeps the trip data, while codes 3 and 5 reset it
            // before switching.
            case 4:
                view.showStage(HomeState.CONFIRM);
                break;
            case 3:
                resetState();
                view.showStage(HomeState.HOME);
                break;
            case 5:
                resetState();
                view.showStage(HomeState.WAITING);
                break;
        }
    }


    private void startCountdown() {
        // With a create time of 0, no countdown starts and nothing is shown.
        if (orderState.getCreateTime() == 0) {
            return;
        }
        // seconds passed since the order was created; waiting ends after 300 seconds
        int delay = (int) ((System.currentTimeMillis() - orderState.getCreateTime()) / 1000);
        // Example: an order created 295 seconds ago gives 295 + 10 = 305 ≥ 300, so the timeout
        // shows at once. One created 100 seconds ago runs take(200), ticks 0 to 199, then
        // completes. Any order 290 seconds old or older counts as timed out already.
        if (delay + 10 >= 300) {
            view.showWaitTimeout();
        } else {
            // Cancels a running countdown, so a repeated code 10 event does not start a second
            // one.
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.main())
                    .take(300 - delay)
                    .subscribe(CountdownTickConsumer.create(this, delay), CountdownErrorConsumer.create(this), CountdownCompleteAction.create(this));

            subscriptions.add(countdownSubscription);
        }
    }

    /**
     * result is not used; the countdown is stopped, if running, before the order is cleared.
     */
    void onOrderCancelled(String result) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        orderState.clearOrder();
    }

    final void onRetryFailure(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    final void onNoWordError(Throwable error) {
        // Only the error substituted for an empty price load clears the words; other errors leave
        // the words as they are.
        if (error.getMessage().equals("no word")) {
            view.showWords(null);
        }
    }

    final void onLocationTimeout(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    final void onLocateFailure(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    final void onLocationStopped(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    final void onOrderFailure(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    void onLoadFailure(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    void onStatusFailure(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    final void onLocationCancel(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    void onDestinationLoaded(AddressInfo address) {
        orderState.setDriver(address);
        orderState.markConfirmed();
        fetchRoute();
    }

    /**
     * Saves the address without touching orderState or the view.
     */
    void onAddressSelected(AddressEntity address) {
        addressRepository.saveAddress(address);
    }

    /**
     * The error itself is ignored; any failure clears the saved address by saving null.
     */
    void clearSavedOrigin(Throwable error) {
        addressRepository.saveAddress(null);
    }

    private void resetState() {
        // Zeroes the route figures so the next estimate cannot reuse an old trip.
        planTime = 0;
        planTrip = 0;
        view.showWords(null);
        priceRepository.selectCity(null);
        view.clear();
    }

    void onNetworkFailure(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    static void onLocationUpdate(AMapLocation location) {
        EventBus.getDefault().post(new BusEvent(106, location));
    }

    static void onLocationRefresh(AMapLocation location) {
        EventBus.getDefault().post(new BusEvent(106, location));
    }

    static void postNearbyDrivers(List drivers) {
        EventBus.getDefault().post(new BusEvent(114, drivers));
    }

    /**
     * Hands the same list back as an Iterable for flatMapIterable.
     */
    static Iterable asIterable(List list) {
        return list;
    }

    static DrivePath firstPath(DriveRouteResult result) {
        // Requires at least one path, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        return result.getPaths().get(0);
    }

    void onRouteDetected(long departTime, DrivePath path) {
        // Example: 12340 m / 1000 = 12.34, formatted as "12.3" and parsed back to 12.3.
        // Locale.CHINA keeps '.' as the decimal separator, so parseDouble accepts the text.
        planTrip = Double.parseDouble(String.format(Locale.CHINA, "%.01f", path.getDistance() / 1000));
        // The cast applies to the duration first, then integer division truncates: 754 seconds
        // gives 12 minutes.
        planTime = (int) path.getDuration() / 60;
        // Every detected route is priced at once with the depart time given by the caller.
        requestEstimate(departTime);
    }

    Observable loadDrivers(double lat, double lng, Long tick) {
        // Each poll tick yields one list: the query's list is flattened, each driver is mapped,
        // and toList collects them again. An error becomes an empty stream, so one failed query
        // does not end the polling interval.
        return addressRepository.queryDrivers(ServiceType.RIDER, lat, lng)
                .subscribeOn(RxSchedulers.io())
                .flatMapIterable(DriverIterableMapper.instance())
                .map(DriverVoMapper.instance())
                .toList()
                .onErrorResumeNext(Observable.empty());
    }

    Boolean isCityOpened(AddressEntity entity) {
        // Compares the entity's city with each resource name; the entity's city must not be null,
        // and an empty resources list gives false.
        for (int i = 0; i < resources.size(); i++) {
            if (entity.getCity().equals(resources.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    static Boolean isNotNull(AddressInfo info) {
        return info != null;
    }

    void onGeocodeError(Throwable error) {
        // RxJava's single reports an empty sequence with this message, as happens when the geocode
        // filter lets nothing through. That case posts 201; every other error clears the shown
        // address and posts 202.
        if ("Sequence contains no elements".equals(error.getMessage())) {
            view.showCityNotOpened();
            EventBus.getDefault().post(new BusEvent(201));
        } else {
            view.showAddress((AddressInfo) null);
            EventBus.getDefault().post(new BusEvent(202));
        }
    }

    void showWords(String words) {
        view.showWords(words);
    }

    void onEstimateError(Throwable error) {
        // Cleared first, so a later submit does not send the level from an older estimate.
        carModelsLevelUuid = null;
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            // Error code 20001 shows the server's own message; any other failure shows the generic
            // estimate-failed text.
            if (requestError.getErrCode() == 20001) {
                view.showCostText(error.getMessage());
            } else {
                view.showCostText(view.getString(R.string.estimates_of_failure));
            }
        } else {
            view.showCostText(view.getString(R.string.estimates_of_failure));
        }
    }

    void showOrigin(AddressInfo address) {
        view.showAddress(address);
        // Stores the origin in orderState without saving it or posting a map event, unlike
        // onOriginLocated.
        orderState.setAdCode(address.getAdCode());
        orderState.setAddress(address);
        orderState.setLocation(address.getLatLng());
    }

    void applyCost(CostVO p) {
        cost = p;
        actPaid = cost.getActPaid();
        this.carModelsLevelUuid = cost.getCarModelsLevelUuid();
        // A null coupon amount is shown as 0.
        if (cost.getCouponMoney() != null) {
            view.showCost(actPaid, cost.getCouponMoney());
        } else {
            view.showCost(actPaid, 0);
        }
    }

    void onOriginLocated(AddressInfo address) {
        view.showAddress(address);
        // Unlike showOrigin, the located address is also saved to the address repository.
        addressRepository.saveAddress(address.getEntity());
        orderState.setAdCode(address.getAdCode());
        orderState.setAddress(address);
        orderState.setLocation(address.getLatLng());
        // Posts the position as a map move (code 1001), which onMapEvent here reverse-geocodes into
        // the origin while the screen is on the home stage.
        EventBus.getDefault().post(new BusEvent(1001, address.getLatLng()));
    }

    void restoreOrigin(AddressInfo address) {
        showOrigin(address);
        // Does the same as showOrigin, then posts code 200.
        EventBus.getDefault().post(new BusEvent(200));
    }

    void updateOrderStatus(OrderEntity order) {
        // Finished orders drop their stored id; unfinished ones keep it and mark the state
        // waiting.
        if (OrderStatusUtil.isFinished(order.getSubStatus())) {
            /* 订单已结束 */
            orderState.clearOrderUuid(order.getUuid());
        } else {
            /* 订单未完成，记录本地 */
            orderState.saveOrderUuid(order.getUuid());
            orderState.markWaiting();
        }
    }

    void onOrderStatusFetched(OrderEntity order) {
        if (OrderStatusUtil.isFinished(order.getSubStatus())) {
            orderState.clearOrderUuid(order.getUuid());
        } else {
            orderState.saveOrderUuid(order.getUuid());
            orderState.markWaiting();
        }
    }

    void updateCountdown(int time, Long seconds) {
        // Adds the tick to the starting offset, so offset 100 at tick 5 shows 105.
        time += seconds;
        view.showCountdown(time);
    }

    void refreshOrderStatus(OrderEntity order) {
        // Only an unfinished order marks the state waiting; a finished one leaves it unchanged.
        if (!OrderStatusUtil.isFinished(order.getSubStatus())) {
            orderState.markWaiting();
        }
    }

    final void hideEstimateLoading() {
        view.clear();
    }

    final void showEstimateLoading() {
        view.showLoading(true);
    }

    final void hideSubmitLoading() {
        view.clear();
    }

    final void showSubmitLoading() {
        view.showLoading(false);
    }

    final void hideQueryLoading() {
        view.clear();
    }

    final void showQueryLoading() {
        view.showLoading(true);
    }

    final void hideWaitingLoading() {
        view.clear();
    }

    final void showWaitingLoading() {
        view.showLoading(true);
    }

    final void hideRouteLoading() {
        view.clear();
    }

    final void showRouteLoading() {
        view.showLoading(true);
    }

    final void onCountdownComplete() {
        view.showWaitTimeout();
    }
}
