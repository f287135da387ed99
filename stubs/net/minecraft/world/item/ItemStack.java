// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemStack {
    private static final Item AIR = new Item(new Item.Properties());
    private static final Map<Identifier, Set<Identifier>> ITEM_TAGS = new HashMap<>();
    public static final ItemStack EMPTY = new ItemStack(AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public boolean isEmpty() { return item == AIR || count <= 0; }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) {
        // Reads tag members once from the tag's JSON file and caches them, rather than using
        // registry tag bindings as Minecraft does.
        return !isEmpty() && ITEM_TAGS.computeIfAbsent(tag.location(), ItemStack::readTag).contains(BuiltInRegistries.ITEM.getKey(item));
    }

    /**
     * Always shrinks the count and ignores the entity; Minecraft skips this for entities with
     * infinite materials, such as creative players.
     */
    public void consume(int amount, LivingEntity entity) { count -= amount; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    public void hurtEnemy(LivingEntity target, LivingEntity attacker) { getItem().hurtEnemy(this, target, attacker); }

    private static Set<Identifier> readTag(Identifier tag) {
        Set<Identifier> values = new HashSet<>();
        JsonObject json = ResourceManager.read("data/" + tag.namespace() + "/tags/item/" + tag.path() + ".json");
        if (json != null) {
            for (JsonElement value : json.getAsJsonArray("values")) values.add(Identifier.parse(value.getAsString()));
        }
        return values;
    }
}
