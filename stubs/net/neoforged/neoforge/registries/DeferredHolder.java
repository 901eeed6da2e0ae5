// Stand-in, not NeoForge's code.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R> {
    private final ResourceLocation id;
    T value;

    DeferredHolder(ResourceLocation id) { this.id = id; }

    public R value() {
        if (value == null) {
            throw new IllegalStateException("Unbound: " + id);
        }
        return value;
    }

    /**
     * Always false; NeoForge checks the bound holder's tags.
     */
    public boolean is(TagKey<R> tag) { return false; }
    public String getRegisteredName() { return id.toString(); }
}
