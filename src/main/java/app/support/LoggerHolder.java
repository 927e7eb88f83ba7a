/*
 * Provides one shared static logger, created when the class is first initialized.
 */
package app.support;

import com.multibrains.core.log.Logger;

import logging.LoggerProvider;

public class LoggerHolder {
    public static final Logger logger = LoggerProvider.provide(LoggerHolder.class);
}
