// Stand-in for Minecraft's ItemModelGenerator (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;

public class class_4915 {
    public final class_10405 field_55245;
    private final BiConsumer<class_2960, class_10411> modelCollector;

    public class_4915(class_10405 output, BiConsumer<class_2960, class_10411> modelCollector) {
        this.field_55245 = output;
        this.modelCollector = modelCollector;
    }

    public class_2960 method_65434(class_1792 item, class_4942 model) {
        return model.method_25852(class_4941.method_25841(item, ""), class_4944.layer0(item), modelCollector);
    }

    public void method_65442(class_1792 item, class_4942 model) {
        field_55245.method_75343(item, class_10410.method_65481(method_65434(item, model)));
    }

    /** Uses inHandModel when held in a hand (first or third person) and model everywhere else. */
    public static class_10439.class_10441 method_65439(class_10439.class_10441 model, class_10439.class_10441 inHandModel) {
        return () -> {
            JsonArray hands = new JsonArray();
            for (String hand : new String[] {"firstperson_lefthand", "firstperson_righthand", "thirdperson_lefthand", "thirdperson_righthand"})
                hands.add(hand);
            JsonObject handCase = new JsonObject();
            handCase.add("when", hands);
            handCase.add("model", inHandModel.get());
            JsonArray cases = new JsonArray();
            cases.add(handCase);
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:select");
            json.addProperty("property", "minecraft:display_context");
            json.add("cases", cases);
            json.add("fallback", model.get());
            return json;
        };
    }
}
