/*
 * Runs clearPrompt on the captured presenter whenever RxJava invokes this Action0; unlike the
 * field-free mappers, each instance is tied to one presenter.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class ClearPromptAction implements Action0 {
  private final MovePresenter presenter;

  private ClearPromptAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new ClearPromptAction(presenter);
  }

  @Override public void call() {
    presenter.clearPrompt();
  }
}
