/*
 * Stateless RxJava mapping function that converts each AddressEntity to an AddressInfo via
 * AddressInfo.from, exposing one shared instance.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;


import rx.functions.Func1;

final class ExpressAddressViewMapperB implements Func1 {
    /**
     * Created once at class load; having no fields, it can be reused by every subscriber.
     */
    private static final ExpressAddressViewMapperB instance = new ExpressAddressViewMapperB();

    private ExpressAddressViewMapperB() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return AddressInfo.from((AddressEntity) value);
    }
}
