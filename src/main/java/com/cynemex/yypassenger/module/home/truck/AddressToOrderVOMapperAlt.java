package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Same mapping as AddressToOrderVOMapper, kept as a separate instance for the end address stream.
 */
final class AddressToOrderVOMapperAlt implements f.c.e_2 {
  private static final AddressToOrderVOMapperAlt INSTANCE = new AddressToOrderVOMapperAlt();

  private AddressToOrderVOMapperAlt() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  @LambdaForm$Hidden
  public Object call(Object addressEntity) {
    return AddressInfo.fromAddress((AddressEntity) addressEntity);
  }
}
