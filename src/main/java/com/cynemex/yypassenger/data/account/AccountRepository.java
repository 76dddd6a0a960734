package com.cynemex.yypassenger.data.account;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.constant.ServiceMode;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.CouponEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * The app-wide home-state store shared by the home screens: the stage, the order draft and the current order.
 * Each screen calls a meaning by its own name, so the store answers to each. A transition updates the fields
 * first and then posts the UIEvent the presenters switch their panels on.
 */
public class AccountRepository {
    private final UserRepository userRepository;
    private final PriceRepository priceRepository;

    /**
     * Null until a screen sets it.
     */
    private ServiceType serviceType;
    private HomeState homeState = HomeState.HOME;
    private ServiceMode serviceMode = ServiceMode.COMMON;
    /**
     * isBooking, isFastBook and hasDepartTime all read this one flag. departTime is kept apart and
     * is not cleared when the flag is turned off.
     */
    private boolean booking;
    private long departTime;
    private boolean atHome;
    /**
     * Nothing in this class copies these places to or from AddressRepository.
     */
    private AddressInfo origin;
    private AddressInfo destination;
    private String adCode;
    private String city;
    private String cityCode;
    private LatLng location;
    private String orderUuid;
    private long waitingStartTime;
    /**
     * Holds the riding passenger; setCarModel writes it.
     */
    private CarModelVO contact;
    private String carModelsLevelUuid;

    public AccountRepository(UserRepository userRepository, PriceRepository priceRepository) {
        this.userRepository = userRepository;
        this.priceRepository = priceRepository;
    }

    // ---- transitions

    /** Stage CONFIRM, posts UIEvent 4; calling it again in CONFIRM posts again. */
    public void enterConfirm() {
        homeState = HomeState.CONFIRM;
        EventBus.getDefault().post(new UIEvent(4));
    }

    public void markConfirmed() {
        enterConfirm();
    }

    /** A new order waits for a driver: stage WAITING from now, posts UIEvent 5 (panel) then 10 (countdown). */
    public void startWaiting(String orderUuid) {
        // The uuid and start time are set before the events are posted, so a listener reading them
        // sees the new order.
        this.orderUuid = orderUuid;
        // Wall-clock milliseconds. Time waited is now minus this value.
        waitingStartTime = System.currentTimeMillis();
        homeState = HomeState.WAITING;
        EventBus.getDefault().post(new UIEvent(5));
        EventBus.getDefault().post(new UIEvent(10));
    }

    public void setWaitingOrder(String orderUuid) {
        startWaiting(orderUuid);
    }

    public void setWaitingOrderUuid(String orderUuid) {
        startWaiting(orderUuid);
    }

    /**
     * Starts waiting with the given uuid, the same as startWaiting.
     */
    public void clearOrderUuid(String orderUuid) {
        startWaiting(orderUuid);
    }

    /** The order has moved on: back to HOME, posts UIEvent 100 with the order uuid for its page. */
    public void openOrderPage() {
        // orderUuid is kept, not cleared, so the event can carry it.
        homeState = HomeState.HOME;
        waitingStartTime = 0;
        EventBus.getDefault().post(new UIEvent(100, orderUuid));
    }

    public void enterOrder() {
        openOrderPage();
    }

    /**
     * Leaves WAITING for HOME, the same as openOrderPage.
     */
    public void markWaiting() {
        openOrderPage();
    }

    public void goToOrder() {
        openOrderPage();
    }

    /** Waiting ends without an order (cancelled or timed out): back to HOME, posts UIEvent 3. */
    public void exitWaiting() {
        // Cleared before UIEvent 3 is posted, so listeners see no order.
        orderUuid = null;
        waitingStartTime = 0;
        homeState = HomeState.HOME;
        EventBus.getDefault().post(new UIEvent(3));
    }

    public void backToHome() {
        exitWaiting();
    }

    public void clearOrder() {
        exitWaiting();
    }

    public void cancelWaiting() {
        exitWaiting();
    }

    // ---- stage and service

    public HomeState getHomeState() {
        return homeState;
    }

    public HomeState getState() {
        return homeState;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceMode getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(ServiceMode serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setAtHome(boolean atHome) {
        this.atHome = atHome;
    }

    public void setHome(boolean atHome) {
        setAtHome(atHome);
    }

    public void setInHome(boolean atHome) {
        setAtHome(atHome);
    }

    // ---- booking

    public boolean isBooking() {
        return booking;
    }

    public boolean isFastBook() {
        return booking;
    }

    public boolean hasDepartTime() {
        return booking;
    }

    public void setBooking(boolean booking) {
        this.booking = booking;
    }

    public void setFastBook(boolean booking) {
        setBooking(booking);
    }

    public void setDepartEnabled(boolean booking) {
        setBooking(booking);
    }

    public long getDepartTime() {
        return departTime;
    }

    /**
     * Not checked against the booking flag; the time stays when booking is turned off.
     */
    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    // ---- places

    public AddressInfo getOrigin() {
        return origin;
    }

    public AddressInfo getStartAddress() {
        return origin;
    }

    public void setOrigin(AddressInfo origin) {
        this.origin = origin;
    }

    /**
     * setAddress writes the origin.
     */
    public void setAddress(AddressInfo origin) {
        setOrigin(origin);
    }

    public void setStartAddress(AddressInfo origin) {
        setOrigin(origin);
    }

    public AddressInfo getDestination() {
        return destination;
    }

    public AddressInfo getEndAddress() {
        return destination;
    }

    public void setDestination(AddressInfo destination) {
        this.destination = destination;
    }

    /**
     * setDriver writes the destination, the same as setDestination.
     */
    public void setDriver(AddressInfo destination) {
        setDestination(destination);
    }

    public void setEndAddress(AddressInfo destination) {
        setDestination(destination);
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setLatLng(LatLng location) {
        setLocation(location);
    }

    // ---- current order

    public String getOrderUuid() {
        return orderUuid;
    }

    /** Keeps the uuid of an order that no longer waits, for openOrderPage. */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void saveOrderUuid(String orderUuid) {
        setOrderUuid(orderUuid);
    }

    /** When waiting began, 0 when not waiting. */
    public long getWaitingStartTime() {
        return waitingStartTime;
    }

    public long getCreateTime() {
        return waitingStartTime;
    }

    public long getOrderTime() {
        return waitingStartTime;
    }

    // ---- what goes with an order

    /** The words to the driver. */
    public String getRemark() {
        // Blocks the caller until the note emits or completes. It returns null when the note
        // completes empty and rethrows an error from getNote.
        return priceRepository.getNote().toBlocking().firstOrDefault(null);
    }

    /** Nothing on the home screens sets a tag, goods info or tip. */
    public String getOrderTag() {
        return null;
    }

    public String getGoodsInfo() {
        return getOrderTag();
    }

    public String getTip() {
        return getOrderTag();
    }

    /** Nothing on the home screens picks a pay mode or a coupon; the server applies its own. */
    public String getPayMode() {
        return null;
    }

    public CouponEntity getCoupon() {
        return null;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    /** The passenger who rides, null for the signed-in user. */
    public CarModelVO getContact() {
        return contact;
    }

    public void setCarModel(CarModelVO contact) {
        this.contact = contact;
    }

    // ---- sign-in and the picked passenger (UserRepository)

    public boolean isLogin() {
        return userRepository.isLogin();
    }

    /**
     * Read from UserRepository; this is separate from the contact field that setCarModel writes.
     */
    public Observable<PassengerEntity> getPassenger() {
        return userRepository.getCarModel();
    }

    public void setSelectedPassenger(PassengerEntity passenger) {
        // Stored in UserRepository, not in contact.
        userRepository.saveCarModel(passenger);
    }
}
