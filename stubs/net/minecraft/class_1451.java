// Stand-in for Minecraft's CatEntity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_1451 extends class_1308 {
    private boolean inSittingPose;

    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6172() {
        return inSittingPose;
    }

    /** Host driver: whether the cat sits. */
    public void setInSittingPose(boolean inSittingPose) {
        this.inSittingPose = inSittingPose;
    }
}
