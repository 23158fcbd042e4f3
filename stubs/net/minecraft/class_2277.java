// Stand-in for Minecraft's Vec3ArgumentType: reads three numbers.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Deque;

public class class_2277 implements ArgumentType<class_243> {
    public static class_2277 method_9737() {
        return new class_2277();
    }

    public static class_243 method_9736(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_243.class);
    }

    @Override
    public class_243 parse(Deque<String> words) {
        // Minecraft's vec3() centers whole x and z by 0.5; this stub keeps them.
        return new class_243(Double.parseDouble(words.remove()), Double.parseDouble(words.remove()), Double.parseDouble(words.remove()));
    }
}
