// Stand-in for Minecraft's CreativeInventoryScreen (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.itemgroup.v1.FabricCreativeInventoryScreen;

public class class_481 extends class_465<class_481.class_483> implements FabricCreativeInventoryScreen {
    private static class_1761 selectedTab;

    public class_481(class_1661 inventory) {
        super(new class_483(), inventory, class_2561.method_43473());
    }

    @Override
    public class_1761 getSelectedItemGroup() {
        return selectedTab;
    }

    /** Selects the open tab (Fabric API's screen interface offers this too). */
    public boolean setSelectedItemGroup(class_1761 group) {
        selectedTab = group;
        return true;
    }

    public static class class_483 extends class_1703 {
        /** The stacks of the open tab, nine to a row; five rows are visible at a time. */
        public final List<class_1799> itemList = new ArrayList<>();
        private int firstRow;

        public class_483() {
            super(0);
        }

        protected int method_47425(float scroll) {
            int hiddenRows = Math.max(0, (itemList.size() + 8) / 9 - 5);
            return Math.max(0, (int) (scroll * hiddenRows + 0.5F));
        }

        public void method_2473(float position) {
            firstRow = method_47425(position);
        }
    }
}
