package com.landatia.neoforge.event;

import com.landatia.SleepManager;
import com.landatia.neoforge.LandaTiaNeoForge;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

/**
 * NeoForge 수면 이벤트 핸들러.
 * CanPlayerSleepEvent — 수면 시작 시
 * PlayerWakeUpEvent   — 수면 종료 시
 *
 * 클라이언트 플레이어는 제외 — Server Level 인스턴스에서만 처리.
 */
public class SleepEventHandler {

    /**
     * Records a sleep start only when getProblem() is null, meaning no check refused the bed. The
     * ServerPlayer match keeps this on the server side.
     */
    @SubscribeEvent
    public void onCanSleep(CanPlayerSleepEvent event) {
        // event.getProblem() == null 이면 수면 시작 확정
        // 클라이언트 플레이어는 무시
        if (event.getProblem() == null
                && event.getEntity() instanceof ServerPlayer player
                && !player.serverLevel().isClientSide()) {
            SleepManager.onSleepStart(player);
        }
    }

    @SubscribeEvent
    public void onPlayerWakeUp(PlayerWakeUpEvent event) {
        // 클라이언트 플레이어는 무시
        if (event.getEntity() instanceof ServerPlayer player
                && !player.serverLevel().isClientSide()) {
            // GOOD_MORNING is passed as the holder, not the effect. It is bound only after the
            // registry event has run.
            SleepManager.onWakeUp(player, LandaTiaNeoForge.GOOD_MORNING);
        }
    }
}
