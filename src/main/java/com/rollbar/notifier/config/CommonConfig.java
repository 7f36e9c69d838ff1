/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package com.rollbar.notifier.config;

public interface CommonConfig {
}
