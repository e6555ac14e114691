// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.getLevel(), ctx.getPlayer(), ctx.getHand(), ctx.getItemInHand(), ctx.getHitResult());
        replaceClicked = replaceable(ctx.getHitResult().getBlockPos());
    }

    // Stand-in: only air is replaceable.
    private boolean replaceable(BlockPos pos) { return getLevel().getBlockState(pos).is(Blocks.AIR); }
    public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace()); }
    public boolean canPlace() { return replaceClicked || replaceable(getClickedPos()); }
}
