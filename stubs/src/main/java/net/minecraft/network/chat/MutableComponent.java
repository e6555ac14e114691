// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private final String text, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    // Stand-in: styles are not kept.
    public MutableComponent withStyle(ChatFormatting... formats) { return this; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String text) { return append(Component.literal(text)); }

    // Stand-in: a translatable component reads as its key (with its arguments), not as a translation.
    public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : key);
        if (args.length > 0) sb.append(Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    public String toString() { return getString(); }
}
