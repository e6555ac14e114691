// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom.builders;

// Stand-in: cubes are accepted but not kept, since nothing is drawn.
public class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) { return this; }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) { return this; }
}
