/*
 * Wraps the block entities around a machine as item handlers so that stacks can be pushed into
 * them or moved between two of them. storage picks one view per block entity. It tries, in order,
 * a personal block's privileged inventory when an owner is given, the mod's own inventory, the
 * NeoForge item-handler capability for the offered face, and then a plain container, with double
 * chests merged. Each view is a HandlerForge, which keeps the handler and, for container views,
 * the backing container and face slot map so that restore can put items back. deposit and
 * distribute only insert. transfer simulates each move before doing it and returns any surplus to
 * its source. fetch always returns 0.
 */
package ic2.forge;

import com.mojang.authlib.GameProfile;

import ic2.core.block.personal.IPersonalBlock;
import ic2.core.block.tileentity.TileEntityInventory;
import ic2.core.item.EnvItemHandler;
import ic2.core.util.StackUtil;
import ic2.core.util.Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

import org.jetbrains.annotations.Nullable;

final class EnvItemHandlerForge implements EnvItemHandler {

    // source may be null, must be a BlockEntity
    @Nullable
    private static HandlerForge storage(BlockEntity source, Direction offered, Direction remote, GameProfile owner) {
        // A null or removed block entity gives no view, so callers get null instead of a handler
        // on a stale block.
        if (source == null || source.isRemoved()) {
            return null;
        }
        // Personal blocks open their privileged inventory only when an owner profile is passed.
        // Without one they fall through to the later checks.
        if (source instanceof IPersonalBlock personal && owner != null) {
            return container(source, personal.getPrivilegedInventory(owner), offered, remote, true);
        }
        if (source instanceof TileEntityInventory inventory) {
            return container(source, inventory, offered, remote, false);
        }
        Level level = source.getLevel();
        if (level != null) {
            // The capability is asked for the offered face, so a sided handler exposes only that
            // face's slots.
            IItemHandler itemHandler = level.getCapability(Capabilities.ItemHandler.BLOCK, source.getBlockPos(), source.getBlockState(), source, offered);
            if (itemHandler != null) {
                return new HandlerForge(source, remote, itemHandler, null, null, false);
            }
        }
        if (source instanceof RandomizableContainerBlockEntity container) {
            Container chosen = container;
            // The final true argument makes ChestBlock.getContainer return both halves of a double
            // chest as one container. If it returns null, the single chest's container is used.
            if (source.getBlockState().getBlock() instanceof ChestBlock chest && level != null) {
                Container combined = ChestBlock.getContainer(chest, source.getBlockState(), level, source.getBlockPos(), true);
                if (combined != null) {
                    chosen = combined;
                }
            }
            return container(source, chosen, offered, remote, false);
        }
        return null;
    }

    /**
     * A WorldlyContainer needs a face, so a null offered face gives no view. Its getSlotsForFace
     * array maps each wrapper slot index to an internal slot, which restore relies on.
     */
    private static HandlerForge container(BlockEntity source, Container container, Direction offered, Direction remote, boolean personal) {
        if (container == null) {
            return null;
        }
        if (container instanceof WorldlyContainer worldly) {
            if (offered == null) {
                return null;
            }
            return new HandlerForge(source, remote, new SidedInvWrapper(worldly, offered), container, worldly.getSlotsForFace(offered), personal);
        }
        return new HandlerForge(source, remote, new InvWrapper(container), container, null, personal);
    }

    /**
     * The neighbour one step toward side is offered the opposite face, the face that touches the
     * source. The source's owner is passed on so that a personal neighbour can open its privileged
     * inventory.
     */
    private static HandlerForge adjacent(BlockEntity source, Direction side) {
        if (source.getLevel() == null) {
            return null;
        }
        BlockEntity tileEntity = source.getLevel().getBlockEntity(source.getBlockPos().relative(side));
        GameProfile sourceOwner = source instanceof IPersonalBlock personal ? personal.getOwner() : null;
        return storage(tileEntity, side.getOpposite(), side, sourceOwner);
    }

    /**
     * Works on a copy, so the caller's stack is not changed, and fills slots in index order. It
     * returns the leftover: 10 items with slot 0 taking 6 and slot 1 taking 4 leave an empty
     * stack.
     */
    private static ItemStack insert(HandlerForge target, ItemStack stack, boolean simulated) {
        ItemStack current = stack.copy();
        for (int i = 0; i < target.handler.getSlots(); i++) {
            if (current.isEmpty()) {
                break;
            }
            current = target.handler.insertItem(i, current, simulated);
        }
        return current;
    }

    @Override
    public int fetch(BlockEntity destination, ItemStack desired, boolean simulated) {
        return 0;
    }

    @Override
    public int deposit(BlockEntity source, Direction side, ItemStack stack, GameProfile owner, boolean simulated) {
        // The same side serves as both the offered face and the recorded direction.
        return deposit(storage(source, side, side, owner), stack, simulated);
    }

    @Override
    public int deposit(AdjacentInventory unchecked, ItemStack stack, boolean simulated) {
        HandlerForge target = (HandlerForge) unchecked;
        // Returns the count accepted: offering 64 with 40 left over gives 24.
        return target == null || stack.isEmpty() ? 0 : stack.getCount() - insert(target, stack, simulated).getCount();
    }

    @Override
    public int distribute(BlockEntity source, ItemStack stack, boolean simulated) {
        int total = 0;
        // The copy shrinks by each accepted amount, so later neighbours are only offered what
        // earlier ones could not take.
        ItemStack current = stack.copy();
        for (AdjacentInventory inventory : getAdjacentInventories(source)) {
            int added = deposit(inventory, current, simulated);
            total += added;
            current.shrink(added);
            if (current.isEmpty()) {
                break;
            }
        }
        return total;
    }

    @Override
    @Nullable
    public AdjacentInventory getAdjacentInventory(BlockEntity source, Direction side) {
        return adjacent(source, side);
    }

    @Override
    public List<? extends AdjacentInventory> getAdjacentInventories(BlockEntity source) {
        List<HandlerForge> out = new ArrayList<>();
        for (Direction direction : Util.ALL_DIRS) {
            HandlerForge inventory = adjacent(source, direction);
            if (inventory != null) {
                out.add(inventory);
            }
        }
        // false sorts before true, so shared inventories come before personal ones, and within
        // each group larger handlers come first. For example, a 27-slot chest, a 5-slot hopper and
        // a personal block are filled in that order.
        out.sort(Comparator.comparing((HandlerForge inventory) -> inventory.personal).thenComparingInt(inventory -> -inventory.handler.getSlots()));
        return out;
    }

    @Override
    public AdjacentInventory wrapInventory(BlockEntity vanillaStorage, Direction side) {
        // No owner is passed, so a personal block is not opened through its privileged inventory.
        return storage(vanillaStorage, side, side, null);
    }

    @Override
    public int transfer(AdjacentInventory extract, AdjacentInventory receive, int count) {
        return transfer(extract, receive, count, stack -> true);
    }

    @Override
    public int transfer(AdjacentInventory extract, AdjacentInventory receive, int count, Predicate<ItemStack> filter) {
        HandlerForge extractHandler = (HandlerForge) extract;
        HandlerForge receiveHandler = (HandlerForge) receive;
        // owner is compared by reference, so two views of the same block entity move nothing.
        if (extractHandler == null || receiveHandler == null || extractHandler.owner == receiveHandler.owner || count <= 0) {
            return 0;
        }
        int transfered = 0;
        for (int slot = 0; slot < extractHandler.handler.getSlots() && transfered < count; slot++) {
            // This simulated extraction shows what the slot could give, up to the amount still
            // owed.
            ItemStack simulated = extractHandler.handler.extractItem(slot, count - transfered, true);
            if (simulated.isEmpty() || !filter.test(simulated.copy())) {
                continue;
            }
            // The amount is what the receiver would take. If 16 can be extracted and the simulated
            // insert leaves 6, then 10 is extracted for real.
            int amount = simulated.getCount() - insert(receiveHandler, simulated, true).getCount();
            if (amount <= 0) {
                continue;
            }
            ItemStack extracted = extractHandler.handler.extractItem(slot, amount, false);
            if (extracted.isEmpty()) {
                continue;
            }
            // The real extraction may differ from the simulation. If the item or its components
            // changed, or the filter now rejects it, the items are returned to the slot and
            // skipped.
            if (!ItemStack.isSameItemSameComponents(extracted, simulated) || !filter.test(extracted.copy())) {
                extractHandler.restore(slot, extracted);
                continue;
            }
            // Only items that actually went into the receiver are counted. Any leftover goes back
            // to the same source slot.
            ItemStack remaining = insert(receiveHandler, extracted, false);
            transfered += extracted.getCount() - remaining.getCount();
            if (!remaining.isEmpty()) {
                extractHandler.restore(slot, remaining);
            }
        }
        return transfered;
    }

    /**
     * backing and slots are null for capability views, so restore can then only reinsert through
     * the handler or drop the items.
     */
    private static final class HandlerForge implements AdjacentInventory {

        final BlockEntity owner;
        final Direction direction;
        final IItemHandler handler;
        final Container backing;
        final int[] slots;
        final boolean personal;

        HandlerForge(BlockEntity owner, Direction direction, IItemHandler handler, Container backing, int[] slots, boolean personal) {
            this.owner = owner;
            this.direction = direction;
            this.handler = handler;
            this.backing = backing;
            this.slots = slots;
            this.personal = personal;
        }

        @Override
        public Direction getSide() {
            return this.direction;
        }

        /**
         * Puts items back into the source, first into the original internal slot of the backing
         * container, then through the handler into any slot. Whatever still does not fit is
         * dropped in the world at the owner's position.
         */
        void restore(int slot, ItemStack returned) {
            ItemStack current = returned.copy();
            if (this.backing != null) {
                // Without a face slot map the wrapper index equals the container index. A sided
                // view translates it through slots.
                int internal = this.slots == null ? slot : this.slots[slot];
                ItemStack stored = this.backing.getItem(internal);
                if (stored.isEmpty() || ItemStack.isSameItemSameComponents(stored, current)) {
                    // Room is the smaller of the container's and the item's stack limit minus what
                    // is stored. With 60 stored, a limit of 64 and 10 returning, 4 go back and 6
                    // remain.
                    int amount = Math.min(current.getCount(), Math.min(this.backing.getMaxStackSize(), current.getMaxStackSize()) - stored.getCount());
                    if (amount > 0) {
                        this.backing.setItem(internal, current.copyWithCount(stored.getCount() + amount));
                        this.backing.setChanged();
                        current.shrink(amount);
                    }
                }
            }
            if (!current.isEmpty()) {
                // The remainder is inserted through the handler, in index order across all its
                // slots.
                current = insert(this, current, false);
            }
            if (!current.isEmpty()) {
                if (this.owner.getLevel() == null) {
                    // Dropping needs a level, so a remainder with no level throws instead of being
                    // lost silently.
                    throw new IllegalStateException("Cannot return transferred items");
                }
                StackUtil.dropAsEntity(this.owner.getLevel(), this.owner.getBlockPos(), current);
            }
        }

    }

}
