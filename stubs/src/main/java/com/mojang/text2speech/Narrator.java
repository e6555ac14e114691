// Plain stand-in for Mojang text2speech.
package com.mojang.text2speech;

import java.util.*;

public interface Narrator {
    // Stand-in: what the narrator was asked to say, in order.
    List<String> SAID = new ArrayList<>();

    void say(String message, boolean interrupt);

    boolean active();

    static Narrator getNarrator() {
        return new Narrator() {
            @Override
            public void say(String message, boolean interrupt) { SAID.add(message); }

            @Override
            public boolean active() { return true; }
        };
    }
}
