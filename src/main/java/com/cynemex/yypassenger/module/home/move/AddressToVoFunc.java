/*
 * Wraps AddressInfo.from as a stateless Rx mapping function with one shared instance. Each emitted
 * AddressEntity becomes an AddressInfo. MovePresenter uses it to map the stored destination
 * address.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;

final class AddressToVoFunc implements Func1 {
    private  static final AddressToVoFunc INSTANCE = new AddressToVoFunc();
    private AddressToVoFunc() {

    }
    public static  Func1  instance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object o) {
        AddressEntity orderEntity = (AddressEntity) o;
        return AddressInfo.from(orderEntity);
    }
}
