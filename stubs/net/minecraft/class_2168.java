// Stand-in for Minecraft's ServerCommandSource: permission level, the server's players, where replies go.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_2168 {
    private final int level;
    public final List<class_3222> players;
    private final Consumer<class_2561> output;

    public class_2168(int level, List<class_3222> players, Consumer<class_2561> output) {
        this.level = level;
        this.players = players;
        this.output = output;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_45068(class_2561 text) {
        output.accept(text);
    }
}
