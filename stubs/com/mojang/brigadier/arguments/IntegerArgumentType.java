// Stand-in for Brigadier's IntegerArgumentType: reads one whole number.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.Deque;

public class IntegerArgumentType implements ArgumentType<Integer> {
    public static IntegerArgumentType integer() {
        return new IntegerArgumentType();
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(Deque<String> words) {
        // Integer.parseInt takes a leading plus sign; Brigadier's reader does not.
        return Integer.parseInt(words.remove());
    }
}
