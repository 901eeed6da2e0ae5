// Stand-in, not NeoForge's code.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final List<Runnable> bindings = new ArrayList<>();

    private DeferredRegister(String namespace) { this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(String registryKey, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
        bindings.add(() -> holder.value = supplier.get());
        return holder;
    }

    public void register(IEventBus bus) {
        // Runs all bindings on any RegisterEvent; NeoForge registers only on the event for this
        // register's registry.
        bus.addListener(RegisterEvent.class, event -> bindings.forEach(Runnable::run));
    }
}
