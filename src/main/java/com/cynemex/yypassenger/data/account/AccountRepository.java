package com.cynemex.yypassenger.data.account;

/**
 * The app-wide home-state store shared by the home screens.
 */
public class AccountRepository {
}
