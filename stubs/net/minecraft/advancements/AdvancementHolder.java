// Stand-in for Minecraft's AdvancementHolder.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.Identifier;

/**
 * Holds criterion names in place of the advancement.
 */
public record AdvancementHolder(Identifier id, Set<String> criteria) {
}
