// Plain stand-in for Mojang blaze3d.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
