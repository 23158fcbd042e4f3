// Stand-in for Minecraft's ServerPlayerEntity: a named player in a server world.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final String name;
    private class_3218 world;

    public class_3222(String name, class_3218 world) {
        this.name = name;
        this.world = world;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.pos = new class_243(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        // Minecraft's teleport prints nothing to standard output.
        System.out.println(name + " teleported to " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch);
    }

    public class_3218 method_51469() {
        return world;
    }
}
