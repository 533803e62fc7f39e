// Stand-in for the Bukkit 1.8 Effect enum: the particle this plug-in shows.
package org.bukkit;

public enum Effect {
    FLAME
}
