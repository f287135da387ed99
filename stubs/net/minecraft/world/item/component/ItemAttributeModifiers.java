// Stand-in for Minecraft's ItemAttributeModifiers: nothing in the host reads them.
package net.minecraft.world.item.component;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ItemAttributeModifiers {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        /**
         * Discards every modifier, while Minecraft's builder collects them.
         */
        public Builder add(Attribute attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { return this; }

        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(); }
    }
}
