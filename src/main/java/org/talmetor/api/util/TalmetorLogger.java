/*
 * Logs through the plugin's component logger and parses each message as MiniMessage first, so tags
 * become styling. The logger is fetched once at class initialisation, so the plugin instance must
 * exist before first use.
 */
package org.talmetor.api.util;

import net.kyori.adventure.text.logger.slf4j.ComponentLogger;

import org.talmetor.api.TalmetorPlugin;

public class TalmetorLogger {

    private static final TalmetorPlugin INSTANCE = TalmetorPlugin.getInstance();
    private static final ComponentLogger LOGGER = INSTANCE.getComponentLogger();

    public static void info(String message) {
        LOGGER.info(AdventureUtil.createComponent(message));
    }

    public static void warn(String message) {
        LOGGER.warn(AdventureUtil.createComponent(message));
    }

    public static void error(String message) {
        LOGGER.error(AdventureUtil.createComponent(message));
    }

}
