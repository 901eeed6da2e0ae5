package com.landatia.neoforge;

import com.landatia.LandaTiaCommon;
import com.landatia.effect.GoodMorningEffect;
import com.landatia.neoforge.event.SleepEventHandler;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * NeoForge 모드 진입점.
 * MOB_EFFECTS DeferredRegister로 GOOD_MORNING 이펙트 등록.
 * 이벤트 핸들러를 NeoForge EVENT_BUS에 등록.
 */
@Mod("landatia")
public class LandaTiaNeoForge {

    // NeoForge DeferredRegister — mob effect 등록
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "landatia");

    // "Good Morning!" 이펙트 — 이름과 인스턴스 등록
    public static final DeferredHolder<MobEffect, GoodMorningEffect> GOOD_MORNING =
            MOB_EFFECTS.register("good_morning", GoodMorningEffect::new);

    /**
     * The loader passes in the mod bus. MOB_EFFECTS must register on it here, during construction,
     * so good_morning is added when registries fire. GOOD_MORNING cannot be resolved before then.
     * The sleep handler goes on the game bus, where player events are posted.
     */
    @SuppressWarnings("removal")
    public LandaTiaNeoForge(IEventBus bus) {
        // Config 경로 초기화
        LandaTiaCommon.init(FMLPaths.CONFIGDIR.get());

        // Mob Effect 레지스트리 등록
        MOB_EFFECTS.register(bus);

        // 이벤트 핸들러 등록 (NeoForge EVENT_BUS)
        NeoForge.EVENT_BUS.register(new SleepEventHandler());

        LandaTiaCommon.LOGGER.info("[LandaTia] Initialized Sleep Healing NeoForge 1.21.1");
    }
}
