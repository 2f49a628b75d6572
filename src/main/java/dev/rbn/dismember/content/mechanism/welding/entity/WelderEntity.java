/*
 * Holds a Selection in the tracked data slot BOX and keeps its own area in step with it. setBox
 * writes the slot, passes the area's centre to method_33574 and hands the area to method_5857.
 * method_5674 repeats the method_5857 call whenever it is invoked with the BOX key. The selection
 * is saved and loaded under "box" through Selection.CODEC. getBlocksInBounds walks that area and
 * lists the non-empty block states it covers as class_3499.class_3501 entries.
 */
package dev.rbn.dismember.content.mechanism.welding.entity;

import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.index.AllSerializers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3499;

import org.jspecify.annotations.NonNull;

public class WelderEntity extends class_1297 {

    /**
     * Registered for WelderEntity with AllSerializers.SELECTION. method_5693 gives it
     * Selection.DEFAULT as its starting value, so getBox has a selection before setBox or loading
     * runs.
     */
    private static final class_2940<Selection> BOX =
            class_2945.method_12791(WelderEntity.class, AllSerializers.SELECTION);

    public WelderEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(BOX, Selection.DEFAULT);
    }

    @Override
    public void method_5674(@NonNull class_2940<?> key) {
        super.method_5674(key);
        // The superclass handling runs for every key first. Only BOX adds the extra method_5857
        // call with the new area.
        if (BOX.equals(key)) {
            this.method_5857(this.getBox().area());
        }
    }

    @Override
    public boolean method_64397(@NonNull class_3218 serverLevel, @NonNull class_1282 damageSource, float amount) {
        // Returns false for every level, source and amount.
        return false;
    }

    @Override
    protected void method_5749(@NonNull class_11368 valueInput) {
        // If the input has no usable "box" value, the Optional is empty and Selection.DEFAULT is
        // stored. This writes the slot directly rather than through setBox, so method_33574 is not
        // called from here.
        this.field_6011.method_12778(BOX, valueInput.method_71426("box", Selection.CODEC).orElse(Selection.DEFAULT));
    }

    @Override
    protected void method_5652(@NonNull class_11372 valueOutput) {
        valueOutput.method_71468("box", Selection.CODEC, this.getBox());
    }

    public Selection getBox() {
        return this.field_6011.method_12789(BOX);
    }

    /**
     * The order is: slot first, then position from the area's centre via method_1005, then
     * method_5857 with the same area.
     */
    public void setBox(Selection box) {
        this.field_6011.method_12778(BOX, box);
        class_243 center = box.area().method_1005();
        this.method_33574(center);
        this.method_5857(box.area());
    }

    @Override
    protected @NonNull class_238 method_65341(@NonNull class_243 vec3) {
        // Uses the stored selection's area when it is non-null and falls back to the superclass
        // result only when area() returns null.
        return this.field_6011.method_12789(BOX).area() != null ? this.field_6011.method_12789(BOX).area() : super.method_65341(vec3);
    }

    /**
     * Returns an empty list when the area is null. Otherwise it runs class_2338.method_10097
     * between the corners built from the area's low and high bounds. A position is kept only if
     * the point from class_243.method_24953 passes box.method_1006 and its state is not
     * method_26215.
     */
    public List<class_3499.class_3501> getBlocksInBounds() {
        List<class_3499.class_3501> infos = new ArrayList<>();
        class_238 box = this.getBox().area();
        if (box == null) return infos;

        class_1937 level = this.method_73183();
        class_2338 min = class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321);
        class_2338 max = class_2338.method_49637(box.field_1320, box.field_1325, box.field_1324);

        for (class_2338 pos : class_2338.method_10097(min, max)) {
            if (level.method_8321(pos) != null) {
                // positions holding a block entity are left out
                continue;
            }
            // Positions from the corner range are tested again against the box itself before their
            // state is read.
            if (!box.method_1006(class_243.method_24953(pos))) {
                continue;
            }
            class_2680 state = level.method_8320(pos);
            if (state.method_26215()) {
                continue;
            }
            class_2487 nbt = null;
            if (level instanceof class_3218 serverLevel) {
                var be = serverLevel.method_8321(pos);
                if (be != null) {
                    nbt = be.method_38242(serverLevel.method_30349());
                }
            }
            // pos.method_10062() gives each entry its own position value instead of the loop's
            // pos.
            infos.add(new class_3499.class_3501(pos.method_10062(), state, nbt));
        }

        return infos;
    }
}
