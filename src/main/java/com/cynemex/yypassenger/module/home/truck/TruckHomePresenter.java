/*
 * Drives the truck home screen through its HOME, CONFIRM and WAITING states, which are kept in
 * orderStateStore. On subscribe it registers on the EventBus and, depending on the state and
 * whether this is the first subscribe, loads or restores addresses, car levels, nearby cars, the
 * note, or the waiting countdown. Pricing runs as a chain: requestRoute sets planTrip and planTime
 * from the first route path, then requestPrice sends them, and applyCost keeps actPaid and
 * carModelsLevelUuid, which submitOrder later sends. Rx work goes into subscriptions, and bus
 * handlers react to map, socket and UI events with event codes.
 */
package com.cynemex.yypassenger.module.home.truck;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.cynemex.network.RequestError;
import com.cynemex.utils.CacheStore;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.home.truck.TruckHomeContract.TruckHomeView;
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

public class TruckHomePresenter extends BasePresenter {

  /**
   * Read only in the first subscribe, to load the open-city list. It is not set by the
   * constructor, so it must be non-null before subscribe runs.
   */
  CacheStore cache;

  private TruckHomeView view;

  /**
   * The shared order state: screen state, booking flag, depart time, addresses, contact and order
   * uuid. Every state branch in this class reads it.
   */
  private AccountRepository orderStateStore;

  private LocationRepository locationRepository;

  private AddressRepository addressRepository;

  private ConfigRepository configRepository;

  private PriceRepository priceRepository;

  private OrderRepository orderRepository;

  /**
   * The last car level passed to requestRoute or requestPrice. Depart-time and booking changes
   * re-price with it.
   */
  private String levelUuid;

  CostVO cost;

  /**
   * Route duration in whole minutes, from applyRoute. resetState sets it back to 0.
   */
  private int planTime;

  /**
   * Route distance in km rounded to one decimal, from applyRoute. It is sent both in the price
   * request and in the order.
   */
  private double planTrip;

  /**
   * Amount from the last successful estimate, sent with the order.
   */
  private double actPaid;

  /**
   * Set by applyCost and cleared to null by onEstimateError, so after a failed estimate
   * submitOrder sends null.
   */
  private String carModelsLevelUuid;//预估价格的车型id

  /**
   * The one live waiting countdown. startCountdown replaces it and onCancelOrder stops it.
   */
  private Subscription countdownSubscription;

  /**
   * Open cities for the truck service. It stays empty until the first subscribe finds a matching
   * entry, and while it is empty isCityOpen rejects every address.
   */
  private List<ResourcesEntity> resources = new ArrayList<>();

  /**
   * Only one nearby-car poll runs at a time; startNearbySearch cancels the previous one.
   */
  private Subscription nearbySubscription;

  public TruckHomePresenter(
      TruckHomeView view,
      LocationRepository locationRepository,
      AddressRepository addressRepository,
      ConfigRepository configRepository,
      OrderRepository orderRepository,
      PriceRepository priceRepository,
      AccountRepository orderStateStore) {
    this.view = view;
    this.locationRepository = locationRepository;
    this.addressRepository = addressRepository;
    this.configRepository = configRepository;
    this.orderRepository = orderRepository;
    this.priceRepository = priceRepository;
    this.orderStateStore = orderStateStore;
  }

  @Override public void subscribe() {
    // From here the @Subscribe handlers receive events. unsubscribe unregisters to balance this,
    // and EventBus rejects a second register of the same object without an unregister in between.
    EventBus.getDefault().register(this);
    orderStateStore.setServiceType(ServiceType.TRUCK);
    view.setState(orderStateStore.getState());
    view.setBookingEnabled(orderStateStore.isBooking());
    if (orderStateStore.isBooking()) {
      view.setDepartTime(orderStateStore.getDepartTime());
    }
    // The atHome flag is true only in the HOME state.
    orderStateStore.setAtHome(orderStateStore.getState() == HomeState.HOME);

    if (isFirstSubscribe) {
      List<BusinessEntity> businessEntities =
          cache.getList(
              "LaunchActivity#OPEN_CITY_LIST",
              BusinessEntity.class
          );
      if (businessEntities != null) {
        for (BusinessEntity item : businessEntities) {
          // The first business entry whose type equals the truck service code supplies the
          // resources. If no entry matches, resources keeps its empty list.
          if (ServiceType.getCode(ServiceType.TRUCK) == item.getType()) {
            resources = item.getResources();
            break;
          }
        }
      }
    }
    // Merges the stored start address with a fresh location fix; null results are dropped by
    // hasAddress, and a stream that ends empty reaches onAddressError.
    if (isFirstSubscribe && orderStateStore.getState() == HomeState.HOME) {
      // Both sources run on io. The first non-null AddressInfo wins, and first then drops the
      // other source. Every location fix is posted as event 106 before mapping, even one that
      // loses.
      subscriptions.add(Observable.merge(
          addressRepository.getStartAddress()
              .map(DepartureAddressInfoMapper.getInstance())
              .subscribeOn(Schedulers.io()),
          locationRepository.locate()
              .doOnNext(TruckHomePresenter::postLocationEvent)
              .map(AddressInfo::fromLocation)
              .subscribeOn(Schedulers.io())
      )
          .first(TruckHomePresenter::hasAddress)
          .compose(RxSchedulers.ui())
          .subscribe(
              this::setAddressInfo,
              this::onAddressError
          ));
    }
    // On a return to HOME, the saved start and end addresses are replayed; an end address moves
    // the screen into CONFIRM via onEndAddressLoaded.
    if (!isFirstSubscribe && orderStateStore.getState() == HomeState.HOME) {
      // restoreStartAddress saves the address again and posts event 1001, which onMapEvent then
      // reverse-geocodes while in HOME.
      subscriptions.add(addressRepository.getStartAddress()
          .map(AddressInfo::fromAddress)
          .compose(RxSchedulers.ui())
          .subscribe(this::restoreStartAddress, this::onStartAddressError));
      subscriptions.add(addressRepository.getEndAddress()
          .map(DestinationAddressInfoMapper.getInstance())
          .compose(RxSchedulers.ui())
          .subscribe(this::onEndAddressLoaded, this::onEndAddressError));
    }
    // Assumes the store already holds a start address; nearby polling is centred on it.
    if (isFirstSubscribe && orderStateStore.getState() == HomeState.CONFIRM) {
      orderStateStore.enterConfirm();
      loadCarLevels();
      startNearbySearch(orderStateStore.getStartAddress().getLat(), orderStateStore.getStartAddress().getLng());
    }
    if (!isFirstSubscribe && orderStateStore.getState() == HomeState.CONFIRM) {
      subscriptions.add(priceRepository.getNote()
          .compose(RxSchedulers.ui())
          .switchIfEmpty(Observable.error(new Throwable("no word")))
          .subscribe(
              this::showNote,
              this::onNoWordError
          ));
    }
    // Runs on every subscribe while WAITING. The countdown restarts from the stored order time,
    // and a single status read moves to the order once it is no longer waiting. Errors from that
    // read are ignored.
    if (orderStateStore.getState() == HomeState.WAITING) {
      startCountdown();
      orderRepository.cacheOrderUuid(orderStateStore.getOrderUuid());
      subscriptions.add(orderRepository.getOrderStatus(ServiceType.TRUCK, orderStateStore.getOrderUuid())
          .compose(RxSchedulers.ui())
          .subscribe(
              this::checkOrderTaken,
              throwable -> { }
          ));
    }
  }

  public void startNearbySearch(double lat, double lng) {
    // Cancelling first keeps a single poll alive, so calling this again for a new point replaces
    // the old one.
    if (nearbySubscription != null && !nearbySubscription.isUnsubscribed()) {
      nearbySubscription.unsubscribe();
    }
    // interval(0, 15) fetches at once and then every 15 seconds. A failed fetch resumes as empty,
    // so that tick posts nothing and polling goes on. Results are posted as event 114.
    nearbySubscription =
        Observable.interval(0L, 15L, TimeUnit.SECONDS)
            .flatMap(tick -> fetchNearbyCars(lat, lng, tick))
            .compose(RxSchedulers.ui())
            .subscribe(TruckHomePresenter::postNearbyCars, throwable -> { });
    subscriptions.add(nearbySubscription);
  }

  public void setDepartTime(long millis) {
    orderStateStore.setDepartTime(millis);
    view.setDepartTime(millis);
    // Outside CONFIRM only the stored and shown time change, and no price is requested.
    if (orderStateStore.getState() == HomeState.CONFIRM) {
      requestPrice(millis, levelUuid);
    }
  }

  public void requestPrice(long departTime, String levelUuid) {
    // Kept so that later time or booking changes re-price the same level. planTrip and planTime
    // are 0 if no route has been applied since the last resetState.
    this.levelUuid = levelUuid;
    HashMap<String, Object> params = new HashMap<>();
    params.put("planTrip", planTrip);
    params.put("planTime", planTime);
    params.put("departTime", departTime);
    params.put("levelUuid", levelUuid);
    params.put("adCode", orderStateStore.getAdCode());
    // The loading view is shown on subscribe and hidden after success or error. Success goes to
    // applyCost and failure to onEstimateError.
    subscriptions.add(orderRepository
        .estimatePrice(ServiceType.TRUCK, params)
        .map(CostVO::createFrom)
        .compose(RxSchedulers.ui())
        .doOnSubscribe(this::showPriceLoading)
        .doAfterTerminate(this::hidePriceLoading)
        .subscribe(
            this::applyCost,
            this::onEstimateError
        )
    );
  }

  public void setCityCode(String cityCode) {
    orderStateStore.setCityCode(cityCode);
  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
    EventBus.getDefault().unregister(this);
  }

  public void requestRoute(String levelUuid) {
    this.levelUuid = levelUuid;
    AddressInfo fromAddress = orderStateStore.getStartAddress();
    AddressInfo toAddress = orderStateStore.getEndAddress();
    // The depart time is read once here; 0 marks an immediate trip. The store must hold both a
    // start and an end address.
    long departTime = orderStateStore.isBooking()
        ? orderStateStore.getDepartTime()
        : 0L;
    LatLonPoint fromPoint = new LatLonPoint(fromAddress.getLat(), fromAddress.getLng());
    LatLonPoint endPoint = new LatLonPoint(toAddress.getLat(), toAddress.getLng());
    // The route result feeds applyRoute, which starts requestPrice, so the loading view is shown
    // and hidden twice in turn.
    subscriptions.add(locationRepository
        .searchRoute(fromPoint, endPoint)
        .map(TruckHomePresenter::firstPath)
        .compose(RxSchedulers.ui())
        .doOnSubscribe(this::showRouteLoading)
        .doAfterTerminate(this::hideRouteLoading)
        .subscribe(path -> applyRoute(departTime, levelUuid, path), this::onRouteError)
    );
  }

  public void startLocating() {
    // throttleFirst passes at most one fix per second, each posted as event 106.
    subscriptions.add(locationRepository.locate()
        .compose(RxSchedulers.ui())
        .throttleFirst(1L, TimeUnit.SECONDS)
        .subscribe(TruckHomePresenter::notifyLocation, this::onLocateError)
    );
  }

  public void postMapPadding() {
    // Posts event 102 with a pair of values picked by state. CONFIRM depends on booking, WAITING
    // has its own pair, and any other state gets the same pair as non-booking CONFIRM.
    if (orderStateStore.getState() == HomeState.CONFIRM) {
      int dialogBottom = orderStateStore.isBooking() ? 263 : 218;
      EventBus.getDefault().post(new BusEvent(102, 48, dialogBottom));
    } else if (orderStateStore.getState() == HomeState.WAITING) {
      EventBus.getDefault().post(new BusEvent(102, 135, 50));
    } else {
      EventBus.getDefault().post(new BusEvent(102, 48, 218));
    }
  }

  public void disableDepartTime() {
    orderStateStore.setBooking(false);
    view.setBookingEnabled(false);
    if (orderStateStore.getState() == HomeState.CONFIRM) {
      // A depart time of 0 matches what requestRoute and submitOrder send when not booking.
      requestPrice(0L, levelUuid);
    }
  }

  public void enableDepartTime() {
    orderStateStore.setBooking(true);
    view.setBookingEnabled(true);
    view.setDepartTime(orderStateStore.getDepartTime());
    if (orderStateStore.getState() == HomeState.CONFIRM) {
      // Re-enabling restores the stored depart time in both the view and the price request.
      requestPrice(orderStateStore.getDepartTime(), levelUuid);
    }
  }

  public void submitOrder() {
    // Needs start and end addresses in the store. A null contact sends null name and mobile, and
    // the level and amount come from the last estimate.
    OrderRequest orderRequest = OrderRequest.create(
        orderStateStore.getStartAddress().getAddress(),
        orderStateStore.getEndAddress().getAddress(),
        orderStateStore.isBooking(),
        orderStateStore.isBooking() ? orderStateStore.getDepartTime() : 0L,
        orderStateStore.getRemark(),
        orderStateStore.getTip(),
        orderStateStore.getContact() == null ? null : orderStateStore.getContact().getName(),
        orderStateStore.getContact() == null ? null : orderStateStore.getContact().getMobile(),
        carModelsLevelUuid,
        planTrip,
        actPaid
    );
    orderRepository
        .createOrder(orderRequest)
        .compose(RxSchedulers.ui())
        .doOnSubscribe(this::showSubmitLoading)
        .doAfterTerminate(this::hideSubmitLoading)
        .subscribe(this::onOrderCreated,
            this::onCreateError);
  }

  /**
   * Cancels the current order and stops the countdown on success.
   */
  public void cancelOrder() {
    subscriptions.add(orderRepository.cancelOrder(orderStateStore.getOrderUuid(), null)
        .compose(RxSchedulers.ui())
        .doOnSubscribe(this::showCancelLoading)
        .doAfterTerminate(this::hideCancelLoading)
        .subscribe(this::onCancelOrder, this::onCancelError));
  }

  public void pollOrder() {
    // The uuid is cached before the refresh. The result goes through the same waiting-or-taken
    // split as order creation.
    orderRepository.cacheOrderUuid(orderStateStore.getOrderUuid());
    subscriptions.add(orderRepository.refreshOrderStatus(ServiceType.TRUCK, orderStateStore.getOrderUuid())
        .compose(RxSchedulers.ui())
        .doOnSubscribe(this::showPollLoading)
        .doAfterTerminate(this::hidePollLoading)
        .subscribe(
            this::updateOrderState,
            this::onWaitError
        ));
  }

  public void loadCarLevels() {
    // flatMapIterable followed by toList merges every list the source emits into one list. For
    // example, lists of 2 and 3 give one list of 5, and a source that emits none gives an empty
    // list.
    subscriptions.add(orderRepository.getCarLevels(ServiceType.TRUCK)
        .flatMapIterable(TruckHomePresenter::toIterable)
        .toList()
        .compose(RxSchedulers.ui())
        .doOnSubscribe(this::showCarLevelLoading)
        .doAfterTerminate(this::hideCarLevelLoading)
        .subscribe(this::showCarLevels, this::onCarLevelsError));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(BusEvent event) {
    switch (event.type) {
      case 1001:
        // Only HOME reacts to a map point. A reverse-geocoded address outside every open city is
        // filtered out, and first then fails with "Sequence contains no elements", which
        // onAddressError shows as no address. doOnError clears the saved start address on that
        // failure and on any other.
        if (orderStateStore.getState() == HomeState.HOME) {
          subscriptions.add(locationRepository.regeocode((LatLng) event.data)
              .filter(this::isCityOpen)
              .first()
              .doOnNext(this::saveStartAddress)
              .doOnError(this::clearStartAddress)
              .map(AddressInfo::fromAddress)
              .compose(RxSchedulers.ui())
              .subscribe(this::storeAddressInfo,
                  this::onAddressError));
        }
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSocketEvent(SocketEvent event) {
    switch (event.type) {
      case 101:
        // Code 101 changes state only while WAITING; in any other state the store is left
        // unchanged.
        if (orderStateStore.getState() == HomeState.WAITING) {
          orderStateStore.goToOrder();
        } else {
          com.a.a.a_2.c("onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
        }
        break;
      default:
        break;
    }
  }

  /**
   * 接收UI页面跳转事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUIEvent(UIEvent event) {
    // Codes 3, 5 and 100 clear the route figures and note before switching. Code 4 keeps them, so
    // the confirm screen reuses the last route. Code 8 resets the waiting view and code 10
    // restarts the countdown.
    switch (event.type) {
      case 3:
        resetState();
        view.setState(HomeState.HOME);
        break;
      case 4:
        view.setState(HomeState.CONFIRM);
        break;
      case 5:
        resetState();
        view.setState(HomeState.WAITING);
        break;
      case 8:
        view.resetWaiting();
        break;
      case 10:
        startCountdown();
        break;
      case 100:
        resetState();
        view.openOrderDetail((String) event.data);
        break;
      default:
        break;
    }
  }

  private void resetState() {
    // With these at 0, a price request made before the next route sends zero trip and time.
    planTime = 0;
    planTrip = 0.0;
    view.showNote(null);
    priceRepository.setNote(null);
    view.hideLoadingView();
  }

  final void onCancelError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  final void onWaitError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  final void onNoWordError(Throwable e) {
    // Only the "no word" marker from switchIfEmpty in subscribe clears the note; other errors are
    // dropped.
    if ("no word".equals(e.getMessage())) {
      view.showNote(null);
    }
  }

  final void onLocateError(Throwable e) {
    handleError(e, R.string.locate_error, view);
  }

  final void onEndAddressError(Throwable e) {
    handleError(e, R.string.locate_error, view);
  }

  final void onLocateAbort(Throwable e) {
    handleError(e, R.string.locate_error, view);
  }

  private void onRouteError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  private void onCarLevelsError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  private void onCreateError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  private void onCountdownError(Throwable e) {
    handleError(e, R.string.network_error, view);
  }

  /**
   * Submit, car-level, price and route loading pass true; cancel and poll loading pass false.
   */
  final void showSubmitLoading() {
    view.showLoadingView(true);
  }

  final void showCancelLoading() {
    view.showLoadingView(false);
  }

  final void onStartAddressError(Throwable e) {
    handleError(e, R.string.locate_error, view);
  }

  final void hideSubmitLoading() {
    view.hideLoadingView();
  }

  final void hideCancelLoading() {
    view.hideLoadingView();
  }

  final void showCarLevelLoading() {
    view.showLoadingView(true);
  }

  final void hideCarLevelLoading() {
    view.hideLoadingView();
  }

  final void showPriceLoading() {
    view.showLoadingView(true);
  }

  final void hidePriceLoading() {
    view.hideLoadingView();
  }

  final void showRouteLoading() {
    view.showLoadingView(true);
  }

  final void showPollLoading() {
    view.showLoadingView(false);
  }

  final void hideRouteLoading() {
    view.hideLoadingView();
  }

  final void hidePollLoading() {
    view.hideLoadingView();
  }

  final void showWaitTimeout() {
    view.onWaitTimeout();
  }

  /**
   * Boxed Boolean so it fits the Func1 predicate taken by first.
   */
  private static Boolean hasAddress(AddressInfo addressInfo) {
    return addressInfo != null;
  }

  private void saveStartAddress(AddressEntity address) {
    addressRepository.saveStartAddress(address);
  }

  private void setAddressInfo(AddressInfo info) {
    view.setStartAddress(info);
    EventBus.getDefault().post(new BusEvent(200));
  }

  /**
   * Runs on any failure of the map-point chain, including the case of no open city.
   */
  private void clearStartAddress(Throwable throwable) {
    addressRepository.saveStartAddress(null);
  }

  /**
   * Besides filling the view and store, it re-saves the address and posts event 1001, so in HOME
   * the point is reverse-geocoded again by onMapEvent.
   */
  private void restoreStartAddress(AddressInfo addressInfo) {
    view.setStartAddress(addressInfo);
    addressRepository.saveStartAddress(addressInfo.getAddress());
    orderStateStore.setAdCode(addressInfo.getAdCode());
    orderStateStore.setStartAddress(addressInfo);
    orderStateStore.setLocation(addressInfo.getLatLng());
    EventBus.getDefault().post(new BusEvent(1001, addressInfo.getLatLng()));
  }

  private void showCarLevels(List resources) {
    view.showCarLevels(resources);
  }

  private void showNote(String note) {
    view.showNote(note);
  }

  /**
   * It neither saves the entity, which doOnNext already did, nor posts 1001. Posting here would
   * re-enter onMapEvent for the same point.
   */
  private void storeAddressInfo(AddressInfo addressInfo) {
    orderStateStore.setAdCode(addressInfo.getAdCode());
    view.setStartAddress(addressInfo);
    orderStateStore.setStartAddress(addressInfo);
    orderStateStore.setLocation(addressInfo.getLatLng());
  }

  /**
   * For example, with 40 seconds already waited, the ticks 0 to 259 show 40 to 299.
   */
  private void showWaitTime(int elapsed, Long time) {
    // time is ticks since the countdown began and elapsed is the seconds already waited at start, so
    // the view gets total seconds waited.
    view.setWaitTime((int) time.longValue() + elapsed);
  }

  private static void postLocationEvent(AMapLocation location) {
    EventBus.getDefault().post(new BusEvent(106, location));
  }

  private static void notifyLocation(AMapLocation location) {
    EventBus.getDefault().post(new BusEvent(106, location));
  }

  private static void postNearbyCars(List cars) {
    EventBus.getDefault().post(new BusEvent(114, cars));
  }

  private void applyRoute(long departTime, String levelUuid, DrivePath drivePath) {
    // Locale.CHINA keeps '.' as the decimal point so that parseDouble accepts the text. For
    // example, 12345 m gives 12.345 and then "12.3", which becomes 12.3.
    planTrip =
        Double.parseDouble(
            String.format(Locale.CHINA, "%.01f", drivePath.getDistance() / 1000.0F));
    // The cast happens before the division, so whole minutes are truncated; for example, 1830 s
    // gives 30.
    planTime =
        (int) drivePath.getDuration() / 60;

    requestPrice(departTime, levelUuid);
  }

  private void applyCost(CostVO cost) {
    this.cost = cost;
    actPaid = this.cost.getActPaid();
    carModelsLevelUuid = this.cost.getCarModelsLevelUuid();
    // A missing coupon is shown as 0.0.
    if (this.cost.getCouponMoney() != null) {
      view.showPrice(actPaid, this.cost.getCouponMoney().doubleValue());
    } else {
      view.showPrice(actPaid, 0.0);
    }
  }

  private void onEndAddressLoaded(AddressInfo addressInfo) {
    orderStateStore.setEndAddress(addressInfo);
    orderStateStore.enterConfirm();
    loadCarLevels();
  }

  private void onAddressError(Throwable throwable) {
    // This is the message RxJava's first gives when nothing matched: either no open city, or no
    // non-null start address. Any other error clears the start address and posts 202 instead.
    if ("Sequence contains no elements".equals(throwable.getMessage())) {
      view.showNoAddress();
      EventBus.getDefault().post(new BusEvent(201));
    } else {
      view.setStartAddress(null);
      EventBus.getDefault().post(new BusEvent(202));
    }
  }

  private void onCancelOrder(String t) {
    // Stopping the countdown first keeps its completion from calling showWaitTimeout after the
    // order is cancelled.
    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
      countdownSubscription.unsubscribe();
    }
    orderStateStore.cancelWaiting();
  }

  private void onEstimateError(Throwable throwable) {
    carModelsLevelUuid = null;
    if (throwable instanceof RequestError) {
      // Only error code 20001 shows the server's own message; every other failure shows the
      // generic text.
      if (((RequestError) throwable).getErrCode() == 20001) {
        view.showEstimateError(throwable.getMessage());
      } else {
        view.showEstimateError(view.getString(R.string.estimates_of_failure));
      }
    } else {
      view.showEstimateError(view.getString(R.string.estimates_of_failure));
    }
  }

  private void onOrderCreated(OrderEntity orderEntity) {
    if (OrderStatusUtil.isWaiting(orderEntity.getSubStatus())) {
      // A waiting sub-status keeps the screen waiting on this uuid; any other status means a
      // driver already has the order, so it moves to the order.
      orderStateStore.setWaitingOrderUuid(orderEntity.getUuid());
    } else {
      orderStateStore.setOrderUuid(orderEntity.getUuid());
      orderStateStore.goToOrder();
    }
  }

  private void updateOrderState(OrderEntity orderEntity) {
    if (OrderStatusUtil.isWaiting(orderEntity.getSubStatus())) {
      orderStateStore.setWaitingOrderUuid(orderEntity.getUuid());
    } else {
      orderStateStore.setOrderUuid(orderEntity.getUuid());
      orderStateStore.goToOrder();
    }
  }

  private void checkOrderTaken(OrderEntity orderEntity) {
    // While still waiting nothing changes.
    if (!OrderStatusUtil.isWaiting(orderEntity.getSubStatus())) {
      orderStateStore.goToOrder();
    }
  }

  private void startCountdown() {
    // An order time of 0 means none was recorded, and no countdown starts.
    if (orderStateStore.getOrderTime() != 0L) {
      // The seconds since the order was placed. For example, an order placed 120 s ago gives 120,
      // so take(180) emits 180 ticks, the view shows 120 to 299, and completion calls
      // showWaitTimeout. At 290 s or more the timeout is shown at once.
      int countdownStart = (int) ((System.currentTimeMillis() - orderStateStore.getOrderTime()) / 1000L);
      if (countdownStart + 10 >= 300) {
        view.onWaitTimeout();// 剩余时间不足10秒时按超时处理
      } else {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
          countdownSubscription.unsubscribe();
        }
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .compose(RxSchedulers.ui())
            .take(300 - countdownStart)
            .subscribe(time -> showWaitTime(countdownStart, time), this::onCountdownError, this::showWaitTimeout);
        subscriptions.add(countdownSubscription);
      }
    }
  }

  /**
   * Identity casts that give flatMapIterable the Iterable it needs.
   */
  private static Iterable listAsIterable(List resources) {
    return resources;
  }

  private static <T> Iterable<T> toIterable(List<T> resources) {
    return resources;
  }

  /**
   * An exact match of the address city against each resource name; an empty list gives false.
   */
  private Boolean isCityOpen(AddressEntity addressEntity) {
    for (int i = 0; i < resources.size(); i++) {
      if (addressEntity.getCity().equals(resources.get(i).getName())) {
        return true;
      }
    }
    return false;
  }

  private static DrivePath firstPath(DriveRouteResult driveRouteResult) {
    // Only the first path is used. An empty path list throws here, and the error reaches
    // onRouteError.
    return driveRouteResult.getPaths().get(0);
  }

  private Observable<List<CarEntity>> fetchNearbyCars(double lat, double lng, Long tick) {
    // Each emitted list is merged into one list. Errors become an empty stream, so one failed poll
    // never ends the 15-second interval.
    return addressRepository
        .getNearbyCars(ServiceType.TRUCK, lat, lng)
        .subscribeOn(RxSchedulers.io())
        .flatMapIterable(TruckHomePresenter::listAsIterable)
        .toList()
        .onErrorResumeNext(Observable.empty());
  }
}
