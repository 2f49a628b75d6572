// Stand-in for Minecraft's ScheduledTickView (host program, not rebuilt): schedules block and fluid ticks.
package net.minecraft;

public interface class_10225 {
    void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority);

    void method_64312(class_2338 pos, class_3611 fluid, int delay);
}
