// Stand-in for Minecraft's BlockEntityRendererFactory (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.Map;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T, ?> create(class_5615 context);

    // modelLayers: the model data registered for each layer, baked on request.
    record class_5615(class_11701 comp_4541, class_776 blockRenderManager, Map<class_5601, class_5607> modelLayers) {
        public class_630 method_32140(class_5601 layer) {
            class_5607 data = modelLayers.get(layer);
            if (data == null) {
                throw new IllegalArgumentException("No model for layer " + layer);
            }
            return data.createModel();
        }
    }
}
