/*
 * Holds the plugin's fixed chat texts and the single mark item, built once when the class is first
 * loaded and shared by every caller of getMark.
 */
package de.valleria.mobclear.data;

import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {

    private static final String prefix = "§8[§eMobClear§8] §7";
    private static final String noPerm = "§8[§eMobClear§8] §7§cDazu hast du keinen Zugriff.";
    private static final String markName = "§bHaustier";
    /**
     * Data value 0 and amount 1; ClearManager.clear spares entities whose name equals markName.
     */
    private static ItemStack mark = createItem(Material.NAME_TAG, markName, 0, 1, "§7Schütze dein Tier vor dem MobClear.");

    private static ItemStack createItem(Material mat, String displayName, int id, int anzahl, String lore) {
        // The id is cast to short and used as the item's data value.
        ItemStack item = new ItemStack(mat, anzahl, (short)id);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(displayName);
        CopyOnWriteArrayList<String> loreList = new CopyOnWriteArrayList<>();
        loreList.add(lore);
        itemMeta.setLore(loreList);
        item.setItemMeta(itemMeta);
        return item;
    }

    public static String getPrefix() {
        return prefix;
    }

    public static String getNoPerm() {
        return noPerm;
    }

    public static String getMarkName() {
        return markName;
    }

    public static ItemStack getMark() {
        return mark;
    }
}
