/*
 * Parses a six-digit hex string, with or without a leading #, into a Bukkit colour at two digits
 * per channel. "#FF8000" gives 255, 128, 0; shorter or non-hex input throws.
 */
package org.talmetor.api.util;

import org.bukkit.Color;

public class TalmetorColor {

    public static Color fromHex(String hex) {
        hex = hex.startsWith("#") ? hex.substring(1) : hex;
        int r = hexSubstringToInteger(hex, 0);
        int g = hexSubstringToInteger(hex, 2);
        int b = hexSubstringToInteger(hex, 4);
        return Color.fromRGB(r, g, b);
    }

    private static int hexSubstringToInteger(String hex, int startIndex) {
        return Integer.parseInt(hex.substring(startIndex, startIndex + 2), 16);
    }

}
