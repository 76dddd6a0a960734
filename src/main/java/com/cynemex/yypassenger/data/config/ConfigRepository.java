package com.cynemex.yypassenger.data.config;

/**
 * Handed to the truck screen, which reads nothing from it yet.
 */
public class ConfigRepository {
}
