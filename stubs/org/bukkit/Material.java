// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Only five values, unlike Bukkit's full material list.
     */
    WOOL, SIGN, STICK, NAME_TAG, DIAMOND
}
