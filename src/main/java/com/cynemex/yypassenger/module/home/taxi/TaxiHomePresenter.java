/*
 * Drives the taxi home screen through its HOME, CONFIRM and WAITING states, keeping the view, the
 * shared OrderStore and the repositories in step. onStart reads the stored state and starts only
 * the work that state needs: locating or restoring addresses in HOME, loading the passenger and
 * search word in CONFIRM, and the countdown and order detail in WAITING. Map, socket and UI events
 * from the EventBus then move the flow on, and the view's actions trigger order calls. Replies to
 * those calls write into the OrderStore. Rx streams are mostly kept in the inherited subscriptions
 * list, but the nearby-car poll and the wait timer also keep their own handles so they can be
 * stopped alone.
 */
package com.cynemex.yypassenger.module.home.taxi;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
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
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.data.search.SearchRepository;
import com.cynemex.yypassenger.data.store.OrderStore;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;
import com.cynemex.yypassenger.util.OrderStatusUtil;
import com.cynemex.yypassenger.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class TaxiHomePresenter extends BasePresenter {

	@Inject CacheStore cache;
	private TaxiHomeView view;
	private LocationRepository locationProvider;
	private AddressRepository addressRepository;
	private AccountRepository accountRepository;
	private OrderRepository orderRepository;
	private SearchRepository searchStore;
	private OrderStore orderStore;

	private Subscription nearbySubscription;
	private Subscription timerSubscription;
	/**
	 * Names of the cities open for taxis; it stays empty if the cache has no matching entry, and
	 * then isCityOpen rejects every address.
	 */
	private List<ResourcesEntity> resources = new ArrayList<ResourcesEntity>();

	public TaxiHomePresenter(TaxiHomeView view, LocationRepository locationProvider, AddressRepository addressRepository, AccountRepository accountRepository, OrderRepository orderRepository, SearchRepository searchStore, OrderStore orderStore) {
		this.view = view;
		this.locationProvider = locationProvider;
		this.addressRepository = addressRepository;
		this.accountRepository = accountRepository;
		this.orderRepository = orderRepository;
		this.searchStore = searchStore;
		this.orderStore = orderStore;
	}

	@Override
	public void onStart() {
		// Registers before any stream starts, so bus events posted while onStart runs still reach
		// this presenter; onStop undoes it.
		EventBus.getDefault().register(this);
		orderStore.setType(ServiceType.TAXI);
		view.setState(orderStore.getState());
		view.setShowOrderPanel(orderStore.getShowOrderPanel());
		if (orderStore.getShowOrderPanel()) view.setOrderTime(orderStore.getOrderTime());
		// The map counts as loaded only when the screen opens in HOME.
		orderStore.setMapLoaded(orderStore.getState() == HomeState.HOME);
		if(firstSubscribe) {
			// Open cities are read from the cache only on the first start; later starts keep the
			// list already held.
			List<BusinessEntity> openCityList = cache.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
			if(openCityList != null) {
				for (BusinessEntity businessEntity : openCityList) {
					// Takes the resources of the first entry whose type code equals the taxi code,
					// then stops scanning.
					if(ServiceType.getCode(ServiceType.TAXI) == businessEntity.getType()) {
						resources = businessEntity.getResources();
						break;
					}
				}
			}
		}
		if(firstSubscribe && orderStore.getState() == HomeState.HOME) {
			// With no stored source, the device is located and the result becomes the origin;
			// otherwise the stored source is shown again and no location request is made.
			if (orderStore.getSource() == null) {
				subscriptions.add(locationProvider.locate()
						.map(location -> AddressInfo.fromLocation(location))
						.compose(RxSchedulers.applySchedulers())
						.subscribe(address -> {
							onOriginLocated(address);
						},
								throwable -> onGeoFailure(throwable)));
			} else {
				view.setOrigin(orderStore.getSource());
			}
		}
		// restore the stored origin and destination
		if(!firstSubscribe && orderStore.getState() == HomeState.HOME) {
			subscriptions.add(addressRepository.getOrigin()
					.map(addressEntity -> AddressInfo.fromEntity(addressEntity))
					.compose(RxSchedulers.applySchedulers())
					.subscribe(this::restoreOrigin, this::onOriginError));
			subscriptions.add(addressRepository.getDestination()
					.map(addressEntity -> AddressInfo.fromEntity(addressEntity))
					.compose(RxSchedulers.applySchedulers())
					.subscribe(this::onDestinationLoaded, this::onDestinationError));
		}
		// The first start in CONFIRM enters CONFIRM in the store (endOrder) before the passenger is loaded.
		if (firstSubscribe && orderStore.getState() == HomeState.CONFIRM) {
			orderStore.endOrder();
		}
		if (orderStore.getState() == HomeState.CONFIRM) {
			subscriptions.add(accountRepository.getPassenger()
					.map(passengerEntity -> CarModelVO.fromEntity(passengerEntity))
					.compose(RxSchedulers.applySchedulers())
					.subscribe(passenger -> {
						applyPassenger(passenger);
					},
							throwable -> {
								com.a.a.a_2.c(throwable);
							}));
		}
		if (!firstSubscribe && orderStore.getState() == HomeState.CONFIRM) {
			subscriptions.add(searchStore.getWord()
					.compose(RxSchedulers.applySchedulers())
					.switchIfEmpty(Observable.error(new Throwable("no word")))
					.subscribe(message -> {
						showMessage(message);
					},
							throwable -> onNoWordError(throwable)));
		}
		if (orderStore.getState() == HomeState.WAITING) {
			startWaitCountdown();
			// The repository gets the order id before the detail request, as refreshOrder also
			// does.
			orderRepository.setOrderUuid(orderStore.getOrderId());
			subscriptions.add(orderRepository.getOrderDetail(ServiceType.TAXI, orderStore.getOrderId())
					.compose(RxSchedulers.applySchedulers())
					.subscribe(order -> handleOrderProgress(order),
							throwable -> com.a.a.a_2.c(throwable)));
		}
	}

	/**
	 * Compares the address city with each resource name in a linear scan; an empty list gives
	 * false. Example: city "A" with resources ["B","A"] returns true at the second entry.
	 */
	private Boolean isCityOpen(AddressEntity addressEntity) {
		boolean isOpen = false;
		for (int i = 0; i < resources.size(); i++) {
			if (addressEntity.getCity().equals(resources.get(i).getName())){
				isOpen = true;
				break;
			}
		}
		return isOpen;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the register call in onStart, so events stop reaching this presenter once it
		// has stopped.
		EventBus.getDefault().unregister(this);
	}

	public void setWaitTime(int time) {
		orderStore.setWaitTime(time);
	}

	public void setOrderTime(long time) {
		orderStore.setOrderTime(time);
		view.setOrderTime(time);
	}

	/**
	 * Writes only to the store; the view is not updated here, unlike applyPassenger.
	 */
	public void setPassenger(CarModelVO carModel) {
		orderStore.setPassenger(carModel);
	}

	public void setOrderUuid(String id) {
		orderStore.setOrderUuid(id);
	}

	public void startLocating() {
		// throttleFirst passes the first fix of each one-second window and drops the rest, so at
		// most one location event is posted per second.
		subscriptions.add(locationProvider.locate()
				.compose(RxSchedulers.applySchedulers())
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(TaxiHomePresenter::postLocationEvent,
						TaxiHomePresenter.this::onLocateError));
	}

	public void startNearbySearch(double lat, double lng) {
		// Stops any earlier poll first, so only one poll, for the latest coordinates, runs at a
		// time.
		cancelNearbyQuery();
		// poll nearby cars every 15 seconds
		nearbySubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
				.flatMap(tick -> fetchNearbyCars(lat, lng, tick))
				.compose(RxSchedulers.applySchedulers())
				.subscribe(TaxiHomePresenter::postNearbyCars,
						throwable -> com.a.a.a_2.c(throwable));
		subscriptions.add(nearbySubscription);
	}

	public void postMapPadding() {
		// Each state posts a type-102 event with its own pair of values; HOME posts nothing.
		if (orderStore.getState() == HomeState.CONFIRM) {
			EventBus.getDefault().post(
					new BusEvent(102, 96, 258));
		}
		else if (orderStore.getState() == HomeState.WAITING) {
			EventBus.getDefault().post(
					new BusEvent(102, 135, 50));
		}
	}

	public void hideOrderPanel() {
		// Store and view are updated together so the flag survives a restart through onStart.
		orderStore.setShowOrderPanel(false);
		view.setShowOrderPanel(false);
	}

	public void showOrderPanel() {
		orderStore.setShowOrderPanel(true);
		view.setShowOrderPanel(true);
		// Pushes the stored time again so the reopened panel shows the earlier choice.
		view.setOrderTime(orderStore.getOrderTime());
	}

	public void submitOrder() {
		// Requires a stored source, a stored destination and a last known location. The order time
		// is sent only while the panel shows, else 0. A positive wait time is sent as text in
		// place of the check-in date, so after resetState (wait time 0) the check-in date is sent.
		OrderRequest orderRequest = OrderRequest.create(
				orderStore.getSource().toAddressEntity(),
				orderStore.getDestination().toAddressEntity(),
				orderStore.getShowOrderPanel(),
				orderStore.getShowOrderPanel() ? orderStore.getOrderTime() : 0L,
				orderStore.getCheckOutDate(),
				orderStore.getWaitTime() > 0 ? String.valueOf(orderStore.getWaitTime()) : orderStore.getCheckInDate(),
				orderStore.getPassenger() == null ? null : orderStore.getPassenger().getName(),
				orderStore.getPassenger() == null ? null : orderStore.getPassenger().getMobile(),
				null,
				0d, 0d,
				orderStore.getExtra(),
				null,
				locationProvider.getLastLocation().getLongitude(),
				locationProvider.getLastLocation().getLatitude(),
				0d,
				null,
				null);

		orderRepository.createOrder(orderRequest)
				.compose(RxSchedulers.applySchedulers())
				.doOnSubscribe(this::showLoading)
				.doAfterTerminate(this::hideLoading)
				.subscribe(this::onOrderCreated,
						this::onRequestError);
	}

	public void cancelOrder() {
		// The id is read from the store at call time, so it must be set, for example by
		// onOrderCreated, before cancelling.
		subscriptions.add(orderRepository.cancelOrder(orderStore.getOrderId(), null)
				.compose(RxSchedulers.applySchedulers())
				.doOnSubscribe(this::showCancelLoading)
				.doAfterTerminate(this::hideCancelLoading)
				.subscribe(this::cancelWaiting, this::onOrderNetworkError));
	}

	public void refreshOrder() {
		orderRepository.setOrderUuid(orderStore.getOrderId());
		subscriptions.add(orderRepository.getOrderStatus(ServiceType.TAXI, orderStore.getOrderId())
				.compose(RxSchedulers.applySchedulers())
				.doOnSubscribe(this::showRefreshLoading)
				.doAfterTerminate(this::hideRefreshLoading)
				.subscribe(this::refreshOrderStatus, this::onDetailNetworkError));
	}

	public boolean isLoggedIn() {
		return accountRepository.isLogin();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMapEvent(BusEvent event) {
		switch (event.type) {
			case 1001:
				// Only HOME resolves the map centre; in other states the event is ignored.
				if (orderStore.getState() == HomeState.HOME) {
					// resolve the address under the map center; an empty result ends in "Sequence contains no elements"
					subscriptions.add(locationProvider.reverseGeocode((LatLng) event.data)
							.filter(this::isCityOpen)
							.first()
							.doOnNext(this::saveAddress)
							.doOnError(this::clearAddress)
							.map(address -> AddressInfo.fromEntity(address))
							.compose(RxSchedulers.applySchedulers())
							.subscribe(this::onAddressLoaded, this::onAddressError));
				}
				break;

			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSocketEvent(SocketEvent event) {
		switch(event.type) {
			case 101:
				// Only a WAITING screen refreshes the store; in any other state the push is logged
				// and dropped.
				if (orderStore.getState() == HomeState.WAITING) {
					orderStore.refresh();
					break;
				}
				com.a.a.a_2.c("TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
				break;
			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUIEvent(UIEvent event) {
		switch(event.type) {
			// Types 3, 5 and 100 clear order data before changing the screen; type 4 keeps the
			// passenger and word so CONFIRM shows them.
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
				startWaitCountdown();
				break;
			case 100:
				resetState();
				view.openOrderDetail((String) event.data);
				break;
			default:
				break;
		}
	}

	final void showLoading() {
		view.showLoading(true);
	}

	final void hideLoading() {
		view.hideLoading();
	}

	final void showWaitTimeout() {
		view.showWaitTimeout();
	}

	final void showCancelLoading() {
		view.showLoading(true);
	}

	final void hideCancelLoading() {
		view.hideLoading();
	}

	final void showRefreshLoading() {
		view.showLoading(true);
	}

	final void hideRefreshLoading() {
		view.hideLoading();
	}

	private Observable<List<CarEntity>> fetchNearbyCars(double lat, double lng, Long tick) {
		// toList emits one list only once the inner stream completes; an error becomes an empty
		// stream, so flatMap in the poll skips that tick.
		return addressRepository.getNearbyCars(ServiceType.TAXI, lat, lng)
				.flatMapIterable(TaxiHomePresenter::toIterable)
				.toList()
				.onErrorResumeNext(Observable.empty());
	}

	private static <T> Iterable<T> toIterable(List<T> list) {
		return list;
	}

	private void startWaitCountdown() {
		// A zero start time means no wait has begun, and nothing happens.
		if (orderStore.getWaitStartTime() != 0) {
			// the wait for a driver lasts 300 seconds
			int count = 300;
			// Elapsed whole seconds since the wait began. Example: 120 s elapsed gives take(180);
			// ticks 0 to 179 show 120 to 299, then completion shows the timeout. Exactly 300 shows
			// the timeout at once, and more than 300 cancels the order.
			int elapsed = (int) ((System.currentTimeMillis() - orderStore.getWaitStartTime()) / 1000);
			if (elapsed == count) {
				view.showWaitTimeout();
			}
			else if (elapsed < count) {
				// Any running timer is stopped first, so repeated calls, such as UI event 10,
				// never run two countdowns.
				if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
					timerSubscription.unsubscribe();
				}
				timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
						.compose(RxSchedulers.applySchedulers())
						.take(count - elapsed)
						.subscribe(tick -> showCountdown(elapsed, tick),
								this::onNetworkError,
								this::showWaitTimeout);
				subscriptions.add(timerSubscription);
			}
			else
				orderStore.cancelOrder();
		}
	}

	private void saveAddress(AddressEntity address) {
		addressRepository.saveOrigin(address);
	}

	private void clearAddress(Throwable throwable) {
		addressRepository.saveOrigin(null);
	}

	/**
	 * Restores from storage, so unlike onOriginLocated it neither saves the origin nor sets the
	 * store location.
	 */
	private void restoreOrigin(AddressInfo addr) {
		view.setOrigin(addr);
		orderStore.setSource(addr);
		orderStore.setCity(addr.getCity());
	}

	private void onOriginLocated(AddressInfo addr) {
		view.setOrigin(addr);
		addressRepository.saveOrigin(addr.toAddressEntity());
		orderStore.setLocation(addr.getLatLng());
		orderStore.setSource(addr);
		orderStore.setCity(addr.getCity());
	}

	private static void postLocationEvent(AMapLocation location) {
		EventBus.getDefault().post(new BusEvent(106, location));
	}

	private static void postNearbyCars(List cars) {
		EventBus.getDefault().post(new BusEvent(114, cars));
	}

	private void showCountdown(int elapsed, Long tick) {
		// The shown value is seconds since the wait began, not seconds left.
		view.showWaitTime((int) tick.longValue() + elapsed);
	}

	private void showMessage(String message) {
		view.setWord(message);
	}

	private void resetState() {
		// Clears passenger and search word in the view, in the search and account stores and in
		// the order store, so the next order starts empty; a zero wait time makes submitOrder fall
		// back to the check-in date.
		view.clearOrderInfo();
		view.setPassenger(null);
		view.setWord(null);
		searchStore.setWord(null);
		accountRepository.setSelectedPassenger(null);
		orderStore.setWaitTime(0);
		orderStore.setPassenger(null);
		view.hideLoading();
	}

	private void cancelNearbyQuery() {
		if (nearbySubscription != null && !nearbySubscription.isUnsubscribed()) {
			nearbySubscription.unsubscribe();
		}
	}

	private void cancelWaiting(String id) {
		// The timer is stopped before the store cancels, so no tick or timeout reaches the view
		// after cancelling; the returned id is not used.
		if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
			timerSubscription.unsubscribe();
		}
		orderStore.cancelOrder();
	}

	final void onLocateError(Throwable throwable) {
		handleError(throwable, R.string.locate_error, view);
	}

	final void onGeoFailure(Throwable throwable) {
		handleError(throwable, R.string.locate_error, view);
	}

	final void onOriginError(Throwable throwable) {
		handleError(throwable, R.string.locate_error, view);
	}

	final void onDestinationError(Throwable throwable) {
		handleError(throwable, R.string.locate_error, view);
	}

	final void onNoWordError(Throwable throwable) {
		// Only the "no word" error from the word stream clears the word; other errors are ignored.
		if("no word".equals(throwable.getMessage())){
			view.setWord(null);
		}
	}

	final void onNetworkError(Throwable throwable) {
		handleError(throwable, R.string.network_error, view);
	}

	/**
	 * Only an order that no longer waits for a driver refreshes the store (opens its page).
	 */
	private void handleOrderProgress(OrderEntity order) {
		// The store is refreshed only when the sub-status is not ended by OrderStatusUtil; an
		// ended order leaves the store unchanged.
		if (!OrderStatusUtil.isEnded(order.getSubStatus())) {
			orderStore.refresh();
		}
	}

	/**
	 * An order still waiting for a driver starts the wait (closeOrder). Otherwise it is bound and its page opens.
	 */
	private void onOrderCreated(OrderEntity order) {
		// An ended sub-status closes the order under its uuid; otherwise the uuid is bound, then
		// the store refreshes.
		if (OrderStatusUtil.isEnded(order.getSubStatus())) {
			orderStore.closeOrder(order.getUuid());
		} else {
			orderStore.bindOrder(order.getUuid());
			orderStore.refresh();
		}
	}

	/**
	 * Same branching as onOrderCreated, applied to the status reply of refreshOrder.
	 */
	private void refreshOrderStatus(OrderEntity order) {
		if (OrderStatusUtil.isEnded(order.getSubStatus())) {
			orderStore.closeOrder(order.getUuid());
		} else {
			orderStore.bindOrder(order.getUuid());
			orderStore.refresh();
		}
	}

	private void applyPassenger(CarModelVO carModel) {
		view.setPassenger(carModel);
		orderStore.setPassenger(carModel);
	}

	private void onDestinationLoaded(AddressInfo destination) {
		// The destination is stored before endOrder, and the nearby-car poll stops.
		orderStore.setDestination(destination);
		orderStore.endOrder();
		cancelNearbyQuery();
	}

	private void onAddressLoaded(AddressInfo address) {
		view.setOrigin(address);
		EventBus.getDefault().post(new BusEvent(200));
	}

	private void onAddressError(Throwable throwable) {
		// The message is the one first() raises when no address in an open city remains, so the
		// view shows no address; any other failure clears the origin and posts a different event
		// type.
		if ("Sequence contains no elements".equals(throwable.getMessage())) {
			view.showNoAddress();
			EventBus.getDefault().post(new BusEvent(201));
		}
		else {
			view.setOrigin(null);
			EventBus.getDefault().post(new BusEvent(202));
		}
	}

	private void onOrderNetworkError(Throwable throwable) {
		handleError(throwable, R.string.network_error, view);
	}

	final void onRequestError(Throwable throwable) {
		// Error code 20002 shows the server message in a dialog whose confirm listener takes no
		// action; this requires the view to be a TaxiHost, since it is cast to get the activity.
		if (throwable instanceof RequestError && ((RequestError) throwable).getErrCode() == 20002) {
			MessageDialog dialog = new MessageDialog(((TaxiHost) view).getActivity(), null, throwable.getMessage(), "好的");
			dialog.setConfirmListener(aVoid -> {
			}).show();
		}
		else {
			handleError(throwable, R.string.network_error, view);
		}
	}

	private void onDetailNetworkError(Throwable throwable) {
		handleError(throwable, R.string.network_error, view);
	}
}
