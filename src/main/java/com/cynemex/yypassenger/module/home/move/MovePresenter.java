/*
 * Runs the moving-service home screen through the HOME, CONFIRM and WAITING states held in the
 * AccountRepository store. onStart chooses its work from the current state and the inherited
 * firstStart flag, and EventBus handlers react to map, socket and UI events. In HOME the origin
 * comes from the cached address or a fresh location, and map moves are reverse-geocoded. A chosen
 * destination leads to CONFIRM, where car levels, level prices (floor options), the route and then
 * the estimate are fetched so submitOrder can send planTrip, actPaid and the car model level.
 * WAITING runs a five-minute countdown until the order is taken, cancelled or times out.
 */
package com.cynemex.yypassenger.module.home.move;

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
import com.cynemex.yypassenger.module.vo.FloorOption;
import com.cynemex.yypassenger.module.vo.CarVO;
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

/**
 * Presenter
 * 控制首页搬家业务的数据和逻辑
 */

public class MovePresenter extends BasePresenter {

    private MoveContract.MoveView view;
    private LocationRepository routeRepository;
    private OrderRepository orderRepository;
    private PriceRepository priceRepository;
    /**
     * levelUuid is the car level last passed to requestLevelPrice. The floor ids are kept from
     * requestRoute so later estimates reuse them.
     */
    private String levelUuid,carModelsLevelUuid,moveOutFloorId,moveInFloorId;
    /**
     * Open-city entries for the move service, filled on first start. isInOpenCity matches a
     * geocoded city against their names, so while the list is empty every map position is
     * rejected.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();
    /**
     * planTime (route duration divided by 60) and planTrip (distance divided by 1000, one decimal)
     * are set by applyRouteInfo and zeroed by resetState. actPaid comes from the last estimate.
     * All three go into the order request.
     */
    private int planTime;
    private double planTrip,actPaid;

    private UserRepository userRepository;
    private AccountRepository moveStateStore;
    /**
     * The last estimate received, set by setCost.
     */
    CostVO cost;
    private AddressRepository addressRepository;
    CacheStore cache;
    public MovePresenter(MoveContract.MoveView view, LocationRepository routeRepository, AddressRepository addressRepository, UserRepository userRepository,
                         OrderRepository orderRepository, PriceRepository priceRepository, AccountRepository moveStateStore) {
        this.view = view;
        this.routeRepository = routeRepository;
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.priceRepository = priceRepository;
        this.moveStateStore = moveStateStore;
    }

    @Override
    public void onStart() {
        // Registers for the @Subscribe handlers below; onStop unregisters, so each onStart is
        // matched by the onStop that the fragment's onPause calls.
        EventBus.getDefault().register(this);
        // Switches the shared store to MOVE before the view is redrawn from its home state and
        // booking flags.
        moveStateStore.setServiceType(ServiceType.MOVE);
        view.showState(moveStateStore.getHomeState());
        view.setScheduled(moveStateStore.isFastBook());
        if (moveStateStore.isFastBook()) {
            view.showBookingTime(moveStateStore.getDepartTime());
        }


        // inHome is true exactly while the state is HOME.
        moveStateStore.setInHome(moveStateStore.getHomeState() == HomeState.HOME);

        // The cached open-city list is read only on first start. The first BusinessEntity whose
        // type code equals MOVE supplies resources; if none matches, resources keeps its previous
        // value.
        if (firstStart) {
            List<BusinessEntity> businessEntities = cache.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessEntities != null) {
                for (BusinessEntity entity : businessEntities) {
                    if (ServiceType.toCode(ServiceType.MOVE) == entity.getType()) {
                        resources = entity.getResources();
                        break;
                    }
                }
            }
        }
        // On first start in HOME, the cached origin and a fresh device location race. merge emits
        // whichever arrives first, and first() keeps the first non-null AddressInfo. A location
        // fix is also posted as event 106 before it is converted. If no non-null value arrives,
        // first() errors and onLocateOriginFailed handles that.
        if (firstStart && moveStateStore.getHomeState() == HomeState.HOME) {
            subscriptions.add(Observable.merge(addressRepository.getOriginAddress().map(AddressToVoMapper2.instance()).subscribeOn(Schedulers.io()), routeRepository.getLocation()
                    .doOnNext(MovePresenter::postLocation).map(AddressInfo::fromLocation).subscribeOn(Schedulers.io()))
                    .first(MovePresenter::isNotNull)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::onOriginLocated, this::onLocateOriginFailed));
        }


        // On later starts in HOME, the saved origin is shown and re-posted. A stored destination
        // goes through OrderCreatedAction, which moves the screen on to CONFIRM.
        if (!firstStart && moveStateStore.getHomeState() == HomeState.HOME) {
            subscriptions.add(addressRepository.getOriginAddress().map(AddressInfo::from)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::saveOriginAndPost, this::onSearchFailed));
            subscriptions.add(addressRepository.getDestinationAddress().map(AddressToVoFunc.instance()).compose(RxSchedulers.applySchedulers())
                    .subscribe(OrderCreatedAction.of(this), LocateErrorAction.of(this)));
        }

        // First start in CONFIRM re-enters confirm, loads car levels and starts polling nearby
        // cars around the stored origin.
        if (firstStart && moveStateStore.getHomeState() == HomeState.CONFIRM) {
            moveStateStore.enterConfirm();
            loadCarLevels();
            pollCarLocation(moveStateStore.getOrigin().getLat(), moveStateStore.getOrigin().getLng());
        }

        if (!firstStart && moveStateStore.getHomeState() == HomeState.CONFIRM) {
            // 没有提示语时以 "no word" 错误结束
            subscriptions.add(priceRepository.getPrompt()
                    .compose(RxSchedulers.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("no word")))
                    .subscribe(this::setTip, this::onNoWordError));
        }

        // WAITING is handled whether or not this is the first start. The countdown resumes from
        // the stored start time and the order detail is fetched, so an order that is no longer
        // waiting moves on to the order page.
        if (moveStateStore.getHomeState() == HomeState.WAITING) {
            startCountdown();
            orderRepository.setCurrentOrder(moveStateStore.getOrderUuid());
            subscriptions.add(orderRepository.getOrderDetail(ServiceType.MOVE, moveStateStore.getOrderUuid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::enterOrderUnlessWaiting, Throwable::printStackTrace));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private Subscription locationSubscription;
    /**
     * Fetches nearby cars at once and then every 15 seconds around the given point, posting each
     * list as event 114. Any earlier poll is stopped first, so at most one poll started here runs
     * at a time. Because requestNearby turns request errors into an empty result, one failed tick
     * does not end the poll.
     */
    public void pollCarLocation(double lat, double lng) {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        locationSubscription = Observable.interval(0L, 15, TimeUnit.SECONDS)
                .flatMap(tick -> requestNearby(lat, lng, tick))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(MovePresenter::postNearbyCars, Throwable::printStackTrace);
        subscriptions.add(locationSubscription);
    }

    /**
     * Changing the booking mode re-requests level prices in CONFIRM, because getLevelPrices takes
     * the mode as 2 when fast book is on and 1 when it is off. enableFastBook below does the same.
     */
    public void disableFastBook() {
        moveStateStore.setFastBook(false);
        view.setScheduled(false);
        if (moveStateStore.getHomeState() == HomeState.CONFIRM) {
            requestLevelPrice(levelUuid);
        }
    }

    public void setDepartTime(long departTime) {
        moveStateStore.setDepartTime(departTime);
        view.showBookingTime(departTime);
        // planTrip and planTime keep their values from the last route, so only the depart time
        // changes in this estimate.
        if (moveStateStore.getHomeState() == HomeState.CONFIRM) {
            requestEstimate(departTime, levelUuid,moveOutFloorId, moveInFloorId);
        }
    }

    public void enableFastBook() {
        moveStateStore.setFastBook(true);
        view.setScheduled(true);
        view.showBookingTime(moveStateStore.getDepartTime());
        if (moveStateStore.getHomeState() == HomeState.CONFIRM) {
            requestLevelPrice(levelUuid);
        }
    }

    /**
     * Posts event 102 with two numbers chosen by state. In CONFIRM the last number is 218, or 263
     * when fast book adds 45. WAITING and every other state use fixed pairs.
     */
    public void showCostTip() {
        if (moveStateStore.getHomeState() == HomeState.CONFIRM) {
            int y = 0;
            if (moveStateStore.isFastBook()) {
                y += 45;
            }
            y += 178 + 40;
            EventBus.getDefault().post(new BusEvent(102, 48, y));//位置
        } else if (moveStateStore.getHomeState() == HomeState.WAITING) {
            EventBus.getDefault().post(new BusEvent(102, 135, 50));
        } else {
            EventBus.getDefault().post(new BusEvent(102, 48, 218));
        }
    }

    public void setCityCode(String cityCode) {
        moveStateStore.setCityCode(cityCode);
    }

    /**
     * 重置页面
     */
    final void resetView() {
        view.finishWaiting();
    }

    /**
     * 地图位置变化时逆地理编码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(BusEvent locationInfo) {
        // Only event 1001 while in HOME is handled. The LatLng is reverse-geocoded, results
        // outside an open city are dropped, and the first remaining result is cached, stored and
        // shown. Any error, including first() finding no open-city result, clears the cached
        // origin before onRegeocodeFailed reports it. saveOriginAndPost posts this same event, so
        // a reloaded origin is geocoded again here.
        switch (locationInfo.what) {
            case 1001:
                if (moveStateStore.getHomeState() == HomeState.HOME) {
                    subscriptions.add(routeRepository.regeocode((LatLng) locationInfo.obj)
                            .filter(this::isInOpenCity)
                            .first()
                            .doOnNext(this::saveAddress)
                            .doOnError(this::onAddressFailed)
                            .map(AddressInfo::from)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::showOrigin, this::onRegeocodeFailed));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Event 101 moves to the order page only while WAITING; in any other state the home state is
     * left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.what) {
            case 101:
                if (moveStateStore.getHomeState() == HomeState.WAITING) {
                    moveStateStore.enterOrder();
                    break;
                }
                com.a.a.a_2.c("onSocketEvent(): \u4e0d\u5728\u7b49\u5f85\u5e94\u7b54\u9875\u9762\uff0c\u6536\u5230\u8ba2\u5355\u88ab\u62a2\u7684\u63a8\u9001");
                break;
            default:
                break;
        }
    }

    /**
     * Codes 3, 5 and 100 clear the route plan, prompt and confirm UI through resetState before
     * switching. Code 4 only shows CONFIRM, 8 resets the waiting view and 10 restarts the
     * countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.what) {
            case 3:
                resetState();
                view.showState(HomeState.HOME);
                break;
            case 4:
                view.showState(HomeState.CONFIRM);
                break;
            case 5:
                resetState();
                view.showState(HomeState.WAITING);
                break;
            case 8:
                view.resetWaiting();
                break;
            case 10:
                startCountdown();
                break;
            case 100:
                resetState();
                view.openOrderDetail((String) event.obj);
                break;
            default:
                break;
        }
    }

    private Subscription countdownSubscription;

    /**
     * 倒计时
     */
    private void startCountdown() {
        // A start time of zero means no wait is recorded, and nothing is done.
        if (moveStateStore.getWaitingStartTime() != 0) {
            // Worked example: a wait that started 120 s ago gives timeElapsed 120 and countdown
            // 180. The interval then emits 180 ticks, the view shows 120 up to 299, and on
            // completion resetView finishes waiting.
            int timeElapsed = (int) ((System.currentTimeMillis() - moveStateStore.getWaitingStartTime()) / 1000);
            int countdown = 5 * 60 - timeElapsed;

            // Within 10 s of the 300 s limit, waiting ends at once instead of starting a short
            // timer. For example, 290 s elapsed gives 300 and ends it.
            if (timeElapsed + 10 >= 300) {
                view.finishWaiting();
            } else {
                // Stops any running countdown, so repeated calls from onStart and UI event 10
                // don't drive two timers.
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                }
                countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.applySchedulers())
                        .take(countdown)
                        .subscribe(tick -> setWaitTime(timeElapsed, tick), this::onWaitFailed, this::resetView);
                subscriptions.add(countdownSubscription);
            }
        }
    }

    private static void postLocation(AMapLocation address) {
        EventBus.getDefault().post(new BusEvent(106, address));
    }

    /**
     * Posts the same event 106 as postLocation; relocate uses this one.
     */
    private static void postLocationChange(AMapLocation address) {
        EventBus.getDefault().post(new BusEvent(106, address));
    }

    /**
     * 定位并发送位置事件
     */
    public void relocate() {
        // throttleFirst runs after the scheduler compose and drops any fix that arrives within a
        // second of the last kept one. Each kept fix is posted as event 106.
        subscriptions.add(routeRepository.getLocation()
                .compose(RxSchedulers.applySchedulers())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(MovePresenter::postLocationChange, this::onLocateFailed));
    }

    /**
     * 请求附近车辆
     */
    private Observable<List<CarVO>> requestNearby(double lat, double lng, Long tick) {

        // Maps the nearby-car list item by item into CarVO and collects one list again, so an
        // empty server list still yields one empty list. Errors become an empty Observable, so the
        // interval in pollCarLocation keeps running.
        return addressRepository.getNearbyCars(ServiceType.MOVE, lat, lng)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .flatMapIterable(MovePresenter::wrapList)
                .map(CarVO::from).toList()
                .onErrorResumeNext(Observable.empty());

    }

    private void setWaitTime(int elapsed, Long tick) {
        // The value shown is the seconds waited so far: the elapsed time when the countdown
        // started plus the ticks since then.
        view.showWaitingStatus(elapsed + (int) (long) tick);
    }

    /**
     * The stored origin and destination must both be set, since their coordinates are read here.
     * departTime is 0 unless fast book is on. The first path's distance and duration feed the
     * estimate through applyRouteInfo, and progress shows while the route request runs.
     */
    public void requestRoute(String moveOutFloorId, String moveInFloorId) {
        this.moveOutFloorId = moveOutFloorId;
        this.moveInFloorId = moveInFloorId;
        AddressInfo origin = moveStateStore.getOrigin();
        AddressInfo destination = moveStateStore.getDestination();
        long departTime = moveStateStore.isFastBook() ? moveStateStore.getDepartTime() : 0;
        LatLonPoint from = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint to = new LatLonPoint(destination.getLat(), destination.getLng());
        subscriptions.add(routeRepository.getDriveRoute(from, to)
                .map(MovePresenter::firstPath)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRoute)
                .doAfterTerminate(this::clearRoute)
                .subscribe(path -> applyRouteInfo(departTime, moveOutFloorId, moveInFloorId, path), this::onRouteFailed));
    }

    private void applyRouteInfo(long departTime, String moveOutFloorId, String moveInFloorId, DrivePath path) {
        float distance = path.getDistance();
        long duration = path.getDuration();
        // Example: 12345 m gives 12.345, which is formatted as "12.3" and parsed back to 12.3.
        // Locale.CHINA keeps a dot as the separator, so parseDouble accepts the string.
        planTrip = Double.parseDouble(String.format(Locale.CHINA,"%.01f",distance / 1000));
        // The cast applies before the division: duration is cut to int and then divided, so 1830
        // gives 30 and the remainder is dropped.
        planTime = (int) duration / 60;
        requestEstimate(departTime, levelUuid,moveOutFloorId,moveInFloorId);
    }

    /**
     * 保存地址到缓存
     * @param info
     */
    private void saveAddress(AddressEntity info) {
        addressRepository.saveOriginAddress(info);
    }
    /**
     * Takes the first route path. An empty path list throws inside map, and the error reaches
     * onRouteFailed.
     */
    static DrivePath firstPath(DriveRouteResult it) {
        List<DrivePath> paths = it.getPaths();
        return paths.get(0);
    }
    private void onRouteFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);
    }
    /**
     * Sends the last route plan, depart time, car level and floor ids with the stored adCode.
     * Before any route, or after resetState, planTrip and planTime are 0. Success stores the cost
     * for submitOrder.
     */
    public void requestEstimate(long departTime,String levelUuid, String moveOutFloorId, String moveInFloorId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planTrip);
        params.put("planTime", planTime);
        params.put("departTime", departTime);
        params.put("levelUuid", levelUuid);
        params.put("adCode", moveStateStore.getAdCode());
        params.put("moveOutFlooId", moveOutFloorId);
        params.put("moveInFlooId", moveInFloorId);


        subscriptions.add(orderRepository.getEstimate(ServiceType.MOVE, params)
                .map(CostVO::from)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showPrice)
                .doAfterTerminate(this::clearPrice)
                .subscribe(this::setCost, this::onEstimateFailed));
    }
    /**
     * Progress helpers come in three kinds: show* passes true to showProgress, hide* passes false,
     * and clear* calls hideProgress once a request terminates.
     */
    final void showRoute() {
        view.showProgress(true);
    }

    final void clearRoute() {
        view.hideProgress();
    }

    final void hideRoute() {
        view.showProgress(false);
    }
    private void onCarFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);
    }
    /**
     * Returns the list itself as an Iterable for flatMapIterable; toIterable and asIterable do the
     * same.
     */
    private static <T> Iterable<T> wrapList(List<T> path) {
        return path;
    }
    /**
     * Unlike saveOriginAndPost, the located origin is only shown here and not written into
     * moveStateStore.
     */
    private void onOriginLocated(AddressInfo addressInfo) {
        view.showAddress(addressInfo);
        EventBus.getDefault().post(new BusEvent(200));
    }

    private void onEstimateFailed(Throwable throwable) {
        // Clearing this means a later submitOrder sends no car model level. Only error code 20001
        // shows the server's own message; every other failure shows the generic estimate message.
        carModelsLevelUuid = null;
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            if (error.getErrCode() == 20001) {
                view.showMessage(throwable.getMessage());
            } else {
                view.showMessage(view.getString(R.string.estimates_of_failure));
            }
        } else {
            view.showMessage(view.getString(R.string.estimates_of_failure));
        }
    }

    /**
     * Keeps actPaid and the car model level for submitOrder. When there is no coupon amount, 0.0
     * is shown.
     */
    private void setCost(CostVO cost) {
        this.cost = cost;
        actPaid = this.cost.getActPaid();
        carModelsLevelUuid = this.cost.getCarModelsLevelUuid();
        if (this.cost.getCouponMoney() != null) {
            view.showPrice(actPaid, this.cost.getCouponMoney().doubleValue());
        } else {
            view.showPrice(actPaid, 0.0);
        }
    }

    /**
     * Writes the origin to the address cache and the state store, then posts event 1001 with its
     * LatLng, which onMapEvent geocodes again while in HOME.
     */
    private void saveOriginAndPost(AddressInfo addressInfo) {
        view.showAddress(addressInfo);
        addressRepository.saveOriginAddress(addressInfo.getAddress());
        moveStateStore.setCity(addressInfo.getCity());
        moveStateStore.setAdCode(addressInfo.getAdCode());
        moveStateStore.setOrigin(addressInfo);
        moveStateStore.setLatLng(addressInfo.getLatLng());
        EventBus.getDefault().post(new BusEvent(1001, addressInfo.getLatLng()));
    }
    /**
     * Makes the same store updates as saveOriginAndPost but writes no cache and posts no event,
     * because the geocode chain already cached the entity through saveAddress.
     */
    private void showOrigin(AddressInfo addressInfo) {
        view.showAddress(addressInfo);
        moveStateStore.setCity(addressInfo.getCity());
        moveStateStore.setAdCode(addressInfo.getAdCode());
        moveStateStore.setOrigin(addressInfo);
        moveStateStore.setLatLng(addressInfo.getLatLng());
    }

    static <T> Iterable<T> toIterable(List<T> resources) {
        return resources;
    }

    final void clearOrder() {
        view.hideProgress();
    }

    private void onOrderFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);
    }
    /**
     * Runs when cancellation succeeds. Stopping the countdown first keeps its completion from
     * calling resetView after the state is back in HOME.
     */
    private void onCancelRequest(String orderId) {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        moveStateStore.backToHome();
    }
    private void onAddressFailed(Throwable throwable) {
        addressRepository.saveOriginAddress(null);
    }

    final void clearPrice() {
        view.hideProgress();
    }

    final void showPrice() {
        view.showProgress(true);
    }
    final void clearTips() {
        view.hideProgress();
    }

    final void hideTips() {
        view.showProgress(false);
    }
    private static void postNearbyCars(List resources) {
        EventBus.getDefault().post(new BusEvent(114, resources));
    }
    private void onMoveFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);
    }

    public void requestLevelPrice(String levelUuid) {
        this.levelUuid = levelUuid;
        // Remembers levelUuid so mode and time changes can repeat the request. The level's prices
        // are then loaded for the current booking mode and shown as FloorOption items.
        subscriptions.add(orderRepository.getLevelPrices(moveStateStore.isFastBook() ? 2 : 1, levelUuid, moveStateStore.getAdCode())
                .flatMapIterable(MovePresenter::toIterable)
                .map(FloorOption::from).toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showCar)
                .doAfterTerminate(this::clearCar)
                .subscribe(this::showFloorOptions, this::onCarFailed));
    }
    private void showFloorOptions(List resources) {
        view.showFloorOptions(resources);
    }

    final void showLoading() {
        view.showProgress(true);
    }

    final void clearLoading() {
        view.hideProgress();
    }

    private void setTip(String prompt) {
        view.showWords(prompt);
    }

    final void onSearchFailed(Throwable throwable) {
        showError(throwable, R.string.locate_error, view);
    }


    private static Boolean isNotNull(AddressInfo addressInfo) {
        return addressInfo != null;
    }

    final void clearPrompt() {
        view.hideProgress();
    }

    final void onRegeocodeFailed(Throwable throwable) {
        showError(throwable, R.string.locate_error, view);
    }

    final void onRetryLocateFailed(Throwable throwable) {
        showError(throwable, R.string.locate_error, view);
    }

    /**
     * Compares the address city for an exact string match against each resource name. While
     * resources is empty, every address fails.
     */
    private Boolean isInOpenCity(AddressEntity address) {
        Boolean check = false;
        //  是否开通业务
        for (int i = 0; i < resources.size();i++) {
            if (address.getCity().equals( resources.get(i).getName())){
                check = true;
                break;
            }
        }
        return check;

    }

    final void clearCar() {
        view.hideProgress();
    }


    final void hideCar() {
        view.showProgress(false);
    }

    final void showCar() {
        view.showProgress(true);
    }


    static <T> Iterable<T> asIterable(List<T> result) {
        return result;
    }


    public void cancelOrder() {
        // Cancels the current order; on success the countdown is stopped and
        // the state returns to HOME.
        subscriptions.add(orderRepository.cancelOrder(moveStateStore.getOrderUuid(), null)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideTips)
                .doAfterTerminate(this::clearTips)
                .subscribe(this::onCancelRequest, this::onOrderFailed));
    }

    /******************************** 查询订单状态 ********************************************/
    public void refreshOrder() {
        // Re-fetches the current order. A non-waiting sub-status stores its uuid and enters the
        // order page; a waiting one is recorded again as the waiting order.
        orderRepository.setCurrentOrder(moveStateStore.getOrderUuid());
        subscriptions.add(orderRepository.refreshOrderDetail(ServiceType.MOVE, moveStateStore.getOrderUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideRoute)
                .doAfterTerminate(this::clearOrder)
                .subscribe(this::updateOrderSubStatus, this::onMoveFailed));
    }

    private void onLocateFailed(Throwable throwable) {
        showError(throwable, R.string.locate_error, view);
    }

    private void onLocateOriginFailed(Throwable throwable) {
        // first() with no matching element errors with this message, which means no origin
        // arrived: loading is hidden and event 201 is posted. Any other error clears the shown
        // address and posts 202.
        if ("Sequence contains no elements".equals(throwable.getMessage())) {
            view.hideLoading();
            EventBus.getDefault().post(new BusEvent(201));
        } else {
            view.showAddress(null);
            EventBus.getDefault().post(new BusEvent(202));
        }
    }

    /**
     * Uses the same branching as updateOrderSubStatus; it handles the order returned by
     * createOrder.
     */
    private void refreshOrderSubStatus(OrderEntity order) {
        if (OrderStatusUtil.isWaiting(order.getSubStatus())) {
            moveStateStore.setWaitingOrder(order.getUuid());
        } else {
            moveStateStore.setOrderUuid(order.getUuid());
            moveStateStore.enterOrder();
        }
    }

    private void updateOrderSubStatus(OrderEntity order) {
        if (OrderStatusUtil.isWaiting(order.getSubStatus())) {
            moveStateStore.setWaitingOrder(order.getUuid());
        } else {
            moveStateStore.setOrderUuid(order.getUuid());
            moveStateStore.enterOrder();
        }
    }

    /**
     * A waiting order is left to the countdown and to socket event 101.
     */
    private void enterOrderUnlessWaiting(OrderEntity order) {
        if (!OrderStatusUtil.isWaiting(order.getSubStatus())) {
            moveStateStore.enterOrder();
        }
    }

    private void onSubmitFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);

    }
    /**
     * Receives the chosen destination. CONFIRM starts by loading car levels, and the price, route
     * and estimate requests follow from the view.
     */
    void onOrderCreated(AddressInfo addressInfo) {
        moveStateStore.setDestination(addressInfo);
        moveStateStore.enterConfirm();
        loadCarLevels();
    }

    public void submitOrder() {
        // Contact name and phone are null when there is no contact, and depart time is 0 unless
        // fast book is on. carModelsLevelUuid is null if the last estimate failed.
        OrderRequest request = OrderRequest.create(moveStateStore.getOrigin().getAddress(),
                moveStateStore.getDestination().getAddress(), moveStateStore.isFastBook(), moveStateStore.isFastBook() ? moveStateStore.getDepartTime() : 0, moveStateStore.getRemark(),
                moveStateStore.getGoodsInfo(), moveStateStore.getContact() == null ? null : moveStateStore.getContact().getName(),
                moveStateStore.getContact() == null ? null : moveStateStore.getContact().getPhone(), carModelsLevelUuid,planTrip,actPaid);
        request.setMoveInFloorId(moveInFloorId);
        request.setMoveOutFloorId(moveOutFloorId);

        // This subscription is not added to subscriptions, so it is not cancelled in onStop.
        orderRepository.createOrder(request)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::clearLoading)
                .subscribe(this::refreshOrderSubStatus, this::onSubmitFailed);
    }

    /**
     * Zeroes the route plan, so an estimate made without a new route sends 0 trip and time. The
     * prompt is cleared in both the view and priceRepository, so a later onStart in CONFIRM finds
     * no words.
     */
    private void resetState() {
        planTime = 0;
        planTrip = 0;
        view.showWords(null);
        view.hideConfirm();
        priceRepository.setPrompt(null);
        view.hideProgress();
    }

    void onWaitFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);
    }

    final void onNoWordError(Throwable throwable) {
        // Only the "no word" error clears the words; any other error is dropped without a message.
        if (throwable.getMessage().equals("no word")) {
            view.showWords(null);
        }
    }

    final void onLevelsFailed(Throwable throwable) {
        showError(throwable, R.string.network_error, view);
    }


    public void loadCarLevels() {
        // Car levels are passed to showCarTypes as a fresh list. Progress is switched off at
        // subscribe and hidden again after the request ends.
        subscriptions.add(orderRepository.getCarLevels(ServiceType.MOVE)
                .flatMapIterable(MovePresenter::asIterable)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::hideCar)
                .doAfterTerminate(this::clearPrompt)
                .subscribe(this::setupCarLevels, this::onLevelsFailed));
    }

    private void setupCarLevels(List carLevels) {
        view.showCarTypes(carLevels);
    }

    // The helper classes call these members in static form, the presenter first.

    static Boolean isInOpenCity(MovePresenter presenter, AddressEntity address) {
        // Each static form below forwards to the instance member named in its body.
        return presenter.isInOpenCity(address);
    }

    static void saveAddress(MovePresenter presenter, AddressEntity address) {
        presenter.saveAddress(address);
    }

    static void applyCost(MovePresenter presenter, CostVO cost) {
        presenter.setCost(cost);
    }

    static void onCarFailed(MovePresenter presenter, Throwable throwable) {
        presenter.onCarFailed(throwable);
    }

    /**
     * Level prices answer the car-type pick, so their failure is onCarFailed.
     */
    static void onPriceFailed(MovePresenter presenter, Throwable throwable) {
        presenter.onCarFailed(throwable);
    }

    static void onEstimateFailed(MovePresenter presenter, Throwable throwable) {
        presenter.onEstimateFailed(throwable);
    }

    static void saveResources(MovePresenter presenter, List resources) {
        // Only shows the floor options; nothing is stored.
        presenter.showFloorOptions(resources);
    }

    static void postNearbyCars(MovePresenter presenter, List resources) {
        // The presenter argument is not used; the list is posted as event 114.
        postNearbyCars(resources);
    }

    static void onMoveFailed(MovePresenter presenter, Throwable throwable) {
        presenter.onMoveFailed(throwable);
    }

    static void onRouteFailed(MovePresenter presenter, Throwable throwable) {
        presenter.onRouteFailed(throwable);
    }

    static void onWaitFailed(MovePresenter presenter, Throwable throwable) {
        presenter.onWaitFailed(throwable);
    }

    static void applyRouteInfo(MovePresenter presenter, long departTime, String moveOutFloorId, String moveInFloorId, DrivePath path) {
        presenter.applyRouteInfo(departTime, moveOutFloorId, moveInFloorId, path);
    }

    static void showAddress(MovePresenter presenter, AddressInfo addressInfo) {
        // Goes to onOriginLocated, so event 200 is posted as well.
        presenter.onOriginLocated(addressInfo);
    }

    static void applyAddress(MovePresenter presenter, AddressInfo addressInfo) {
        presenter.saveOriginAndPost(addressInfo);
    }

    static void updateAddress(MovePresenter presenter, AddressInfo addressInfo) {
        presenter.showOrigin(addressInfo);
    }

    static AddressEntity toAddressEntity(AddressInfo addressInfo) {
        // Unwraps the AddressEntity held inside an AddressInfo.
        return addressInfo.getAddress();
    }

    final void hideLoading() {
        view.showProgress(false);
    }

    static void setWaitTime(MovePresenter presenter, int elapsed, Long tick) {
        presenter.setWaitTime(elapsed, tick);
    }

    static void refreshOrderSubStatus(MovePresenter presenter, OrderEntity order) {
        presenter.refreshOrderSubStatus(order);
    }

    static void setTip(MovePresenter presenter, String prompt) {
        presenter.setTip(prompt);
    }
}
