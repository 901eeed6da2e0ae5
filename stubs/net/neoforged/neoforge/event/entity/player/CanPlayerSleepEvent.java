// Stand-in, not NeoForge's code.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class CanPlayerSleepEvent extends Event {
    private final Player player;
    private final Player.BedSleepingProblem problem;

    public CanPlayerSleepEvent(Player player, Player.BedSleepingProblem problem) {
        this.player = player;
        this.problem = problem;
    }

    public Player getEntity() { return player; }
    public Player.BedSleepingProblem getProblem() { return problem; }
}
