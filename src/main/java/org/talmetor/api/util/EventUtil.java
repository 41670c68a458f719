/*
 * Classifies right clicks in a PlayerInteractEvent. Each check also requires the event to carry an
 * item, so a right click with an empty hand matches none of them.
 */
package org.talmetor.api.util;

import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public final class EventUtil {

    private EventUtil() {}


    public static boolean isRightClick(PlayerInteractEvent event) {
        return isRightClickAir(event) || isRightClickBlock(event);
    }

    public static boolean isRightClickAir(PlayerInteractEvent event) {
        return event.getAction() == Action.RIGHT_CLICK_AIR && event.hasItem();
    }

    public static boolean isRightClickBlock(PlayerInteractEvent event) {
        return event.getAction() == Action.RIGHT_CLICK_BLOCK && event.hasItem();
    }

}
