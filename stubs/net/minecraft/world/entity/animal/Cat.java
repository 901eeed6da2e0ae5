// Stand-in, not Minecraft's code.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Cat extends Entity {
    private Player owner;

    public void tame(Player owner) { this.owner = owner; }
    public boolean isTame() { return owner != null; }
    public boolean isOwnedBy(Player player) { return owner == player; }
}
