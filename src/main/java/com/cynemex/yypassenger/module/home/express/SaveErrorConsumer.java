package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's onRelocateError handler.
 */
final class SaveErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private SaveErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new SaveErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onRelocateError((Throwable) error);
  }
}
