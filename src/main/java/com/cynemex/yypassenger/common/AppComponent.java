/*
 * Builds and holds the app's shared objects by hand. Network services come from one Retrofit,
 * created on the first service request with the server URL that AppConfig reports at that moment
 * and a token read from the user repository on every request. Each API interface is created once
 * and cached by class. The order repository, cache store and map repository are built lazily under
 * the instance lock, while the small repositories are built together with the component. The
 * search repository also serves as the price repository.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.network.ApiClient;
import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.MoveApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.PassengerService;
import com.cynemex.yypassenger.api.RiderOrderService;
import com.cynemex.yypassenger.api.SpecialOrderService;
import com.cynemex.yypassenger.api.TruckOrderService;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.order.local.LocalOrderDataSource;
import com.cynemex.yypassenger.data.order.remote.RemoteOrderDataSourceFactory;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.route.RouteRepository;
import com.cynemex.yypassenger.data.search.SearchRepository;
import com.cynemex.yypassenger.data.store.OrderStore;
import com.cynemex.yypassenger.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Hand-written component: one instance of each repository, handed to the screens and the socket service.
 */
public class AppComponent {
    private final Context context;

    // order data: made on first use, so the server address set before then is the one used
    private Retrofit retrofit;
    /**
     * Retrofit proxies keyed by interface class; type.cast in service() holds because each entry
     * is created from its own key.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    private OrderRepository orderRepository;
    private CacheStore cacheStore;

    /**
     * Built once under the component lock. The remote source factory is given method references to
     * the service getters rather than service objects, but passengerService() is called directly
     * here, which creates the Retrofit if it does not exist yet.
     */
    public synchronized OrderRepository orderRepository() {
        if (orderRepository == null) {
            orderRepository = new OrderRepository(new LocalOrderDataSource(),
                    RemoteOrderDataSourceFactory.create(this::passengerService, this::orderApi,
                            this::specialOrderService, this::expressApi, this::truckOrderService,
                            this::riderOrderService, this::moveApi).get(),
                    passengerService(), accountRepository());
        }
        return orderRepository;
    }

    public synchronized CacheStore cacheStore() {
        if (cacheStore == null) {
            cacheStore = new CacheStore(context);
        }
        return cacheStore;
    }

    /**
     * Synchronized so that two threads cannot build two Retrofits or two proxies of one interface.
     * The token is passed as a method reference, so a sign-in after this point still reaches later
     * requests.
     */
    private synchronized <T> T service(Class<T> type) {
        if (retrofit == null) {
            retrofit = ApiClient.create(AppConfig.getServerUrl(), userRepository::getToken);
        }
        return type.cast(services.computeIfAbsent(type, retrofit::create));
    }

    public PassengerService passengerService() {
        return service(PassengerService.class);
    }

    public OrderApi orderApi() {
        return service(OrderApi.class);
    }

    public SpecialOrderService specialOrderService() {
        return service(SpecialOrderService.class);
    }

    public ExpressApi expressApi() {
        return service(ExpressApi.class);
    }

    public TruckOrderService truckOrderService() {
        return service(TruckOrderService.class);
    }

    public RiderOrderService riderOrderService() {
        return service(RiderOrderService.class);
    }

    public MoveApi moveApi() {
        return service(MoveApi.class);
    }

    // home state and small repositories
    private final SearchRepository searchRepository = new SearchRepository();
    /**
     * Field initialisers run in declaration order, so userRepository and searchRepository must
     * stay above accountRepository, and accountRepository above orderStore, or those constructors
     * receive null.
     */
    private final UserRepository userRepository = new UserRepository();
    private final AccountRepository accountRepository = new AccountRepository(userRepository, searchRepository);
    private final OrderStore orderStore = new OrderStore(accountRepository);
    /**
     * Takes a method reference rather than the OrderApi itself, so no Retrofit is built while the
     * component is being constructed.
     */
    private final AddressRepository addressRepository = new AddressRepository(this::orderApi);
    private final PassengerRepository passengerRepository = new PassengerRepository();
    private final ConfigRepository configRepository = new ConfigRepository();

    public AccountRepository accountRepository() {
        return accountRepository;
    }

    public OrderStore orderStore() {
        return orderStore;
    }

    public AddressRepository addressRepository() {
        return addressRepository;
    }

    public UserRepository userRepository() {
        return userRepository;
    }

    public PriceRepository priceRepository() {
        // Returns the search repository, so callers of priceRepository() and searchRepository()
        // share one object and its state.
        return searchRepository;
    }

    public SearchRepository searchRepository() {
        return searchRepository;
    }

    public PassengerRepository passengerRepository() {
        return passengerRepository;
    }

    public ConfigRepository configRepository() {
        return configRepository;
    }

    // location, map and route
    private MapRepository mapRepository;

    /** One object under the three names. */
    public synchronized MapRepository mapRepository() {
        if (mapRepository == null) {
            mapRepository = new MapRepository(context);
        }
        return mapRepository;
    }

    public LocationRepository locationRepository() {
        return mapRepository();
    }

    public RouteRepository routeRepository() {
        return mapRepository();
    }

    // hands the socket service its order and passenger repositories
    public void inject(com.cynemex.yypassenger.service.socket.SocketService service) {
        // Passes getters as suppliers rather than instances, so the lazily built order repository
        // is made no earlier than the injector asks for it.
        com.cynemex.yypassenger.service.socket.SocketServiceMembersInjector
                .create(this::orderRepository, this::passengerRepository).injectMembers(service);
    }

    public AppComponent(Context context) {
        // Stores the application context instead of the one passed in, so an activity passed here
        // is not kept alive by the component.
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }
}
