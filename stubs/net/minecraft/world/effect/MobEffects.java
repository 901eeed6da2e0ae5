// Stand-in, not Minecraft's code.
package net.minecraft.world.effect;

import java.util.Set;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> DIG_SPEED = register("haste");
    public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue");
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength");
    public static final Holder<MobEffect> CONFUSION = register("nausea");
    public static final Holder<MobEffect> REGENERATION = register("regeneration");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance");
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance");
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");
    public static final Holder<MobEffect> HUNGER = register("hunger");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> WITHER = register("wither");
    public static final Holder<MobEffect> LEVITATION = register("levitation");
    public static final Holder<MobEffect> UNLUCK = register("unluck");
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling");

    /**
     * Every effect is neutral with color 0 and has no attribute modifiers, unlike Minecraft, where
     * speed, strength and others change attributes.
     */
    private static Holder<MobEffect> register(String name) {
        return new Holder.Reference<>("minecraft:" + name, new MobEffect(MobEffectCategory.NEUTRAL, 0), Set.of());
    }
}
