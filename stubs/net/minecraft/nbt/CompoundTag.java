// Stand-in, not Minecraft's code.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void put(String key, CompoundTag tag) { values.put(key, tag); }
    public void putLong(String key, long value) { values.put(key, value); }
    public long getLong(String key) { return values.get(key) instanceof Long value ? value : 0L; }
    public void remove(String key) { values.remove(key); }
}
