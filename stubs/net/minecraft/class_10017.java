// Stand-in for Minecraft's EntityRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

public class class_10017 {
    public int field_61820;
    public int field_61821;
    public final List<Object> field_61823 = new ArrayList<>();
    private final Map<RenderStateDataKey<?>, Object> data = new HashMap<>();

    // Fabric API's FabricRenderState, injected into every render state: extra data by key.
    public <T> void setData(RenderStateDataKey<T> key, T value) {
        data.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataOrDefault(RenderStateDataKey<T> key, T defaultValue) {
        Object value = data.get(key);
        return value != null ? (T) value : defaultValue;
    }
}
