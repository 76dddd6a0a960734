/*
 * Copies an OrderRepository from a Provider into BaseFragment's field. All three entry points end
 * in injectOrderRepository, so each call asks its provider once.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.yypassenger.data.order.OrderRepository;

import javax.inject.Provider;

/**
 * Fills BaseFragment's fields; the modules call it under three names.
 */
public final class FragmentMembersInjector {
    private FragmentMembersInjector() {
    }

    public static void injectOrderRepository(BaseFragment instance, Provider<OrderRepository> provider) {
        // The provider is asked only here, at injection, and the fragment keeps that instance
        // afterwards.
        instance.orderRepository = provider.get();
    }

    public static void injectRepository(BaseFragment instance, Provider<OrderRepository> provider) {
        injectOrderRepository(instance, provider);
    }

    public static void inject(BaseFragment instance, Provider<OrderRepository> provider) {
        injectOrderRepository(instance, provider);
    }
}
