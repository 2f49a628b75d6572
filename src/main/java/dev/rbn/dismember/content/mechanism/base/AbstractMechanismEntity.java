/*
 * Base for entities that carry a Mechanism: method_5773 calls method_31472 while the mechanism is
 * null or empty, and otherwise runs onEntityInit once. Saves and the spawn payload both go through
 * writeAdditional, and loads and received spawn data both go through readAdditional, with a flag
 * telling the two layouts apart. A received spawn packet also queues the entity for
 * MechanismHandler's next tick.
 */
package dev.rbn.dismember.content.mechanism.base;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.content.networking.c2s.NbtSpawnPayload;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3231;
import net.minecraft.class_8942;

import org.jspecify.annotations.NonNull;

public abstract class AbstractMechanismEntity extends class_1297 {
    /**
     * Points back here once setMechanism or readAdditional links it.
     */
    protected Mechanism mechanism;
    private boolean initialized;

    public AbstractMechanismEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // To be done on first tick run
    private void initialize() {
        initialized = true;
        mechanism.onEntityInit(this.method_73183(), this);
    }

    @Override
    public void method_5773() {
        if (mechanism == null) {
            this.method_31472();
            return;
        }

        // Checked before initialize, so blocks that onEntityInit would add cannot spare an empty
        // mechanism's entity from method_31472.
        if (mechanism.blocks.isEmpty()) {
            this.method_31472();
            return;
        }

        this.method_36457(0);
        this.method_36456(0);

        if (!initialized)
            initialize();

        super.method_5773();
    }

    public Mechanism getMechanism() {
        return mechanism;
    }

    public abstract Mechanism defaultMechanism();

    @Override
    public @NonNull class_2596<class_2602> method_18002(@NonNull class_3231 entity) {
        // writeAdditional runs with true, so writeBlocks picks the spawn layout; the reporter
        // closes once the payload is built.
        try (class_8942.class_11340 reporter = new class_8942.class_11340(this.method_71370(), Dismember.LOGGER_SERVER)) {
            class_11362 valueOutput = class_11362.method_71459(reporter, this.method_56673());
            this.writeAdditional(valueOutput, true);
            return new NbtSpawnPayload(this, entity, valueOutput.method_71475());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void method_5652(class_11372 valueOutput) {
        this.writeAdditional(valueOutput, false);
    }

    protected void writeAdditional(class_11372 compound, boolean spawnPacket) {
        if (mechanism != null)
            mechanism.write(compound.method_71461("Mechanism"), spawnPacket);
        // Written even when there is no mechanism.
        compound.method_71472("Initialized", initialized);
    }

    @Override
    public void method_31471(@NonNull class_2604 packet) {
        super.method_31471(packet);
        // On the client, where the players it pushes move; the handler takes it in next tick.
        MechanismHandler.queued.add(this);
        // Any spawn packet that is not an NbtSpawnPayload fails this cast; a null tag returns with
        // the entity already queued and no mechanism read.
        class_2487 nbt = ((NbtSpawnPayload) packet).getNbt();
        if (nbt == null)
            return;
        try (class_8942.class_11340 reporter = new class_8942.class_11340(this.method_71370(), Dismember.LOGGER_SERVER)) {
            this.readAdditional(class_11352.method_71417(reporter, this.method_56673(), nbt), true);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void method_5749(class_11368 valueInput) {
        this.readAdditional(valueInput, false);
    }

    protected void readAdditional(class_11368 compound, boolean spawnData) {
        initialized = compound.method_71433("Initialized", false);
        // Without a Mechanism entry the current mechanism is left in place.
        compound.method_71420("Mechanism").ifPresent(mechanismCompound -> {
            mechanism = Mechanism.fromData(this.method_73183(), mechanismCompound, spawnData);
            // Linked directly rather than through setMechanism, so create() does not run and the
            // loaded blocks stay unchanged.
            mechanism.entity = this;
        });
    }

    public void setMechanism(Mechanism mechanism) {
        this.mechanism = mechanism;
        if (mechanism == null)
            return;
        // onEntityCreated links the mechanism back and adds its default blocks.
        mechanism.onEntityCreated(this);
    }

    @Override
    protected void method_5693(class_2945.@NonNull class_9222 builder) {

    }

    @Override
    public boolean method_31746() {
        return true;
    }

    @Override
    public boolean method_64397(@NonNull class_3218 serverLevel, @NonNull class_1282 damageSource, float amount) {
        return false;
    }
}
