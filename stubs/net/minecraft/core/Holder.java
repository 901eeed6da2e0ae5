// Stand-in, not Minecraft's code.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    String getRegisteredName();

    record Reference<T>(String getRegisteredName, T value, Set<TagKey<T>> tags) implements Holder<T> {
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    }
}
