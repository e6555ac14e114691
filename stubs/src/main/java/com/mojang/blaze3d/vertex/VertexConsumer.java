// Plain stand-in for Mojang blaze3d (vertex sink): only what this project calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
