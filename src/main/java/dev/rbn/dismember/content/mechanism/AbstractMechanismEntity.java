/*
 * Base for an entity that carries an optional Mechanism, along with flags for initialization and
 * an invalid previous position, and a tick counter that starts at 3. The move override drops three
 * movement types before they reach the superclass. contraptionInitialize sets the initialized
 * flag, and the name getter returns the superclass's name.
 */
package dev.rbn.dismember.content.mechanism;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.apache.commons.lang3.mutable.MutableInt;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractMechanismEntity extends class_1297 {

    /**
     * Boolean-typed key, built once when the class loads by passing this class and
     * class_2943.field_13323 to class_2945.method_12791.
     */
    public static final class_2940<Boolean> STALLED = class_2945.method_12791(AbstractMechanismEntity.class,
            class_2943.field_13323);

    /**
     * Keys are compared by reference, so equal but distinct entity objects get separate counters;
     * registerColliding always puts a fresh zero MutableInt, so registering the same entity again
     * resets its count.
     */
    public final Map<class_1297, MutableInt> collidingEntities;

    @Nullable
    protected Mechanism mechanism;
    protected boolean initialized;
    protected boolean prevPosInvalid;
    private boolean skipActorStop;
    private int staleTicks;

    public AbstractMechanismEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
        this.staleTicks = 3;

        prevPosInvalid = true;
        collidingEntities = new IdentityHashMap<>();
    }

    /**
     * The reference is stored as given, null included, before either early return.
     */
    protected void setMechanism(@Nullable Mechanism mechanism) {
        this.mechanism = mechanism;
        if (mechanism == null) return;
        if (method_73183().method_8608()) return;
    }

    @Override
    public void method_5784(class_1313 type, class_243 pos) {
        // Movement of these three types is discarded; any other type reaches the superclass with
        // its position unchanged.
        if (type == class_1313.field_6309) return;
        if (type == class_1313.field_6306) return;
        if (type == class_1313.field_6310) return;
        super.method_5784(type, pos);
    }

    protected void contraptionInitialize() {
        initialized = true;
    }

    public boolean collisionEnabled() {
        return true;
    }

    public void registerColliding(class_1297 collidingEntity) {
        collidingEntities.put(collidingEntity, new MutableInt());
    }

    public class_2561 getContraptionName() {
        return this.method_5477();
    }
}
