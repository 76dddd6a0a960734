package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.search.SearchRepository;
import com.cynemex.yypassenger.data.store.OrderStore;
import com.cynemex.yypassenger.data.user.UserRepository;

/**
 * Hand-written component: one instance of each repository, handed to the screens and the socket service.
 */
public class AppComponent {
    private final Context context;

    // order data (issue 3)

    // home state and small repositories (issue 4)
    private final SearchRepository searchRepository = new SearchRepository();
    private final UserRepository userRepository = new UserRepository();
    private final AccountRepository accountRepository = new AccountRepository(userRepository, searchRepository);
    private final OrderStore orderStore = new OrderStore(accountRepository);
    private final AddressRepository addressRepository = new AddressRepository();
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

    // location, map and route (issue 5)

    // socket service (issue 12)

    public AppComponent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }
}
