/*
 * Record wrapping one area, with DEFAULT as a ready-made value and two serializers: a Codec with
 * named fields and a stream codec for buffers. Both carry the area as six doubles in the order
 * min_x, min_y, min_z, max_x, max_y, max_z.
 */
package dev.rbn.dismember.client.heartbeat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Represents a selected area.
 */
public record Selection(class_238 area) {
	public static final Selection DEFAULT = new Selection(class_238.method_30048(class_243.field_1353, 1, 1, 1));

	/**
	 * Each name is bound to one coordinate getter, and apply passes the six values to
	 * class_238::new in this listed order.
	 */
	public static final Codec<class_238> AABB_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.DOUBLE.fieldOf("min_x").forGetter(box -> box.field_1323),
			Codec.DOUBLE.fieldOf("min_y").forGetter(box -> box.field_1322),
			Codec.DOUBLE.fieldOf("min_z").forGetter(box -> box.field_1321),
			Codec.DOUBLE.fieldOf("max_x").forGetter(box -> box.field_1320),
			Codec.DOUBLE.fieldOf("max_y").forGetter(box -> box.field_1325),
			Codec.DOUBLE.fieldOf("max_z").forGetter(box -> box.field_1324)
	).apply(instance, class_238::new));

	public static final Codec<Selection> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			AABB_CODEC.fieldOf("area").forGetter(Selection::area)
	).apply(instance, Selection::new));

	/**
	 * The buffer holds no field names, so encode and decode must write and read in exactly the
	 * same order.
	 */
	public static final class_9139<class_9129, Selection> STREAM_CODEC = class_9139.method_56437(
			Selection::encode,
			Selection::decode
	);

	private static void encode(class_9129 buf, Selection selection) {
		var box = selection.area();
		buf.method_52940(box.field_1323);
		buf.method_52940(box.field_1322);
		buf.method_52940(box.field_1321);
		buf.method_52940(box.field_1320);
		buf.method_52940(box.field_1325);
		buf.method_52940(box.field_1324);
	}

	/**
	 * Reads six doubles in the order encode wrote them and passes them to the same constructor
	 * that AABB_CODEC uses.
	 */
	private static Selection decode(class_9129 buf) {
		return new Selection(
				new class_238(
						buf.readDouble(),
						buf.readDouble(),
						buf.readDouble(),
						buf.readDouble(),
						buf.readDouble(),
						buf.readDouble()
				)
		);
	}
}
