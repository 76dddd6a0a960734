/*
 * Drives the express-ride home screen across its HOME, CONFIRM and WAITING states, keeping the
 * shared trip state in the AccountRepository held as orderState and pushing results to the
 * ExpressHomeView. start() rebuilds the screen from that state and registers the presenter on
 * EventBus, so the three @Subscribe handlers only receive events after it runs; stop() unregisters
 * it. A typical path goes: origin (located, saved or picked on the map), then destination, route
 * search, fare estimate, order submission and the waiting countdown. Route and fare results are
 * cached in fields that submitOrder later reads, and most asynchronous work is added to the
 * inherited subscriptions container.
 */
package com.cynemex.yypassenger.module.home.express;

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
import com.cynemex.yypassenger.constant.ServiceMode;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;
import com.cynemex.yypassenger.module.vo.CostVO;
import com.cynemex.yypassenger.util.OrderStatusUtil;
import com.cynemex.yypassenger.view.dialog.MessageDialog;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressHomePresenter extends BasePresenter {
    CacheStore cache;
    /**
     * Last fare passed to applyCost; its parts are also copied into the fields below.
     */
    CostVO cost;
    private ExpressHomeContract.ExpressHomeView view;
    private MapRepository mapRepository;
    private AddressRepository addressRepository;
    private UserRepository userRepository;
    private OrderRepository orderRepository;
    /**
     * Shared trip and screen state read and written throughout: service type and mode, booking
     * flag and depart time, origin, destination, area code, order uuid and waiting start time.
     */
    private AccountRepository orderState;
    /**
     * actPaid, carModelsLevelUuid, totalFare and couponMoney are set together by applyCost and
     * sent by submitOrder; both estimate error handlers set carModelsLevelUuid to null.
     */
    private double actPaid;
    private String carModelsLevelUuid;
    private Double couponMoney;

    /**
     * Kept so resumeWaiting can stop a running countdown before starting another, and
     * cancelWaiting can stop it on cancel.
     */
    private Subscription countdownSubscription;
    /**
     * Kept so a new polling run or a chosen destination can stop the previous poll.
     */
    private Subscription nearbyCarsSubscription;
    private double totalFare;
    /**
     * Set by requestRentFare and read by submitRentOrder.
     */
    private String estimateUuid;
    /**
     * planMinutes and planDistance come from applyRoute (whole minutes, kilometres to one
     * decimal), feed requestPlanEstimate and submitOrder, and are zeroed by resetState.
     */
    private int planMinutes;
    private double planDistance;

    /**
     * Resources of the express entry in the cached city list; it starts empty, and while it is
     * empty isInOpenCity rejects every address.
     */
    private List<ResourcesEntity> openCityResources = new ArrayList<>();

    public ExpressHomePresenter(ExpressHomeContract.ExpressHomeView view, MapRepository mapRepository, AddressRepository addressRepository, UserRepository userRepository, OrderRepository orderRepository, AccountRepository orderState) {
        this.view = view;
        this.mapRepository = mapRepository;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.orderState = orderState;
    }

    @Override
    public void start() {
        // Registers the three @Subscribe handlers below; stop() undoes this.
        EventBus.getDefault().register(this);
        orderState.setServiceType(ServiceType.EXPRESS);
        view.switchState(orderState.getHomeState());
        //填充服务模式状态
        if (orderState.getServiceMode() == ServiceMode.COMMON) {
            view.showBooking(orderState.isBooking());
            if (orderState.isBooking()) {
                view.showDepartTime(orderState.getDepartTime());
            }
        }
        // The home flag mirrors whether the restored state is HOME.
        orderState.setHome(orderState.getHomeState() == HomeState.HOME);

        //获取开通城市资源列表
        String cityListKey = "LaunchActivity#OPEN_CITY_LIST";
        // The open city list is read from the cache only when firstSubscribe is set; other starts
        // keep the list already loaded.
        if (firstSubscribe) {
            List<BusinessEntity> businessEntities = cache.getList(cityListKey, BusinessEntity.class);
            if (businessEntities != null) {
                for (BusinessEntity businessEntity : businessEntities) {
                    // Only the entry whose type code matches EXPRESS is used; if none matches,
                    // openCityResources keeps its previous value.
                    if (ServiceType.toCode(ServiceType.EXPRESS) == businessEntity.getType()) {
                        openCityResources = businessEntity.getResources();
                        break;
                    }
                }
            }
        }

        // On a first HOME start, the origin is located only when none is stored; the completion
        // callback applyRentMode then switches the view into rent mode if that mode is active.
        if (firstSubscribe && (orderState.getHomeState() == HomeState.HOME)) {
            if (orderState.getOrigin() == null) {
                subscriptions.add(
                        mapRepository.locate()
                                .map(location -> AddressInfo.fromLocation(location))
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::applyDeparture,
                                        this::onLocateError, this::applyRentMode
                                ));

            } else {
                //填充出发地
                view.showOrigin(orderState.getOrigin());
            }
        }
        // Later HOME starts reload the saved origin, then either the stored destination, which
        // moves on to confirm and a route search, or, in rent mode, the car model from the user
        // repository.
        if (!firstSubscribe && (orderState.getHomeState() == HomeState.HOME)) {
            //加载地址
            subscriptions.add(addressRepository.getSavedOrigin().map(AddressInfo::fromAddress).compose(RxSchedulers.applySchedulers()).subscribe(this::applySavedOrigin, this::onAddressError));
            if (orderState.getServiceMode() == ServiceMode.COMMON) {
                subscriptions.add(
                        addressRepository.getDestination()
                                .map(AddressInfo::fromAddress)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(this::applyDestination,
                                        throwable -> onDestinationError(throwable))
                );
            } else if (orderState.getServiceMode() == ServiceMode.RENT) {
                loadCarModel();
            }
        }

        // A first start in CONFIRM re-enters confirm and searches the route again, which
        // re-estimates the fare through applyRoute.
        if (firstSubscribe && orderState.getHomeState() == HomeState.CONFIRM) {
            orderState.enterConfirm();
            requestRoute();
        }

        // Every CONFIRM start, first or not, reloads the car model.
        if (orderState.getHomeState() == HomeState.CONFIRM) {
            loadCarModel();
        }

        // Resumes the countdown from the stored start time, then fetches the order and opens the
        // order page if it is no longer waiting.
        if (orderState.getHomeState() == HomeState.WAITING) {
            resumeWaiting();

            orderRepository.setCurrentOrderUuid(orderState.getOrderUuid());
            subscriptions.add(
                    orderRepository.getOrder(ServiceType.EXPRESS, orderState.getOrderUuid())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(order -> handleOrderSubStatus(order), Throwable::printStackTrace)
            );
        }
    }

    //每15秒轮询一次周边车辆
    public void startNearbyCarsPolling(final double latitude, final double longitude) {
        // Stops any earlier run so only one poll is active.
        cancelNearbyCarsPolling();
        // interval(0, 15 s) fires at once and then every 15 seconds; each tick fetches cars around
        // the fixed coordinates and posts them as BusEvent 114. A failed fetch yields nothing for
        // that tick instead of ending the poll, because requestNearbyCars turns errors into an
        // empty stream.
        nearbyCarsSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMap(aLong -> requestNearbyCars(latitude, longitude, aLong))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(ExpressHomePresenter::postNearbyCars, Throwable::printStackTrace);
        subscriptions.add(nearbyCarsSubscription);
    }

    public void setDepartTime(long time) {
        orderState.setDepartTime(time);
        view.showDepartTime(time);
        // Only the confirm screen has a route, so the fare is re-estimated for the new time only
        // there.
        if (orderState.getHomeState() == HomeState.CONFIRM) {
            requestPlanEstimate(time);
        }
    }

    public void selectCar(CarModelVO car) {
        orderState.setCarModel(car);
    }

    public void requestRentFare(final String estimateUuid) {
        // Stored before the request, so submitRentOrder sends this id even if the fare request
        // fails.
        this.estimateUuid = estimateUuid;
        // The fare loading indicator is shown on subscribe and hidden after success or error; a
        // result goes through applyCost, a failure through handleRentFareError.
        subscriptions.add(
                orderRepository
                        .getRentFare(ServiceType.EXPRESS, estimateUuid)
                        .map(CostVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showRentFareLoading)
                        .doAfterTerminate(this::hideRentFareLoading)
                        .subscribe(this::applyCost, this::handleRentFareError)
        );
    }

    @Override
    public void stop() {
        super.stop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * time is the departure as kept in orderState, or 0 for an immediate ride, as switchToCommon
     * passes.
     */
    public void requestPlanEstimate(final long time) {
        HashMap<String, Object> params = new HashMap<>();
        // Before a route has been applied, or after resetState, both plan values are 0 and are
        // sent as 0.
        params.put("planTrip", planDistance);
        params.put("planTime", planMinutes);
        params.put("departTime", time);
        params.put("adCode", orderState.getAdCode());
        subscriptions.add(
                orderRepository
                        .getFareEstimate(ServiceType.EXPRESS, params)
                        .map(CostVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showFare)
                        .doAfterTerminate(this::hideFare)
                        .subscribe(this::applyCost, this::handleEstimateError)
        );
    }


    /**
     * The car models for the current area code go to the view as a raw list.
     */
    void requestCarModels() {
        subscriptions.add(
                orderRepository
                        .getCarModels(ServiceType.EXPRESS, orderState.getAdCode(), null)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::showResources, this::onCarsError)
        );
    }

    public void startLocating() {
        // throttleFirst lets through at most one location per second; each one is posted as
        // BusEvent 106 rather than sent to the view.
        subscriptions.add(
                mapRepository.locate()
                        .compose(RxSchedulers.applySchedulers())
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(ExpressHomePresenter::postLocation, this::onRelocateError)
        );
    }

    public void postMapPadding() {
        // Posts code 102 with a pair of values chosen by state; nothing is posted in HOME.
        if (orderState.getHomeState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(
                    new BusEvent(102, 96, 218)
            );
        } else if (orderState.getHomeState() == HomeState.WAITING) {
            EventBus.getDefault().post(
                    new BusEvent(102, 135, 50)
            );
        }
    }

    /**
     * Both common variants keep ServiceMode.COMMON and differ only in the booking flag and in the
     * time used for the estimate.
     */
    public void switchToCommon() {
        orderState.setServiceMode(ServiceMode.COMMON);
        orderState.setBooking(false);
        view.showBooking(false);
        if (orderState.getHomeState() == HomeState.CONFIRM) {
            // 0 marks an immediate ride.
            requestPlanEstimate(0L);
        }
    }

    public void switchToBooking() {
        orderState.setServiceMode(ServiceMode.COMMON);
        orderState.setBooking(true);
        view.showBooking(true);
        view.showDepartTime(orderState.getDepartTime());
        if (orderState.getHomeState() == HomeState.CONFIRM) {
            requestPlanEstimate(orderState.getDepartTime());
        }
    }

    /**
     * Unlike the other switches, this sends no estimate; a rent fare comes from requestRentFare.
     */
    public void switchToRent() {
        orderState.setServiceMode(ServiceMode.RENT);
        view.showRentMode();
        view.showDepartTime(orderState.getDepartTime());
    }

    /**
     * On success cancelWaiting stops the countdown and leaves the waiting state; the second
     * argument is passed as null.
     */
    public void cancelOrder() {
        subscriptions.add(
                orderRepository.cancelOrder(orderState.getOrderUuid(), null)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showCancelOrderLoading)
                        .doAfterTerminate(this::hideCancelOrderLoading)
                        .subscribe(this::cancelWaiting, this::onOrderError)
        );
    }

    public void loadOrderStatus() {
        // The repository's current order uuid is set before the status request.
        orderRepository.setCurrentOrderUuid(orderState.getOrderUuid());
        subscriptions.add(
                orderRepository.getOrderStatus(ServiceType.EXPRESS, orderState.getOrderUuid())
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showStatusLoading)
                        .doAfterTerminate(this::hideStatusLoading)
                        .subscribe(this::handleOrderStatus, this::onOrderStatusError)
        );
    }

    public boolean isLoggedIn() {
        return userRepository.isLogin();
    }

    public void requestRoute() {
        // Both origin and destination must be set; a null one throws here before any request is
        // made.
        final AddressInfo departure = orderState.getOrigin();
        final AddressInfo destination = orderState.getDestination();
        // The depart time is captured now, so the estimate triggered by this route uses the
        // booking time current at the call, or 0 for an immediate ride.
        final long departTime = orderState.isBooking() ? orderState.getDepartTime() : 0L;
        LatLonPoint departurePoint = new LatLonPoint(departure.getLatitude(), departure.getLongitude());
        LatLonPoint destinationPoint = new LatLonPoint(destination.getLatitude(), destination.getLongitude());
        // An empty path list makes firstPath throw inside map, and that error reaches
        // onRouteError.
        subscriptions.add(
                mapRepository
                        .searchRoute(departurePoint, destinationPoint)
                        .map(ExpressHomePresenter::firstPath)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(path -> applyRoute(departTime, path), this::onRouteError)
        );
    }

    public void submitOrder() {
        // Combines the stored trip state with values cached by applyRoute and applyCost; if no
        // estimate succeeded, carModelsLevelUuid is null. getLastLocation() must return a
        // location, or this throws before any request.
        OrderRequest order = OrderRequest.createExpress(orderState.getOrigin().getAddress(), orderState.getDestination().getAddress(), orderState.isBooking(), orderState.isBooking() ? orderState.getDepartTime() : 0L, orderState.getRemark(), orderState.getOrderTag(), orderState.getContact() == null ? null : orderState.getContact().getName(), orderState.getContact() == null ? null : orderState.getContact().getPhone(), carModelsLevelUuid, planDistance, actPaid, orderState.getAdCode(), planMinutes, mapRepository.getLastLocation().getLongitude(), mapRepository.getLastLocation().getLatitude(), totalFare, couponMoney, null);
        // On success handleOrder moves to waiting or to the order page; error code 20002 opens a
        // dialog, and other errors show the network error.
        orderRepository
                .createOrder(order)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideOrderLoading)
                .subscribe(this::handleOrder, this::handlePlaceOrderError);
    }

    public void submitRentOrder() {
        // A rent order relies on the estimateUuid stored by the last requestRentFare call.
        OrderRequest order = OrderRequest.createRent(
                orderState.getOrigin().getAddress(),
                orderState.getDepartTime(),
                orderState.getOrderTag(),
                orderState.getContact() == null ? null : orderState.getContact().getName(),
                orderState.getContact() == null ? null : orderState.getContact().getPhone(),
                estimateUuid,
                orderState.getAdCode(),
                mapRepository.getLastLocation().getLongitude(),
                mapRepository.getLastLocation().getLatitude()
        );
        // Same outcome handling as submitOrder, except that no BusEvent 305 is posted.
        orderRepository
                .createRentOrder(order)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRentOrderLoading)
                .doAfterTerminate(this::hideRentOrderLoading)
                .subscribe(this::handleRentOrder, this::handleRentOrderError);
    }

    //EventBus回调订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(BusEvent event) {
        // Only code 1001 is handled, and only in HOME; its data must be a LatLng.
        switch (event.code) {
            case 1001:
                if (orderState.getHomeState() == HomeState.HOME) {
                    // The geocoded address passes only if its city is open, and single() fails
                    // with "Sequence contains no elements" when the filter dropped it. Example: a
                    // point in a city missing from openCityResources is filtered out, single()
                    // errors, clearAddress saves a null origin and handleError posts BusEvent 201.
                    // On success the address is saved before applyPlace shows it.
                    subscriptions.add(
                            mapRepository.geocode((LatLng) event.data)
                                    .filter(this::isInOpenCity)
						.single()
						.doOnNext(this::saveAddress)
						.doOnError(this::clearAddress)
						.map(AddressInfo::fromAddress)
						.compose(RxSchedulers.applySchedulers())
                            .subscribe(this::applyPlace,
                                    this::handleError)
                    );
                }
                break;
            default:
                break;
        }
    }

    //推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        // Code 101 opens the order page only while waiting for a driver; in other states the state
        // is left unchanged.
        switch (socketEvent.code) {
            case 101:
                if (orderState.getHomeState() == HomeState.WAITING) {
                    orderState.openOrderPage();
                } else {
                    com.a.a.a_2.c("ExpressHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent uiEvent) {
        // Codes 3, 5 and 100 clear the plan values and car model first; 4 switches to confirm
        // without clearing, 8 resets only the waiting view, and 10 restarts the countdown.
        switch (uiEvent.code) {
            case 3:
                resetState();
                view.switchState(HomeState.HOME);
                break;
            case 4:
                view.switchState(HomeState.CONFIRM);
                break;
            case 5:
                resetState();
                view.switchState(HomeState.WAITING);
                break;
            case 8:
                view.resetWaiting();
                break;
            case 10:
                resumeWaiting();
                break;
            case 100:
                resetState();
                // data must be a String for this cast.
                view.openOrderDetail((String) uiEvent.data);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the car model from the user repository to both view and state; errors are only
     * printed.
     */
    private void loadCarModel() {
        subscriptions.add(
                userRepository
                        .getCarModel()
                        .map(CarModelVO::createFrom)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(this::applyCar, Throwable::printStackTrace)
        );
    }

    //等待应答倒计时，共300秒
    private void resumeWaiting() {
        // A start time of 0 means no wait is running, so nothing happens.
        if (orderState.getWaitingStartTime() != 0L) {
            // Elapsed whole seconds since waiting began; integer division truncates.
            int tick = (int) ((System.currentTimeMillis() - orderState.getWaitingStartTime()) / 1000L);
            // Exactly 300 shows no driver at once, more than 300 leaves the waiting state, and
            // less than 300 resumes the countdown.
            if (tick == 300) {
                view.showNoDriver();
            } else if (tick < 300) {
                // Stops any earlier countdown so two do not tick at once.
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                }
                // Emits 0, 1, 2… once per second, limited to the seconds left. Example: waiting
                // started 120 s ago, so tick is 120, take(180) emits 0 to 179, and showCountdown
                // displays 120 to 299; on completion onWaitTimeout shows no driver.
                countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.applySchedulers())
                        .take(300 - tick)
                        .subscribe(aLong -> showCountdown(tick, aLong), this::showErrorMessage, this::onWaitTimeout);
                subscriptions.add(countdownSubscription);
            } else {
                orderState.exitWaiting();
            }
        }
    }

    private void cancelNearbyCarsPolling() {
        if (nearbyCarsSubscription != null && !nearbyCarsSubscription.isUnsubscribed()) {
            nearbyCarsSubscription.unsubscribe();
        }
    }

    /**
     * msg is not used. The countdown is stopped before leaving the waiting state so that it cannot
     * reach onWaitTimeout afterwards.
     */
    private void cancelWaiting(String msg) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        orderState.exitWaiting();
    }

    /**
     * Zeroes the plan values so a later estimate or order cannot reuse the previous route, and
     * clears the car model in both the user repository and the state.
     */
    private void resetState() {
        planMinutes = 0;
        planDistance = 0;
        view.resetView();
        userRepository.saveCarModel(null);
        orderState.setCarModel(null);
        view.hideLoading();
    }

    /**
     * The loading helpers come in show/hide pairs used by doOnSubscribe and doAfterTerminate; the
     * fare pairs drive the fare loading indicator, and the others the general loading view.
     */
    final void hideCancelOrderLoading() {
        view.hideLoading();
    }

    final void hideRentFareLoading() {
        view.showFareLoading(false);
    }

    final void hideStatusLoading() {
        view.hideLoading();
    }

    final void hideFare() {
        view.showFareLoading(false);
    }

    final void showCancelOrderLoading() {
        view.showLoading(true);
    }

    final void showRentFareLoading() {
        view.showFareLoading(true);
    }

    final void showStatusLoading() {
        view.showLoading(true);
    }

    final void showFare() {
        view.showFareLoading(true);
    }

    /**
     * Same as applyDeparture, except that the origin is not saved again, since it came from
     * getSavedOrigin.
     */
    void applySavedOrigin(AddressInfo info) {
        view.showOrigin(info);
        orderState.setAdCode(info.getAdCode());
        orderState.setOrigin(info);
        orderState.setCityCode(info.getCityCode());
    }

    /**
     * Posts the raw list from requestNearbyCars as BusEvent 114.
     */
    private static void postNearbyCars(List resources) {
        EventBus.getDefault().post(
                new BusEvent(114, resources)
        );
    }

    /**
     * aLong, the tick number, is not used. The list is flattened and collected into a new List;
     * onErrorResumeNext sits after toList, so a failed fetch emits nothing rather than an empty
     * list, which keeps the outer interval alive.
     */
    private Observable<List> requestNearbyCars(double latitude, double longitude, Long aLong) {
        return addressRepository.getNearbyCars(ServiceType.EXPRESS, latitude, longitude)
                .subscribeOn(RxSchedulers.io())
                .flatMapIterable(ExpressHomePresenter::asIterable)
                .map(car -> car)
                .toList()
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Runs in doOnNext, while the value is still an AddressEntity and before it is mapped to
     * AddressInfo.
     */
    void saveAddress(AddressEntity addressEntity) {
        addressRepository.saveOrigin(addressEntity);
    }

    /**
     * On any geocode or open-city failure, the saved origin is overwritten with null.
     */
    private void clearAddress(Throwable t) {
        addressRepository.saveOrigin(null);
    }

    /**
     * A set destination moves the state to confirm, stops the nearby-car poll and starts a route
     * search, whose result triggers the fare estimate.
     */
    private void applyDestination(AddressInfo info) {
        orderState.setDestination(info);
        orderState.enterConfirm();
        cancelNearbyCarsPolling();
        requestRoute();
    }

    private void applyCar(CarModelVO car) {
        view.showCarModel(car);
        orderState.setCarModel(car);
    }

    /**
     * Exact, case-sensitive match of the address city against each resource name; an empty list
     * returns false, and a null city throws, which reaches handleError with a different message.
     */
    Boolean isInOpenCity(AddressEntity addressEntity) {
        for (int i = 0; i < openCityResources.size(); i++) {
            if (addressEntity.getCity().equals(openCityResources.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    void applyPlace(AddressInfo info) {
        // In rent mode a change of area reloads the car models; the area code is set first because
        // requestCarModels reads it from the state. info must carry a non-null area code.
        if (orderState.getServiceMode() == ServiceMode.RENT && !info.getAdCode().equals(orderState.getAdCode())) {
            orderState.setAdCode(info.getAdCode());
            requestCarModels();
        }
        view.showOrigin(info);
        orderState.setAdCode(info.getAdCode());
        orderState.setOrigin(info);
        // BusEvent 200 is posted after the origin is stored.
        EventBus.getDefault().post(
                new BusEvent(200)
        );
    }

    private static void postLocation(AMapLocation location) {
        EventBus.getDefault().post(
                new BusEvent(106, location)
        );
    }

    void handleError(Throwable throwable) {
        // The area code is cleared on every failure.
        orderState.setAdCode(null);
        if (orderState.getServiceMode() == ServiceMode.RENT) {
            view.showMessage("暂无套餐");
        }
        // The message single() gives for an empty stream marks a place outside the open cities, so
        // no service is shown and 201 is posted; any other failure clears the shown origin and
        // posts 202.
        if ("Sequence contains no elements".equals(throwable.getMessage())) {
            view.showNoService();
            EventBus.getDefault().post(new BusEvent(201));
        } else {
            view.showOrigin(null);
            EventBus.getDefault().post(new BusEvent(202));
        }
    }

    void showResources(List entities) {
        view.showResources(entities);
    }

    /**
     * Lets flatMapIterable accept the raw List the repository returns.
     */
    static Iterable asIterable(List list) {
        return list;
    }

    private void handleEstimateError(Throwable t) {
        // A failed estimate clears the level id that submitOrder sends. Error code 20001 shows the
        // error's own message; any other error, including ones that are not a RequestError, shows
        // the generic failure text.
        carModelsLevelUuid = null;
        if (t instanceof RequestError) {
            if (((RequestError) t).getErrCode() == 20001) {
                view.showMessage(t.getMessage());
            } else {
                view.showMessage(view.getString(R.string.estimates_of_failure));
            }
        } else {
            view.showMessage(view.getString(R.string.estimates_of_failure));
        }
    }

    void showErrorMessage(Throwable t) {
        view.showMessage(t.getMessage());
    }

    /**
     * Located origin: unlike applySavedOrigin, it is also saved to the address repository.
     */
    void applyDeparture(AddressInfo info) {
        view.showOrigin(info);
        addressRepository.saveOrigin(info.getAddress());
        orderState.setAdCode(info.getAdCode());
        orderState.setOrigin(info);
        orderState.setCityCode(info.getCityCode());
    }

    private static DrivePath firstPath(DriveRouteResult routeResult) {
        // Only the first path is used.
        return routeResult.getPaths().get(0);
    }

    void applyRoute(long time, DrivePath path) {
        // Metres to kilometres at one decimal: 12345 m / 1000 gives 12.345, which is formatted as
        // "12.3" and parsed to 12.3. Locale.CHINA gives a '.' separator, so parseDouble accepts
        // the text.
        planDistance = Double.parseDouble(String.format(Locale.CHINA, "%.01f", path.getDistance() / 1000));
        // The cast applies before the division, so minutes are whole and truncated: 1000 s gives
        // 16.
        planMinutes = (int) path.getDuration() / 60;
        requestPlanEstimate(time);
    }

    private void showCountdown(int tick, Long aLong) {
        // Adds the elapsed offset so a resumed countdown continues where it was.
        view.showCountdown(tick + aLong.intValue());
    }

    private void handlePlaceOrderError(Throwable t) {
        // Code 20002 shows the error's message in a MessageDialog, and view must be an
        // ExpressHomeFragment for the cast; other errors go to the inherited showError with
        // network_error.
        if (t instanceof RequestError && ((RequestError) t).getErrCode() == 20002) {
            new MessageDialog(((ExpressHomeFragment) view).getActivity(), null, t.getMessage(), "好的")
                    .setConfirmListener(dialog -> dialog.dismiss()).show();
        } else {
            showError(t, R.string.network_error, view);
        }
    }

    final void onWaitTimeout() {
        view.showNoDriver();
    }

    /**
     * Same handling as handleEstimateError, for the rent fare.
     */
    final void handleRentFareError(Throwable t) {
        carModelsLevelUuid = null;
        if (t instanceof RequestError) {
            if (((RequestError) t).getErrCode() == 20001) {
                view.showMessage(t.getMessage());
            } else {
                view.showMessage(view.getString(R.string.estimates_of_failure));
            }
        } else {
            view.showMessage(view.getString(R.string.estimates_of_failure));
        }
    }

    /**
     * Caches the parts of the fare that submitOrder sends, then shows the paid amount, coupon and
     * difference.
     */
    void applyCost(CostVO cost) {
        this.cost = cost;
        actPaid = this.cost.getActPaid();
        carModelsLevelUuid = this.cost.getCarModelsLevelUuid();
        totalFare = this.cost.getTotalFare();
        couponMoney = this.cost.getCouponMoney();
        view.showCost(actPaid, couponMoney, this.cost.getDifferFare());
    }

    /**
     * Completion handler of the initial locate; it acts only in rent mode.
     */
    final void applyRentMode() {
        if (orderState.getServiceMode() == ServiceMode.RENT) {
            view.showRentMode();
            view.showDepartTime(orderState.getDepartTime());
        }
    }

    final void handleRentOrderError(Throwable t) {
        if (t instanceof RequestError && ((RequestError) t).getErrCode() == 20002) {
            new MessageDialog(((ExpressHomeFragment) view).getActivity(), null, t.getMessage(), "好的")
                    .setConfirmListener(dialog -> dialog.dismiss()).show();
        } else {
            showError(t, R.string.network_error, view);
        }
    }

    /**
     * BusEvent 305 is posted on every successful order before routing. A waiting order starts
     * waiting with its uuid; any other status stores the uuid and opens the order page.
     */
    void handleOrder(OrderEntity order) {
        EventBus.getDefault().post(
                new BusEvent(305)
        );
        if (OrderStatusUtil.isWaiting(order.getSubStatus())) {
            orderState.startWaiting(order.getUuid());
        } else {
            orderState.setOrderUuid(order.getUuid());
            orderState.openOrderPage();
        }
    }

    /**
     * handleRentOrder and handleOrderStatus route the same way as handleOrder, without the event.
     */
    private void handleRentOrder(OrderEntity order) {
        if (OrderStatusUtil.isWaiting(order.getSubStatus())) {
            orderState.startWaiting(order.getUuid());
        } else {
            orderState.setOrderUuid(order.getUuid());
            orderState.openOrderPage();
        }
    }

    void handleOrderStatus(OrderEntity order) {
        if (OrderStatusUtil.isWaiting(order.getSubStatus())) {
            orderState.startWaiting(order.getUuid());
        } else {
            orderState.setOrderUuid(order.getUuid());
            orderState.openOrderPage();
        }
    }

    /**
     * Used on restore, where the uuid is already stored, so only a non-waiting order changes the
     * page.
     */
    private void handleOrderSubStatus(OrderEntity order) {
        if (!OrderStatusUtil.isWaiting(order.getSubStatus())) {
            orderState.openOrderPage();
        }
    }

    final void showOrderLoading() {
        view.showLoading(true);
    }

    final void hideOrderLoading() {
        view.hideLoading();
    }

    final void showRentOrderLoading() {
        view.showLoading(true);
    }

    final void hideRentOrderLoading() {
        view.hideLoading();
    }

    /**
     * Each error handler passes a fallback string to the inherited showError: locate_error for
     * location and address failures, network_error for the rest.
     */
    final void onAddressError(Throwable t) {
        showError(t, R.string.locate_error, view);
    }

    final void onDestinationError(Throwable t) {
        showError(t, R.string.locate_error, view);
    }

    final void onLocateError(Throwable t) {
        showError(t, R.string.locate_error, view);
    }

    final void onRouteError(Throwable t) {
        showError(t, R.string.network_error, view);
    }

    final void onRelocateError(Throwable t) {
        showError(t, R.string.locate_error, view);
    }

    final void onOrderStatusError(Throwable t) {
        showError(t, R.string.network_error, view);
    }

    final void onCarsError(Throwable t) {
        showError(t, R.string.network_error, view);
    }

    final void onOrderError(Throwable t) {
        showError(t, R.string.network_error, view);
    }

    // Names the helper classes call, handing on to the methods above.
    Observable<List> requestEstimate(double latitude, double longitude, Long aLong) {
        // Returns the nearby-car list, not a fare estimate.
        return requestNearbyCars(latitude, longitude, aLong);
    }

    static void onListLoaded(List resources) {
        // onListLoaded, mapRouteResult and refreshCost pass straight through to postNearbyCars,
        // firstPath and applyCost.
        postNearbyCars(resources);
    }

    static DrivePath mapRouteResult(DriveRouteResult routeResult) {
        return firstPath(routeResult);
    }

    void refreshCost(CostVO cost) {
        applyCost(cost);
    }
}
