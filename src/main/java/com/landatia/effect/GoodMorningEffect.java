/*
 * Defines a beneficial mob effect that attaches two attribute modifiers in its constructor. While
 * the effect is active, the holder's total movement speed is multiplied by 1.2 and 2 is added to
 * attack damage.
 */
package com.landatia.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 일어났을 때 적용되는 "Good Morning!" 버프.
 * 이동 속도 +20%, 공격력 +2 제공.
 */
public class GoodMorningEffect extends MobEffect {

    /**
     * The game tells modifiers on an attribute apart by id, so the two ids here must differ.
     */
    public static final ResourceLocation SPEED_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("landatia", "good_morning_speed");
    public static final ResourceLocation DAMAGE_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("landatia", "good_morning_damage");

    /**
     * Example: 0.1 base speed becomes 0.12, and 1 attack damage becomes 3.
     */
    public GoodMorningEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700); // 황금색 (따뜻한 아침 햇살)

        // 이동 속도 +20% (ADD_MULTIPLIED_TOTAL: 기본 속도의 20% 추가)
        addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                SPEED_MODIFIER_ID,
                0.2,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );

        // 공격력 +2 (ADD_VALUE: 고정값 추가)
        addAttributeModifier(
                Attributes.ATTACK_DAMAGE,
                DAMAGE_MODIFIER_ID,
                2.0,
                AttributeModifier.Operation.ADD_VALUE
        );
    }
}
