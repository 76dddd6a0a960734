/*
 * Performs the same AddressEntity to AddressInfo conversion as AddressToVoFunc. The difference is
 * that instance() hands the raw singleton back typed as Func1<AddressEntity, AddressInfo>.
 * MovePresenter maps the cached origin address with it.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import rx.functions.Func1;

final  class  AddressToVoMapper2 implements Func1 {
    private  static final AddressToVoMapper2 INSTANCE = new AddressToVoMapper2();
    private AddressToVoMapper2() {

    }
    public static  Func1<AddressEntity, AddressInfo>  instance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object o) {
        AddressEntity entity = (AddressEntity) o;
        return AddressInfo.from(entity);
    }
}
