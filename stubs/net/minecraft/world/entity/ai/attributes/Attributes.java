// Stand-in, not Minecraft's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.Set;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder.Reference<>("minecraft:movement_speed", new Attribute(0.1), Set.of());
    public static final Holder<Attribute> ATTACK_DAMAGE = new Holder.Reference<>("minecraft:attack_damage", new Attribute(1.0), Set.of());
}
