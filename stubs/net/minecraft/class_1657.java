// Stand-in for Minecraft's PlayerEntity: position, view angles, chat and the stack in hand.
package net.minecraft;

public class class_1657 {
    protected class_243 pos = new class_243(0, 64, 0);
    protected float yaw;
    protected float pitch;
    private final class_1799 stackInHand = new class_1799();

    public class_243 method_19538() {
        return pos;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(message.getString());
    }

    public class_1799 method_5998(class_1268 hand) {
        return stackInHand;
    }
}
