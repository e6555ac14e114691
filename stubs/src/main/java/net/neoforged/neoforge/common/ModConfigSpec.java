// Plain stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import java.util.function.*;
import net.neoforged.fml.config.*;
import org.apache.commons.lang3.tuple.*;

public class ModConfigSpec implements IConfigSpec {
    public static class Builder {
        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String... comment) {
            return this;
        }

        /**
         * Always yields the default here, whereas NeoForge reads the value from the loaded config.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(defaultValue);
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), new ModConfigSpec());
        }
    }

    public static class IntValue implements Supplier<Integer> {
        private final int value;

        IntValue(int value) {
            this.value = value;
        }

        @Override
        public Integer get() {
            return value;
        }
    }
}
