/*
 * Stateless RxJava mapping function converting each CarEntity into a CarVO through CarVO.from,
 * returned as one shared instance.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.module.vo.CarVO;


import rx.functions.Func1;

final class ExpressCarMapper implements Func1 {
    /**
     * Holds no state, so one instance serves every stream.
     */
    private static final ExpressCarMapper instance = new ExpressCarMapper();

    private ExpressCarMapper() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return CarVO.from((CarEntity) value);
    }
}
