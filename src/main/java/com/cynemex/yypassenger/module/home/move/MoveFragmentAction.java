/*
 * Callback type for an action whose only argument is a MoveHomeFragment.
 */
package com.cynemex.yypassenger.module.home.move;

public interface MoveFragmentAction {

    void accept(MoveHomeFragment fragment);
}
