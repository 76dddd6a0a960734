/*
 * Copies repositories from Providers into BasePresenter's two fields. The methods that take an
 * AccountRepository provider fill accountRepository, and the ones that take an OrderRepository
 * provider fill orderRepository. The alias names delegate to those two methods, so each call asks
 * its provider once.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

import javax.inject.Provider;

/**
 * Fills BasePresenter's fields; the modules call it under their own names.
 */
public final class PresenterMembersInjector {
    private PresenterMembersInjector() {
    }

    public static void injectAccountRepository(BasePresenter instance, Provider<AccountRepository> provider) {
        instance.accountRepository = provider.get();
    }

    public static void injectOrderRepository(BasePresenter instance, Provider<OrderRepository> provider) {
        instance.orderRepository = provider.get();
    }

    /**
     * Fills accountRepository, the same field as injectAccountRepository, and so does
     * injectTripRepo below.
     */
    public static void injectUserRepository(BasePresenter instance, Provider<AccountRepository> provider) {
        injectAccountRepository(instance, provider);
    }

    public static void injectTripRepo(BasePresenter instance, Provider<AccountRepository> provider) {
        injectAccountRepository(instance, provider);
    }

    /**
     * This method and injectUserRepo below both fill orderRepository.
     */
    public static void injectCarRepository(BasePresenter instance, Provider<OrderRepository> provider) {
        injectOrderRepository(instance, provider);
    }

    public static void injectUserRepo(BasePresenter instance, Provider<OrderRepository> provider) {
        injectOrderRepository(instance, provider);
    }
}
