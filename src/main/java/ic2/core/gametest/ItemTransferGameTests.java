/*
 * Game tests that place block entities by hand around the origin, drive IC2.envItemHandler against
 * them, and then check slot counts. Each test builds its own layout with place, calls one or more
 * handler methods, asserts through the helper and ends with succeed. An assertion failure throws
 * before succeed is reached. The handler is set only in Ic2Forge's constructor, so the mod's start
 * must run first. An offset names the face used: a neighbour at x+1 is reached through EAST, one
 * at y+1 through UP.
 */
package ic2.core.gametest;

import com.mojang.authlib.GameProfile;

import ic2.core.IC2;
import ic2.core.block.personal.TileEntityPersonalChest;
import ic2.core.ref.Ic2Items;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * Checks moving items between inventories through the handler that the mod's start sets.
 */
@GameTestHolder("ic2")
@PrefixGameTestTemplate(false)
public final class ItemTransferGameTests {
    private static final String EMPTY = "gametest/empty3x3x3";
    /**
     * One block state shared by every placed chest, vanilla or personal, since no test varies it.
     */
    private static final BlockState CHEST = new BlockState(new ChestBlock());
    private static final GameProfile ALICE = new GameProfile(new UUID(0L, 1L), "alice");

    // Another mod's block: every face reaches slot 1 alone.
    private static final class SidedBlock extends ChestBlockEntity implements WorldlyContainer {
        SidedBlock(final BlockPos pos) {
            super(pos, CHEST);
        }

        @Override
        public int[] getSlotsForFace(final Direction side) {
            // A fresh array on each call that holds only slot 1, so through any face this 27-slot
            // chest looks like a one-slot inventory.
            return new int[]{1};
        }

        @Override
        public boolean canPlaceItemThroughFace(final int slot, final ItemStack stack, final Direction side) {
            // Every item is allowed in any offered slot, so only the face's slot list limits this
            // block.
            return true;
        }

        @Override
        public boolean canTakeItemThroughFace(final int slot, final ItemStack stack, final Direction side) {
            return true;
        }
    }

    /**
     * Adds the block entity to the test level and returns it as its own type, so a test can place
     * it and keep it in one expression.
     */
    private static <T extends BlockEntity> T place(final GameTestHelper h, final T blockEntity) {
        h.getLevel().setBlockEntity(blockEntity);
        return blockEntity;
    }

    @GameTest(template = EMPTY)
    public static void depositFillsSlotsAndSimulationChangesNothing(final GameTestHelper h) {
        ChestBlockEntity chest = place(h, new ChestBlockEntity(new BlockPos(0, 0, 0), CHEST));
        // 100 plates exceed one 64-item stack, so a real deposit must spill into a second slot.
        ItemStack plates = new ItemStack(Ic2Items.TIN_PLATE, 100);
        h.assertTrue(IC2.envItemHandler.deposit(chest, Direction.UP, plates, null, true) == 100
                && chest.getItem(0).isEmpty(), "simulation changes nothing");
        // The same stack is passed again for the real call; slot 0 takes 64 and slot 1 takes the
        // remaining 100 - 64 = 36.
        h.assertTrue(IC2.envItemHandler.deposit(chest, Direction.UP, plates, null, false) == 100
                && chest.getItem(1).getCount() == 36, "deposited");
        h.succeed();
    }

    @GameTest(template = EMPTY)
    public static void distributePrefersNonPersonalThenLargerInventories(final GameTestHelper h) {
        // The source is itself a personal chest with the same owner as the chest above it, so that
        // chest is reachable and competes with the other two neighbours.
        TileEntityPersonalChest source = place(h, new TileEntityPersonalChest(new BlockPos(0, 0, 0), CHEST, ALICE));
        place(h, new TileEntityPersonalChest(new BlockPos(0, 1, 0), CHEST, ALICE));
        place(h, new SidedBlock(new BlockPos(-1, 0, 0)));
        // East neighbour: an ordinary 27-slot chest, which must receive all 64 plates in its slot
        // 0.
        ChestBlockEntity chest = place(h, new ChestBlockEntity(new BlockPos(1, 0, 0), CHEST));
        // The 27-slot chest comes before the 1-slot block and the owner's 54-slot personal chest.
        h.assertTrue(IC2.envItemHandler.distribute(source, new ItemStack(Ic2Items.TIN_PLATE, 64), false) == 64
                && chest.getItem(0).getCount() == 64, "chest filled first");
        h.succeed();
    }

    @GameTest(template = EMPTY)
    public static void transferMovesFilteredItemsUpToWhatTheReceiverTakes(final GameTestHelper h) {
        ChestBlockEntity source = place(h, new ChestBlockEntity(new BlockPos(0, 0, 0), CHEST));
        // Placed at x+1, so getAdjacentInventory(source, EAST) reaches it; only its slot 1 can
        // receive.
        SidedBlock receiver = place(h, new SidedBlock(new BlockPos(1, 0, 0)));
        source.setItem(0, new ItemStack(Ic2Items.RUBBER_BOOTS));
        source.setItem(1, new ItemStack(Ic2Items.TIN_PLATE, 50));
        // The assertion expects slot order: slot 1 gives all 50, then slot 2 gives the remaining
        // 14 and is left with 50 - 14 = 36.
        source.setItem(2, new ItemStack(Ic2Items.TIN_PLATE, 50));
        // The receiver's one slot takes 64 of the 100 plates, and the filter keeps the boots.
        h.assertTrue(IC2.envItemHandler.transfer(IC2.envItemHandler.wrapInventory(source, Direction.EAST),
                IC2.envItemHandler.getAdjacentInventory(source, Direction.EAST), 100, stack -> stack.getItem() == Ic2Items.TIN_PLATE) == 64
                && receiver.getItem(1).getCount() == 64 && source.getItem(2).getCount() == 36, "filtered transfer");
        h.succeed();
    }

    @GameTest(template = EMPTY)
    public static void ownersFacesAndBlockBoundsLimitWhatIsReached(final GameTestHelper h) {
        TileEntityPersonalChest source = place(h, new TileEntityPersonalChest(new BlockPos(0, 0, 0), CHEST, ALICE));
        place(h, new TileEntityPersonalChest(new BlockPos(0, 1, 0), CHEST, ALICE));
        // Below the source, a chest belonging to a second owner.
        place(h, new TileEntityPersonalChest(new BlockPos(0, -1, 0), CHEST, new GameProfile(new UUID(0L, 2L), "bob")));
        // Two below the source, an ownerless chest whose UP neighbour is that second owner's
        // chest.
        ChestBlockEntity chest = place(h, new ChestBlockEntity(new BlockPos(0, -2, 0), CHEST));
        h.assertTrue(IC2.envItemHandler.getAdjacentInventory(source, Direction.UP) != null, "own chest reached");
        h.assertTrue(IC2.envItemHandler.getAdjacentInventory(source, Direction.DOWN) == null, "another's chest refused");
        // An ownerless source is not refused: the plain chest reaches the second owner's chest
        // above it.
        h.assertTrue(IC2.envItemHandler.getAdjacentInventory(chest, Direction.UP) != null, "ownerless block reaches it");
        // A null face gives null for a sided block rather than a view of all its slots.
        h.assertTrue(IC2.envItemHandler.wrapInventory(place(h, new SidedBlock(new BlockPos(1, 0, 0))), null) == null, "no face");
        chest.setItem(0, new ItemStack(Ic2Items.TIN_PLATE));
        // Both ends wrap the same chest through different faces, so even one plate must not move.
        h.assertTrue(IC2.envItemHandler.transfer(IC2.envItemHandler.wrapInventory(chest, Direction.UP),
                IC2.envItemHandler.wrapInventory(chest, Direction.DOWN), 1) == 0, "nothing moves within one block");
        h.succeed();
    }
}
