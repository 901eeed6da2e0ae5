// Stand-in, not Minecraft's code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodData;

public class Player extends Entity {
    public enum BedSleepingProblem {
        NOT_POSSIBLE_NOW
    }

    private final CompoundTag persistentData = new CompoundTag();
    private final FoodData foodData = new FoodData();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    public int totalExperience;
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> actionBarMessages = new ArrayList<>();

    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Fixed at 20; Minecraft reads the max-health attribute.
     */
    public float getMaxHealth() { return 20.0F; }
    public float getHealth() { return health; }
    /**
     * Clamped only from above; Minecraft also clamps at 0.
     */
    public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }
    public void heal(float amount) { setHealth(health + amount); }
    public FoodData getFoodData() { return foodData; }
    /**
     * Replaces any instance of the same effect outright; Minecraft merges them, keeping the
     * stronger or longer one.
     */
    public void addEffect(MobEffectInstance instance) { effects.put(instance.getEffect().value(), instance); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
    public void removeEffect(Holder<MobEffect> effect) { effects.remove(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect.value()); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = attribute.value().defaultValue();
        double multiplier = 1.0;
        for (MobEffectInstance instance : effects.values()) {
            AttributeModifier modifier = instance.getEffect().value().attributeModifiers.get(attribute);
            double amount = modifier == null ? 0.0 : modifier.amount() * (instance.getAmplifier() + 1);
            if (modifier != null && modifier.operation() == AttributeModifier.Operation.ADD_VALUE) {
                value += amount;
            } else {
                multiplier *= 1.0 + amount;
            }
        }
        return value * multiplier;
    }

    /**
     * Only the total grows; Minecraft also updates the level and progress.
     */
    public void giveExperiencePoints(int amount) { totalExperience += amount; }

    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }

    public void sendSystemMessage(Component message) { chatMessages.add(message); }
}
