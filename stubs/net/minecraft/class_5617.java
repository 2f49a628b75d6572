// Stand-in for Minecraft's EntityRendererFactory (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    class class_5618 {
        private final class_776 blockRenderManager;
        private final Map<class_5601, class_5607> modelLayers;

        // modelLayers: the model data registered for each layer, baked on request.
        public class_5618(class_776 blockRenderManager, Map<class_5601, class_5607> modelLayers) {
            this.blockRenderManager = blockRenderManager;
            this.modelLayers = modelLayers;
        }

        public class_630 method_32167(class_5601 layer) {
            class_5607 data = modelLayers.get(layer);
            if (data == null) {
                throw new IllegalArgumentException("No model for layer " + layer);
            }
            return data.createModel();
        }

        public class_776 method_43337() {
            return blockRenderManager;
        }
    }
}
