/*
 * Stateless RxJava mapping function that turns an AddressEntity into the view-side AddressInfo
 * through AddressInfo.from, sharing one instance across callers.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;


import rx.functions.Func1;

final class ExpressAddressViewMapper implements Func1 {
    /**
     * The class has no fields, so a single eager instance can serve every stream.
     */
    private static final ExpressAddressViewMapper instance = new ExpressAddressViewMapper();

    private ExpressAddressViewMapper() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return AddressInfo.from((AddressEntity) value);
    }
}
