/*
 * Keeps global state for sectioned creative tabs and lays out and draws them. init copies the
 * items each section's Events listeners add into the section's items list, which
 * getSectionsFromItem searches. processItems feeds a group's stacks, spaced with empty stacks, to
 * display and search consumers and records each section's starting row in SECTION_Y_VALUES.
 * renderBanners reads those rows together with CURRENT_ROW to draw banners and a hover tooltip, so
 * processItems must run for a group before its banners appear.
 */
package dev.rbn.dismember.foundation.heartbeat.group;

import dev.rbn.dismember.foundation.heartbeat.group.events.Entries;
import dev.rbn.dismember.foundation.heartbeat.group.events.Events;
import dev.rbn.dismember.mixin.creative_tab.CreativeInventoryScreenAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1058;
import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_481;
import net.minecraft.class_7764;

import org.joml.Matrix3x2fStack;

public class AdvancedItemGroupManager {

    /**
     * Every section that init fills and getSectionsFromItem searches; a section missing from this
     * list keeps an empty item list.
     */
    public static final List<ItemGroupSection> SECTIONS = new ArrayList<>();
    public static final List<AdvancedItemGroup> GROUPS = new ArrayList<>();
    /**
     * For each group, the row where each section's banner starts; processItems writes it and
     * renderBanners reads it.
     */
    public static final Map<AdvancedItemGroup, Map<ItemGroupSection, Integer>> SECTION_Y_VALUES = new HashMap<>();
    /**
     * Row offset subtracted from each stored section row in renderBanners; a banner is drawn only
     * when the result is 0 to 4.
     */
    public static int CURRENT_ROW = 0;

    /**
     * Runs once every section and group exists: each section's item list takes the items its
     * listeners add, which is what getSectionsFromItem looks through.
     */
    public static void init() {
        for(ItemGroupSection section : SECTIONS) {
            Entries entries = new Entries();
            Events.getListeners(section).forEach(listener -> listener.accept(entries));
            // Only the item type of each stack is kept, and nothing removes duplicates, so calling
            // init again appends every item a second time.
            entries.items().forEach(stack -> section.items().add(stack.method_7909()));
        }
    }

    /**
     * Linear scan over SECTIONS that returns one entry per section holding the item, in SECTIONS
     * order, or an empty list.
     */
    public static List<ItemGroupSection> getSectionsFromItem(class_1792 item) {
        List<ItemGroupSection> sections = new ArrayList<>();
        for(ItemGroupSection section : SECTIONS) {
            if(section.items().contains(item)) sections.add(section);
        }
        return sections;
    }

    public static void processItems(AdvancedItemGroup group, Consumer<class_1799> displayItems, Consumer<class_1799> searchItems) {
        //top hanging row
        for(int i = 0; i < 9; i++) {
            displayItems.accept(class_1799.field_8037);
        }

        // y counts grid rows; the first section's banner takes the blank top row, so it starts at
        // 0.
        int y = 0;
        Map<ItemGroupSection, Integer> yValues = new HashMap<>();
        // Stored before the loop, so each call replaces the group's earlier row map.
        SECTION_Y_VALUES.put(group, yValues);
        List<ItemGroupSection> sectionKeys = group.getSections();
        for(ItemGroupSection section : sectionKeys) {
            //get the items
            Entries entries = new Entries();
            // Listeners run again here instead of reading section.items(), so the full stacks are
            // kept, in the order the listeners add them.
            for(Consumer<Entries> listener : Events.getListeners(section)) {
                listener.accept(entries);
            }
            int itemCount = 0;
            for(class_1799 item : entries.items()) {
                displayItems.accept(item);
                searchItems.accept(item);
                itemCount++;
            }

            // Example: 12 items give ceil(12/9) = 2 rows, so the next section starts at y + 3: two
            // item rows plus one banner row.
            int rowCount = (int) Math.ceil(itemCount / 9f);
            yValues.put(section, y);
            y += rowCount + 1;

            // The last section needs no trailing blanks because no banner follows it.
            if(section.equals(sectionKeys.getLast())) break;

            // Fills the partial row, then one whole blank row for the next banner: 12 items give 9
            // - 3 = 6, raised to 15; 18 items give 9, which stays 9.
            int padding = 9 - (itemCount % 9);
            if(padding < 9) padding += 9;

            for(int i = 0; i < padding; i++) {
                displayItems.accept(class_1799.field_8037);
            }
        }
    }

    /**
     * Draws a 162x18 banner and title for each section whose row is in the five visible rows, then
     * a title-and-description tooltip for the hovered section.
     */
    public static void renderBanners(AdvancedItemGroup group, class_481 screen, class_332 context, int mouseX, int mouseY) {
        Matrix3x2fStack ms = context.method_51448();
        ms.pushMatrix();

        // After translate, x and y are relative to this origin; the hover test adds left and top
        // back to compare them with screen mouse coordinates.
        int left = ((CreativeInventoryScreenAccessor) screen).getX() + 8;
        int top = ((CreativeInventoryScreenAccessor) screen).getY() + 17;
        ms.translate(left, top);

        ItemGroupSection hovered = null;

        for(ItemGroupSection section : group.getSections()) {
            Map<ItemGroupSection, Integer> yValues = SECTION_Y_VALUES.get(group);
            // Nothing to draw until processItems has run for this group; the pop below still runs.
            if(yValues == null) break;

            Integer yValue = yValues.get(section);
            // Example: a section starting at row 7 with CURRENT_ROW 5 lands on visible row 2,
            // which is 36 pixels down.
            int sectionRow = yValue - CURRENT_ROW;

            if(sectionRow < 0 || sectionRow > 4) continue;

            int x = 0;
            int y = sectionRow * 18;
            int w = 162;
            int h = 18;

            int globalX = left + x;
            int globalY = top  + y;

            // Bounds are inclusive, so a point on the edge two banners share matches both, and the
            // later section wins.
            if(mouseX >= globalX && mouseX <= globalX + w && mouseY >= globalY && mouseY <= globalY + h) {
                hovered = section;
            }

            if(section.animate()) {
                // Only the hovered animated banner plays; every other animated banner is set to
                // stopped on each call.
                setPlaying(section.sprite(), hovered != null && hovered.equals(section));
            }

            context.method_70846(class_10799.field_56883, section.sprite(), w, h, 0, 0, x, y, w, h);
            // The key has the form itemGroup.<namespace>.<path>.title, taken from the section id.
            class_2561 text = class_2561.method_43471("itemGroup." + section.id().method_12836() + "." + section.id().method_12832() + ".title");
            context.method_51439(class_310.method_1551().field_1772, text, x + 5, y + 5, section.color(), true);

        }

        // The matrix is popped before the tooltip is drawn, so the tooltip uses raw mouse
        // coordinates.
        ms.popMatrix();

        if(hovered != null) {
            class_2561 desc =  class_2561.method_43471("itemGroup." + hovered.id().method_12836() + "." + hovered.id().method_12832() + ".desc").method_27692(class_124.field_1080);
            class_2561 text =  class_2561.method_43471("itemGroup." + hovered.id().method_12836() + "." + hovered.id().method_12832() + ".title").method_54663(hovered.color());
            // The tooltip appears only while the stack returned by method_34255 is empty according
            // to method_7960.
            if(screen.method_17577().method_34255().method_7960()) {
                context.method_51434(class_310.method_1551().field_1772, List.of(text, desc), mouseX, mouseY);
            }
        }
    }

    /**
     * Looks up the sprite for id in the atlas given by class_4722.field_61757, then toggles its
     * animator; a null animator or one that is not an AnimatorExtension is left unchanged.
     */
    public static void setPlaying(class_2960 id, boolean playing) {
        class_1058 sprite = class_310.method_1551()
                .method_72703()
                .method_73030(new class_4730(class_4722.field_61757, id));
        class_7764.class_12298 animator = ((SpritesContentsExtension) sprite.method_45851()).bleedy$getAnimator();
        if (animator instanceof AnimatorExtension extension) {
            extension.bleedy$setPlaying(playing);
        }
    }
}
