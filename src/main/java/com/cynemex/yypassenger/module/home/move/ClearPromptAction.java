package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call clearPrompt on the presenter.
 */
final class ClearPromptAction implements Action0 {
  private final MovePresenter holder;

  private ClearPromptAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new ClearPromptAction(holder);
  }

  @Override public void call() {
    holder.clearPrompt();
  }
}
