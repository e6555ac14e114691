// Plain stand-in for Create 6.
package com.simibubi.create.foundation.gui.widget;

import com.simibubi.create.foundation.gui.*;
import java.util.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class IconButton extends AbstractWidget {
    private final List<Component> toolTip = new ArrayList<>();
    private Runnable callback;

    /**
     * The icon is ignored here. Create's button draws it.
     */
    public IconButton(int x, int y, AllIcons icon) {
        super(x, y, 18, 18, Component.empty());
    }

    public IconButton withCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    public void setToolTip(Component text) {
        toolTip.clear();
        toolTip.add(text);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        if (callback != null) callback.run();
    }
}
