// Stand-in for Fabric API's FabricCreativeInventoryScreen (host library, not rebuilt): the creative screen tells its selected item group; class_481 implements it.
package net.fabricmc.fabric.api.client.itemgroup.v1;

import net.minecraft.class_1761;

public interface FabricCreativeInventoryScreen {
    class_1761 getSelectedItemGroup();
}
