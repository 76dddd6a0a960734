package com.cynemex.yypassenger.module.home;

/**
 * The three stacked panels of every home screen.
 */
public enum HomeState {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    HOME, CONFIRM, WAITING
}
