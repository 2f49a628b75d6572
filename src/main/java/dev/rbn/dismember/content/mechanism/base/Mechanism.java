/*
 * Holds a moving structure as block entries keyed by their local position, plus per-position
 * update tags, legacy flags and a Selection. The owning AbstractMechanismEntity writes it through
 * write and rebuilds it through fromData, which picks the subclass from the saved Type and then
 * reads the palette-coded block list. create adds the subclass's defaultBlocks, and toCollider
 * turns the blocks into world-space boxes for MechanismCollider. save and load use a separate,
 * palette-free format that covers only the block map.
 */
package dev.rbn.dismember.content.mechanism.base;

import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.mechanism.AssemblyException;
import dev.rbn.dismember.foundation.collision.Collider;
import dev.rbn.dismember.index.AllCustomCodecs;
import dev.rbn.dismember.index.AllRegistries;

import it.unimi.dsi.fastutil.objects.Object2BooleanArrayMap;
import it.unimi.dsi.fastutil.objects.Object2BooleanMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2814;
import net.minecraft.class_3499;

public abstract class Mechanism {
    /**
     * Set by onEntityCreated or by AbstractMechanismEntity.readAdditional; writeBlocks for a spawn
     * packet and toCollider read it, so it must be set before they run.
     */
    AbstractMechanismEntity entity;
    protected Map<class_2338, class_3499.class_3501> blocks;
    protected Map<class_2338, class_2487> updateTags;
    /**
     * True for positions whose entry was read with Legacy set; filled only by readBlocks.
     */
    public Object2BooleanMap<class_2338> isLegacy;

    public Selection selection;

    public Mechanism() {
        selection = Selection.DEFAULT;
        blocks = new HashMap<>();
        updateTags = new HashMap<>();
        isLegacy = new Object2BooleanArrayMap<>();
    }

    public static Mechanism fromData(class_1937 world, class_11368 view, boolean spawnData) {
        // A missing Type makes orElseThrow throw; the type's factory gives an empty instance that
        // read then fills.
        MechanismType type = view.method_71426("Type", MechanismType.CODEC).orElseThrow();
        Mechanism mechanism = type.factory.get();
        mechanism.read(world, view, spawnData);
        return mechanism;
    }

    public void addBlock(class_3499.class_3501 info) {
        // A second block at the same local position replaces the first.
        blocks.put(info.comp_1341(), info);
    }

    public abstract MechanismType getType();

    public abstract List<class_3499.class_3501> defaultBlocks();

    public abstract boolean assemble(class_1937 world, class_2338 pos) throws AssemblyException;

    public void startMoving(class_1937 level) {

    }

    public void read(class_1937 world, class_11368 view, boolean spawnData) {
        readBlocks(view.method_71434("Blocks"), world);
    }

    public void onEntityCreated(AbstractMechanismEntity entity) {
        this.entity = entity;
        create();
    }

    public void write(class_11372 view, boolean spawnPacket) {
        view.method_71468("Type", AllRegistries.MECHANISM_TYPE.method_39673(), this.getType());
        writeBlocks(view.method_71461("Blocks"), spawnPacket);
    }

    private void writeBlocks(class_11372 view, boolean spawnPacket) {
        // Its overflow callback throws, so writing fails with IllegalStateException once the
        // blocks need more distinct states than this palette, built with 16, will hold.
        class_2814<class_2680> palette = new class_2814<>(16);

        class_11372.class_11374 blockList = view.method_71476("BlockList");
        // Evaluated past the first operand only when spawnPacket is true, so a save never touches
        // entity.
        boolean isClient = spawnPacket && entity.method_73183().method_8608();
        for (class_3499.class_3501 block : blocks.values()) {
            // Equal states share one index, so State stores a small number and the Palette list
            // written after the loop maps it back.
            int id = palette.method_12291(block.comp_1342(), (index, state) -> {
                throw new IllegalStateException("Palette Map index exceeded maximum");
            });
            class_2338 pos = block.comp_1341();
            class_11372 c = blockList.method_71480();
            c.method_71466("Pos", pos.method_10063());
            c.method_71465("State", id);
            class_2487 updateTag = updateTags.get(pos);
            // Spawn layout per entry: an update tag goes out as Data with no Legacy flag;
            // otherwise block data goes out as UpdateTag when isClient, or else as Data marked
            // Legacy; with neither, only Pos and State are written.
            if (spawnPacket) {
                // an existing update tag takes precedence
                if (updateTag != null) {
                    c.method_71468("Data", class_2487.field_25128, updateTag);
                    continue;
                }
                if (block.comp_1343() != null) {
                    // on the client the block data is sent as the update tag, otherwise as legacy data
                    if (isClient) {
                        c.method_71468("UpdateTag", class_2487.field_25128, block.comp_1343());
                    }
                    else {
                        c.method_71468("Data", class_2487.field_25128, block.comp_1343());
                        c.method_71472("Legacy", true);
                    }
                }
                continue;
            }
            // not spawn packet
            if (block.comp_1343() != null)
                c.method_71468("Data", class_2487.field_25128, block.comp_1343());
            if (updateTag != null)
                c.method_71468("UpdateTag", class_2487.field_25128, updateTag);
        }
        view.method_71468("Selection", Selection.CODEC, selection);
        // Write palette
        int size = palette.method_12197();
        List<class_2680> palleteData = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            palleteData.add(palette.method_12288(i));
        }
        view.method_71468("Palette", AllCustomCodecs.BLOCK_STATE_LIST_CODEC, palleteData);
    }

    private void readBlocks(class_11368 view, class_1937 world) {
        // Clearing first makes a read replace the whole content rather than merge into it.
        this.blocks.clear();
        this.updateTags.clear();
        this.isLegacy.clear();
        class_2814<class_2680> palette = new class_2814<>(16, view.method_71426("Palette", AllCustomCodecs.BLOCK_STATE_LIST_CODEC).orElseGet(ArrayList::new)
        );
        boolean isServer = !world.method_8608();

        view.method_71438("BlockList").forEach(c -> {
            class_3499.class_3501 info = readStructureBlockInfo(c, palette);
            blocks.put(info.comp_1341(), info);
            boolean legacy = c.method_71433("Legacy", false);
            // An explicit UpdateTag wins; without one, on the server and for entries not marked
            // Legacy, the block's Data doubles as its update tag. Example: a saved entry with Data
            // and no UpdateTag read on the server also gets that Data in updateTags, while the
            // same entry with Legacy true keeps it only as block data.
            c.method_71426("UpdateTag", class_2487.field_25128).ifPresentOrElse(updateTag -> updateTags.put(info.comp_1341(), updateTag), () -> {
                if (isServer && !legacy) {
                    class_2487 updateTag = info.comp_1343();
                    if (updateTag != null)
                        updateTags.put(info.comp_1341(), info.comp_1343());
                }
            });
            isLegacy.put(info.comp_1341(), legacy);
        });

        selection = view.method_71426("Selection", Selection.CODEC).orElse(Selection.DEFAULT);
    }

    private class_3499.class_3501 readStructureBlockInfo(class_11368 view, class_2814<class_2680> palette) {
        // Pos defaults to 0L and State to index 0; an absent Data leaves the block's data null,
        // and requireNonNull throws if the palette has no state at that index.
        return new class_3499.class_3501(
                class_2338.method_10092(view.method_71425("Pos", 0L)),
                Objects.requireNonNull(palette.method_12288(view.method_71424("State", 0))),
                view.method_71426("Data", class_2487.field_25128).orElse(null)
        );
    }

    public void setSelection(Selection selection) {
        this.selection = selection;
    }

    public Selection getSelection() {
        return selection;
    }

    public void save(class_11372 output) {
        // Lowercase keys and codec-encoded positions and states, with no palette, Selection,
        // update tags or legacy flags.
        class_11372.class_11374 list = output.method_71476("blocks");
        for (class_3499.class_3501 info : blocks.values()) {
            class_11372 child = list.method_71480();
            child.method_71468("pos", class_2338.field_25064, info.comp_1341());
            child.method_71468("state", class_2680.field_24734, info.comp_1342());
            if (info.comp_1343() != null)
                child.method_71468("nbt", class_2487.field_25128, info.comp_1343());
        }
    }

    public void load(class_11368 input) {
        // Only the block map is reset; updateTags and isLegacy keep their entries. A missing pos
        // falls back to field_10980, and a missing state throws.
        blocks.clear();
        class_11368.class_11370 list = input.method_71438("blocks");
        for (class_11368 child : list) {
            class_2338 pos = child.method_71426("pos", class_2338.field_25064).orElse(class_2338.field_10980);
            class_2680 state = child.method_71426("state", class_2680.field_24734).orElseThrow();
            class_2487 nbt = child.method_71426("nbt", class_2487.field_25128).orElse(null);
            class_3499.class_3501 info = new class_3499.class_3501(pos, state, nbt);
            blocks.put(pos, info);
        }
    }

    /**
     * Returns the live map, so callers' changes go straight into the mechanism.
     */
    public Map<class_2338, class_3499.class_3501> getBlocks() {
        return blocks;
    }

    public Object2BooleanMap<class_2338> getIsLegacy() {
        return isLegacy;
    }

    /**
     * Ignores both arguments; defaultBlocks entries overwrite any blocks already at the same
     * positions.
     */
    public void onEntityInit(class_1937 level, AbstractMechanismEntity entity) {
        create();
    }

    public void create() {
        for (class_3499.class_3501 block : defaultBlocks())
            addBlock(block);
    }

    /**
     * Boxes are in world coordinates where MechanismEntityRenderer draws the blocks: each block
     * position from the entity position, less half a block on x and z.
     */
    public Collider toCollider() {
        Collider collider = new Collider();
        // Example: an entity at (10, 64, 20) gives origin (9.5, 64, 19.5); a unit-cube shape at
        // local (1, 0, 0) spans 1..2, 0..1, 0..1 and becomes the box (10.5, 64, 19.5) to (11.5,
        // 65, 20.5).
        class_243 origin = entity.method_73189().method_1031(-0.5, 0, -0.5);
        for(class_3499.class_3501 info : blocks.values()) {
            class_2338 pos = info.comp_1341();
            class_265 shape = info.comp_1342().method_26218(entity.method_73183(), pos);
            // Each box of the shape becomes one collider box, so a block whose shape has several
            // boxes adds several.
            shape.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                class_238 box = new class_238(
                        minX + pos.method_10263(),
                        minY + pos.method_10264(),
                        minZ + pos.method_10260(),
                        maxX + pos.method_10263(),
                        maxY + pos.method_10264(),
                        maxZ + pos.method_10260()
                ).method_997(origin);
                collider.addBox(box);
            });
        }
        return collider;
    }
}
