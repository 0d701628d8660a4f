/*
 * Constructed by NeoForge for the ic2 mod: registers both item sets, installs the electric manager
 * and the inventory handler in their static fields, and runs JetpackHandler for each player after
 * every tick.
 */
package ic2.forge;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.ElectricItemManager;
import ic2.core.item.armor.jetpack.JetpackHandler;
import ic2.core.item.gravi.GraviItems;
import ic2.core.ref.Ic2Items;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// The mod's start: the one place that creates and joins its parts.
@Mod("ic2")
public final class Ic2Forge {

    public Ic2Forge(IEventBus modBus) {
        Ic2Items.register();
        GraviItems.ITEMS.register(modBus);
        // Until these two lines run, ElectricItem.manager and IC2.envItemHandler are null for
        // every caller.
        ElectricItem.manager = new ElectricItemManager();
        IC2.envItemHandler = new EnvItemHandlerForge();
        NeoForge.EVENT_BUS.addListener(PlayerTickEvent.Post.class, event -> JetpackHandler.onPlayerTick(event.getEntity()));
    }

}
