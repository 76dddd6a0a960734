package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Stateless singleton that maps the destination AddressEntity to an AddressInfo.
 */
final class AddressToVoFunc implements f.c.e_2 {
    private  static final AddressToVoFunc INSTANCE = new AddressToVoFunc();
    private AddressToVoFunc() {

    }
    public static  f.c.e_2  instance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object o) {
        AddressEntity orderEntity = (AddressEntity) o;
        return AddressInfo.from(orderEntity);
    }
}
