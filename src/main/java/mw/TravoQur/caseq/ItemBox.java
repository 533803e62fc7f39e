package mw.TravoQur.caseq;

import org.bukkit.inventory.ItemStack;

/**
 * One prize of a roll: the name shown above its icon.
 */
public class ItemBox {

    private final String name;
    private final ItemStack icon;

    public ItemBox(String name, ItemStack icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return this.name;
    }

    public ItemStack getIcon() {
        return this.icon;
    }
}
