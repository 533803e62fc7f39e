// Stand-in for the Bukkit Material enum: the 1.8 materials this plug-in and its box.yml use, with their numeric ids.
package org.bukkit;

public enum Material {

    AIR(0),
    ENDER_CHEST(130),
    STAINED_GLASS_PANE(160),
    DIAMOND(264),
    IRON_INGOT(265),
    GOLD_INGOT(266),
    EMERALD(388),
    SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
