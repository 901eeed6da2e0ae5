// Stand-in, not Minecraft's code.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;
    private final StringBuilder siblings = new StringBuilder();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Object sibling) {
        siblings.append(sibling instanceof Component component ? component.getString() : sibling);
        return this;
    }

    /**
     * Unlike Minecraft's single language table, each dot-separated part of the key is tried as a
     * namespace whose en_us.json loads from the classpath.
     */
    public String getString() {
        for (String namespace : key.split("\\.")) {
            if (LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).get(key) instanceof String format) {
                return String.format(format, args) + siblings;
            }
        }
        return key + siblings;
    }

    private static Map<?, ?> load(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
    }
}
