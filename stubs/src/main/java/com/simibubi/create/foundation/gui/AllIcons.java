// Plain stand-in for Create 6.
package com.simibubi.create.foundation.gui;

public enum AllIcons {
    I_CONFIG_SAVE, I_CONFIG_OPEN, I_ADD, I_3x3, I_MOVE_GAUGE
}
