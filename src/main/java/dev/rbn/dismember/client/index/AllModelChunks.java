/*
 * Declares the mod's model chunks as constants, each built from a dismember-namespaced id when the
 * class loads; calling the empty register method forces that loading.
 */
package dev.rbn.dismember.client.index;

import dev.rbn.dismember.foundation.heartbeat.model.ModelChunk;

import net.minecraft.class_2960;

public class AllModelChunks {

    public static final ModelChunk LINK_POINT = create("bloodshot_piece");


    public static final ModelChunk GENERATOR_PISTON = create("generator_piston");

    public static final ModelChunk NITRON_PLUSHIE = create("nitron_plushie");
    public static final ModelChunk MELONY_PLUSHIE = create("melony_plushie");

    //Press
    public static final ModelChunk PRESS = create("press");

    //Drill
    public static final ModelChunk DRILL = create("drill");

    public static final ModelChunk ROUNDABOUT_NEEDLE = create("roundabout_needle");

    public static final ModelChunk AMETHYST_CHUNK = create("amethyst_chunk");

    public static final ModelChunk PRESSURE_GAUGE_DIAL = create("pressure_gauge_dial");

    public static final ModelChunk HYDRAULIC_PISTON_HEAD = create("piston_head");

    /**
     * Builds the id dismember:<name>. For example, LINK_POINT uses dismember:bloodshot_piece and
     * HYDRAULIC_PISTON_HEAD uses dismember:piston_head, so field names need not match chunk names.
     */
    private static ModelChunk create(String name) {
        return new ModelChunk(class_2960.method_60655("dismember", name));
    }

    public static void register() {

    }
}
