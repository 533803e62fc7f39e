// Stand-in for the Bukkit 1.8 Sound enum: the sounds this plug-in plays.
package org.bukkit;

public enum Sound {
    ORB_PICKUP,
    CLICK,
    LEVEL_UP
}
