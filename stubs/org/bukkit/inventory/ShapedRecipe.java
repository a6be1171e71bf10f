// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

    private final ItemStack result;
    private final Map<Character, ItemStack> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ItemStack getResult() {
        return result;
    }

    public ShapedRecipe shape(String... shape) {
        this.shape = shape;
        return this;
    }

    public String[] getShape() {
        return shape;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        return setIngredient(key, ingredient, 0);
    }

    /**
     * Accepts any key, even one absent from the shape, which Bukkit rejects.
     */
    public ShapedRecipe setIngredient(char key, Material ingredient, int raw) {
        ingredients.put(key, new ItemStack(ingredient, 1, (short) raw));
        return this;
    }

    public Map<Character, ItemStack> getIngredientMap() {
        return ingredients;
    }
}
