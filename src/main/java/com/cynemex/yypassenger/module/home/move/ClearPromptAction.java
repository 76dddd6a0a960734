package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call clearPrompt on the presenter.
 */
final class ClearPromptAction implements f.c.a_2 {
  private final MovePresenter holder;

  private ClearPromptAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new ClearPromptAction(holder);
  }

  @Override public void a() {
    holder.clearPrompt();
  }
}
